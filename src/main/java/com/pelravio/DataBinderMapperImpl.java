/*
 * Turns a layout resource id and its inflated root view into the generated binding class for that
 * layout, and turns a root view's tag back into a layout id. INTERNAL_LAYOUT_ID_LOOKUP maps each
 * R.layout id to a local code from 1 to 23, and getDataBinder switches on that code.
 * InnerLayoutIdLookup runs the other way, keyed by the same tag strings that getDataBinder checks.
 * InnerBrLookup names the variable ids that BR declares. All three tables are kept by hand, so a
 * layout or variable added to one must be added to the others with the same values, or it will be
 * bound by id but not found by tag, or the reverse.
 */
package com.pelravio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.databinding.ActivityContractsBindingImpl;
import com.pelravio.databinding.ActivityControllerBindingImpl;
import com.pelravio.databinding.ActivityMainBindingImpl;
import com.pelravio.databinding.ActivityReportBindingImpl;
import com.pelravio.databinding.ActivitySituationBindingImpl;
import com.pelravio.databinding.AppBarBasicBindingImpl;
import com.pelravio.databinding.ChatPagerChatBindingImpl;
import com.pelravio.databinding.ChatPagerUsersBindingImpl;
import com.pelravio.databinding.ContractDetailsTabNewBindingImpl;
import com.pelravio.databinding.FragmentAccuracyLowImproveDialogBindingImpl;
import com.pelravio.databinding.FragmentChatBindingImpl;
import com.pelravio.databinding.FragmentLocationAccuracyDetailsDialogBindingImpl;
import com.pelravio.databinding.FragmentManualLocationUpdateDialogBindingImpl;
import com.pelravio.databinding.MapBindingBindingImpl;
import com.pelravio.databinding.NavigationViewBasicBindingImpl;
import com.pelravio.databinding.PatrollerDetailsBottomSheetBindingImpl;
import com.pelravio.databinding.ReportDetailsBindingImpl;
import com.pelravio.databinding.ReportImageItemBindingImpl;
import com.pelravio.databinding.ReportMediaBindingImpl;
import com.pelravio.databinding.ReportOverviewAudioItemBindingImpl;
import com.pelravio.databinding.ReportPageDataBindingImpl;
import com.pelravio.databinding.ToolbarBindingImpl;
import com.pelravio.databinding.ViewPagerItemBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's data binding layouts to their bindings: by layout id, checking the root's
 * "layout/<name>_0" tag, and by that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes only drive the switch in getDataBinder, so their order does not matter. Each must
   * be positive and distinct, because the lookup reports a missing layout as 0.
   */
  private static final int LAYOUT_ACTIVITYCONTRACTS = 1;
  private static final int LAYOUT_ACTIVITYCONTROLLER = 2;
  private static final int LAYOUT_ACTIVITYSITUATION = 3;
  private static final int LAYOUT_APPBARBASIC = 4;
  private static final int LAYOUT_CHATPAGERUSERS = 5;
  private static final int LAYOUT_CONTRACTDETAILSTABNEW = 6;
  private static final int LAYOUT_MAPBINDING = 7;
  private static final int LAYOUT_NAVIGATIONVIEWBASIC = 8;
  private static final int LAYOUT_REPORTIMAGEITEM = 9;
  private static final int LAYOUT_REPORTMEDIA = 10;
  private static final int LAYOUT_REPORTOVERVIEWAUDIOITEM = 11;
  private static final int LAYOUT_REPORTPAGEDATA = 12;
  private static final int LAYOUT_TOOLBAR = 13;
  private static final int LAYOUT_VIEWPAGERITEM = 14;
  private static final int LAYOUT_CHATPAGERCHAT = 15;
  private static final int LAYOUT_FRAGMENTCHAT = 16;
  private static final int LAYOUT_ACTIVITYREPORT = 17;
  private static final int LAYOUT_REPORTDETAILS = 18;
  private static final int LAYOUT_ACTIVITYMAIN = 19;
  private static final int LAYOUT_FRAGMENTACCURACYLOWIMPROVEDIALOG = 20;
  private static final int LAYOUT_FRAGMENTLOCATIONACCURACYDETAILSDIALOG = 21;
  private static final int LAYOUT_FRAGMENTMANUALLOCATIONUPDATEDIALOG = 22;
  private static final int LAYOUT_PATROLLERDETAILSBOTTOMSHEET = 23;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 23 is one slot per layout in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.activity_contracts, LAYOUT_ACTIVITYCONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.activity_controller, LAYOUT_ACTIVITYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.activity_situation, LAYOUT_ACTIVITYSITUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.app_bar_basic, LAYOUT_APPBARBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.chat_pager_chat, LAYOUT_CHATPAGERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.chat_pager_users, LAYOUT_CHATPAGERUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.contract_details_tab_new, LAYOUT_CONTRACTDETAILSTABNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.map_binding, LAYOUT_MAPBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.navigation_view_basic, LAYOUT_NAVIGATIONVIEWBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.report_details, LAYOUT_REPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.report_image_item, LAYOUT_REPORTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.report_media, LAYOUT_REPORTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.report_overview_audio_item, LAYOUT_REPORTOVERVIEWAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.report_page_data, LAYOUT_REPORTPAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.view_pager_item, LAYOUT_VIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.fragment_accuracy_low_improve_dialog, LAYOUT_FRAGMENTACCURACYLOWIMPROVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.fragment_location_accuracy_details_dialog, LAYOUT_FRAGMENTLOCATIONACCURACYDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.fragment_manual_location_update_dialog, LAYOUT_FRAGMENTMANUALLOCATIONUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravio.R.layout.patroller_details_bottom_sheet, LAYOUT_PATROLLERDETAILSBOTTOMSHEET);
  }

  /**
   * Returns null for a layout id this mapper does not know. For a known id, the root view must
   * carry a tag, and that tag must equal the exact string for the requested layout; a missing tag
   * or any other tag throws. For example, R.layout.toolbar looks up code 13, the tag must be
   * "layout/toolbar_0", and the result is a new ToolbarBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why only values above 0
    // count as known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout whose root has no tag fails with
      // a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are listed by layout name, not by code, and all 23 codes have a case. Each case
      // compares with String.equals, so a tag that is not a String, or that belongs to another
      // layout, reaches the throw.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCONTRACTS: {
          if ("layout/activity_contracts_0".equals(tag)) {
            return new ActivityContractsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contracts is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCONTROLLER: {
          if ("layout/activity_controller_0".equals(tag)) {
            return new ActivityControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_controller is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSITUATION: {
          if ("layout/activity_situation_0".equals(tag)) {
            return new ActivitySituationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_situation is invalid. Received: " + tag);
        }
        case LAYOUT_APPBARBASIC: {
          if ("layout/app_bar_basic_0".equals(tag)) {
            return new AppBarBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_basic is invalid. Received: " + tag);
        }
        case LAYOUT_CHATPAGERCHAT: {
          if ("layout/chat_pager_chat_0".equals(tag)) {
            return new ChatPagerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_pager_chat is invalid. Received: " + tag);
        }
        case LAYOUT_CHATPAGERUSERS: {
          if ("layout/chat_pager_users_0".equals(tag)) {
            return new ChatPagerUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_pager_users is invalid. Received: " + tag);
        }
        case LAYOUT_CONTRACTDETAILSTABNEW: {
          if ("layout/contract_details_tab_new_0".equals(tag)) {
            return new ContractDetailsTabNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_details_tab_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case LAYOUT_MAPBINDING: {
          if ("layout/map_binding_0".equals(tag)) {
            return new MapBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_binding is invalid. Received: " + tag);
        }
        case LAYOUT_NAVIGATIONVIEWBASIC: {
          if ("layout/navigation_view_basic_0".equals(tag)) {
            return new NavigationViewBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_view_basic is invalid. Received: " + tag);
        }
        case LAYOUT_REPORTDETAILS: {
          if ("layout/report_details_0".equals(tag)) {
            return new ReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_details is invalid. Received: " + tag);
        }
        case LAYOUT_REPORTIMAGEITEM: {
          if ("layout/report_image_item_0".equals(tag)) {
            return new ReportImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_image_item is invalid. Received: " + tag);
        }
        case LAYOUT_REPORTMEDIA: {
          if ("layout/report_media_0".equals(tag)) {
            return new ReportMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_media is invalid. Received: " + tag);
        }
        case LAYOUT_REPORTOVERVIEWAUDIOITEM: {
          if ("layout/report_overview_audio_item_0".equals(tag)) {
            return new ReportOverviewAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_overview_audio_item is invalid. Received: " + tag);
        }
        case LAYOUT_REPORTPAGEDATA: {
          if ("layout/report_page_data_0".equals(tag)) {
            return new ReportPageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_page_data is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPAGERITEM: {
          if ("layout/view_pager_item_0".equals(tag)) {
            return new ViewPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTACCURACYLOWIMPROVEDIALOG: {
          if ("layout/fragment_accuracy_low_improve_dialog_0".equals(tag)) {
            return new FragmentAccuracyLowImproveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accuracy_low_improve_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLOCATIONACCURACYDETAILSDIALOG: {
          if ("layout/fragment_location_accuracy_details_dialog_0".equals(tag)) {
            return new FragmentLocationAccuracyDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_accuracy_details_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMANUALLOCATIONUPDATEDIALOG: {
          if ("layout/fragment_manual_location_update_dialog_0".equals(tag)) {
            return new FragmentManualLocationUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_location_update_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_PATROLLERDETAILSBOTTOMSHEET: {
          if ("layout/patroller_details_bottom_sheet_0".equals(tag)) {
            return new PatrollerDetailsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patroller_details_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every code
    // in that table returns or throws inside the switch.
    return null;
  }

  /** No layout of the app has a merge root, so there is never more than one root view. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a root tag to its R.layout id. A null
   * tag or an unknown tag gives 0. For example, "layout/report_media_0" gives
   * R.layout.report_media.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer for a tag that is absent from the
    // map would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id, for example 88 gives "report". Any id that is not in the
   * table gives null, because that is SparseArray's default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class, so this table is built by the JVM on first use, when
   * convertBrIdToString is first called, and not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Each id and name pair must equal the BR field of the same name, because BR and this table
     * are separate lists. The ids are sparse (0, 32 to 37, 52 and up to 112), so a SparseArray
     * sized for the 19 entries is used instead of an array indexed by id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(32, "active");
      sKeys.put(33, "addedTime");
      sKeys.put(34, "audio");
      sKeys.put(35, "category");
      sKeys.put(36, "city");
      sKeys.put(37, "contractDisplay");
      sKeys.put(52, "emergencyCatID");
      sKeys.put(54, "emergencySubCatID");
      sKeys.put(55, "municipalEvent");
      sKeys.put(56, "notification");
      sKeys.put(57, "participant");
      sKeys.put(58, "publicContract");
      sKeys.put(88, "report");
      sKeys.put(96, "reportStatusID");
      sKeys.put(97, "reporter");
      sKeys.put(98, "room");
      sKeys.put(105, "training");
      sKeys.put(112, "user");
    }
  }

  /**
   * A lazy holder like InnerBrLookup. Its keys must be exactly the tags tested in getDataBinder,
   * and its values the same R.layout ids as in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 23 up to 32 buckets, with a resize threshold of 32 × 0.75 = 24,
     * so the 23 entries below fit without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_contracts_0", com.pelravio.R.layout.activity_contracts);
      sKeys.put("layout/activity_controller_0", com.pelravio.R.layout.activity_controller);
      sKeys.put("layout/activity_main_0", com.pelravio.R.layout.activity_main);
      sKeys.put("layout/activity_report_0", com.pelravio.R.layout.activity_report);
      sKeys.put("layout/activity_situation_0", com.pelravio.R.layout.activity_situation);
      sKeys.put("layout/app_bar_basic_0", com.pelravio.R.layout.app_bar_basic);
      sKeys.put("layout/chat_pager_chat_0", com.pelravio.R.layout.chat_pager_chat);
      sKeys.put("layout/chat_pager_users_0", com.pelravio.R.layout.chat_pager_users);
      sKeys.put("layout/contract_details_tab_new_0", com.pelravio.R.layout.contract_details_tab_new);
      sKeys.put("layout/fragment_chat_0", com.pelravio.R.layout.fragment_chat);
      sKeys.put("layout/map_binding_0", com.pelravio.R.layout.map_binding);
      sKeys.put("layout/navigation_view_basic_0", com.pelravio.R.layout.navigation_view_basic);
      sKeys.put("layout/report_details_0", com.pelravio.R.layout.report_details);
      sKeys.put("layout/report_image_item_0", com.pelravio.R.layout.report_image_item);
      sKeys.put("layout/report_media_0", com.pelravio.R.layout.report_media);
      sKeys.put("layout/report_overview_audio_item_0", com.pelravio.R.layout.report_overview_audio_item);
      sKeys.put("layout/report_page_data_0", com.pelravio.R.layout.report_page_data);
      sKeys.put("layout/toolbar_0", com.pelravio.R.layout.toolbar);
      sKeys.put("layout/view_pager_item_0", com.pelravio.R.layout.view_pager_item);
      sKeys.put("layout/fragment_accuracy_low_improve_dialog_0", com.pelravio.R.layout.fragment_accuracy_low_improve_dialog);
      sKeys.put("layout/fragment_location_accuracy_details_dialog_0", com.pelravio.R.layout.fragment_location_accuracy_details_dialog);
      sKeys.put("layout/fragment_manual_location_update_dialog_0", com.pelravio.R.layout.fragment_manual_location_update_dialog);
      sKeys.put("layout/patroller_details_bottom_sheet_0", com.pelravio.R.layout.patroller_details_bottom_sheet);
    }
  }
}
