/*
 * Inflates the app's layouts under Robolectric and checks that every view the code looks up is
 * present. Data binding layouts are set on, or inflated in, fresh activities, and every public
 * field of each binding must be non-null, including fields of included view bindings. View binding
 * classes are inflated by reflection, ButterKnife's generated bindings are built on the screens'
 * layouts, and layouts searched with findViewById are checked id by id. A second test checks that
 * the splash logo is visible and has a drawable of real width.
 */
package com.pelravio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.pelravio.R;
import com.pelravio.ui.contracts.ContractsActivity;
import com.pelravio.ui.contracts.ContractsActivity_ViewBinding;
import com.pelravio.ui.login.LoginActivity;
import com.pelravio.ui.login.LoginActivity_ViewBinding;
import com.pelravio.ui.situation.SituationActivity;
import com.pelravio.ui.situation.SituationActivity_ViewBinding;
import com.pelravio.ui.view.dialogs.new_dialogs.ContractBottomSheetDialog;
import com.pelravio.ui.view.dialogs.new_dialogs.ContractBottomSheetDialog_ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import ui.scanner.ScannerActivityMVP;
import ui.scanner.ScannerActivityMVP_ViewBinding;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * The shared activity for layouts that need no host of their own; its inflater serves most
     * checks.
     */
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = newActivity();
        inflater = activity.getLayoutInflater();
    }

    private AppCompatActivity newActivity() {
        // Only create() runs, which is enough to provide a window, an inflater and resources.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set before anything is inflated, so theme attributes used by the
        // layouts can resolve.
        screen.setTheme(R.style.AppTheme);
        return screen;
    }

    /** Every public view or include field of the binding, and of its includes, holds what its layout has. */
    private static void assertAllBound(Object binding) throws IllegalAccessException {
        // getFields returns only public fields, and static ones are skipped, so only the binding's
        // view and include fields are checked.
        for (Field f : binding.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                Object value = f.get(binding);
                // The failure message names the binding class and field, e.g.
                // ActivityScannerBinding.backButton.
                assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), value);
                // An included layout's binding is checked in turn, so a missing view inside an
                // include also fails.
                if (value instanceof ViewBinding) {
                    assertAllBound(value);
                }
            }
        }
    }

    private void assertIds(int layout, int... ids) {
        // The FrameLayout only supplies layout params; the view is not attached to it.
        View root = inflater.inflate(layout, new FrameLayout(activity), false);
        for (int id : ids) {
            // The failure message is the id's resource name, so it names the missing view.
            assertNotNull(activity.getResources().getResourceEntryName(id), root.findViewById(id));
        }
    }

    @Test
    public void everyLayoutTheAppInflatesThroughItsBindingBindsAllItsViews() throws Exception {
        // the screens' data binding layouts, each set on an activity of its own as BaseActivity and
        // ControllerActivity set them (their map fragments each take the id "map")
        Map<Integer, View> screens = new HashMap<>();
        for (int layout : new int[] {R.layout.activity_contracts, R.layout.activity_controller, R.layout.activity_main,
                R.layout.activity_report, R.layout.activity_situation}) {
            // Each root is kept in screens so the ButterKnife bindings below search the same trees
            // that data binding filled.
            ViewDataBinding binding = DataBindingUtil.setContentView(newActivity(), layout);
            assertAllBound(binding);
            screens.put(layout, binding.getRoot());
        }
        View sheet = View.inflate(activity, R.layout.contract_details_tab_new, null);
        // bind attaches a binding to a view that is already inflated; the same sheet is later
        // handed to the dialog's ButterKnife binding.
        ContractDetailsTabNewBinding contract = DataBindingUtil.bind(sheet);
        assertAllBound(contract);
        // getBinding must return the binding just attached, which shows that it was stored on the
        // root view.
        assertSame(contract, DataBindingUtil.getBinding(sheet));
        int[] inflated = {R.layout.view_pager_item, R.layout.toolbar, R.layout.report_page_data, R.layout.report_details,
                R.layout.report_media, R.layout.report_image_item, R.layout.report_overview_audio_item, R.layout.fragment_chat,
                R.layout.chat_pager_chat, R.layout.chat_pager_users, R.layout.navigation_view_basic, R.layout.app_bar_basic,
                R.layout.map_binding, R.layout.fragment_accuracy_low_improve_dialog,
                R.layout.fragment_location_accuracy_details_dialog, R.layout.fragment_manual_location_update_dialog,
                R.layout.patroller_details_bottom_sheet};
        for (int layout : inflated) {
            AppCompatActivity host = newActivity();
            // Each layout gets a new host activity and is inflated against a detached parent.
            ViewDataBinding binding = DataBindingUtil.inflate(host.getLayoutInflater(), layout, new FrameLayout(host), false);
            // If no binding comes back, the failure names the layout.
            assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
            // Pending bindings are executed before the fields are checked, so a failure in the
            // binding code surfaces here.
            binding.executePendingBindings();
            assertAllBound(binding);
        }

        // view binding layouts (bind throws on a missing view); the included ones are checked above
        Class<?>[] viewBindings = {ActivityPatrolAssignReportBinding.class, ActivityScannerBinding.class,
                DialogFullAudioBinding.class, DialogFullImageBinding.class, FragmentAlertGeofenceBottomSheetBinding.class,
                FragmentDispatchDialogBinding.class, FragmentGenericDialogViewBinding.class,
                FragmentGenericDialogViewHebrewBinding.class, FragmentNavigationGpsElectionBinding.class,
                MpesaManualDialogBinding.class, SubKenyaDialogBinding.class, ReportDataItemBinding.class,
                RoomItemBinding.class, SpinnerItemBinding.class, MarkerInfoReportWindowBinding.class};
        // Each class's static inflate(LayoutInflater, ViewGroup, boolean) is called by reflection
        // with a detached parent, and the result goes through the same field check.
        for (Class<?> type : viewBindings) {
            assertAllBound(type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(activity), false));
        }

        // ButterKnife's bindings on the layouts their screens set (a missing required view throws)
        new ContractsActivity_ViewBinding(Robolectric.buildActivity(ContractsActivity.class).get(), screens.get(R.layout.activity_contracts));
        // Each ButterKnife binding takes an activity that is built but not created, whose fields
        // it fills, and the view tree to search.
        new SituationActivity_ViewBinding(Robolectric.buildActivity(SituationActivity.class).get(), screens.get(R.layout.activity_situation));
        // The login and scanner layouts are inflated here, because no screen above set them.
        new LoginActivity_ViewBinding(Robolectric.buildActivity(LoginActivity.class).get(), inflater.inflate(R.layout.activity_login, null));
        new ScannerActivityMVP_ViewBinding(Robolectric.buildActivity(ScannerActivityMVP.class).get(), inflater.inflate(R.layout.activity_wifi_scan, null));
        // The dialog's binding searches the same sheet that the data binding was attached to
        // above.
        new ContractBottomSheetDialog_ViewBinding(new ContractBottomSheetDialog(), sheet);

        // layouts the app searches with findViewById
        for (int layout : new int[] {R.layout.timed_report_dialog, R.layout.timed_report_dialog_hebrew}) {
            // Each dialog has a Hebrew variant, and both must carry the same ids.
            assertIds(layout, R.id.mapView, R.id.mapContainer, R.id.chosen_report_time, R.id.cancelBtn, R.id.setBtn,
                    R.id.address, R.id.flat_number_et, R.id.floor_number_et, R.id.description_et);
        }
        for (int layout : new int[] {R.layout.fragment_shift_warning_dialog, R.layout.fragment_shift_warning_dialog_hebrew}) {
            assertIds(layout, R.id.cancelBtn, R.id.enter_shift_button, R.id.location_always_container,
                    R.id.location_button_switch, R.id.battery_container, R.id.notification_container,
                    R.id.notification_button_switch, R.id.battery_button, R.id.background_button_shift);
        }
        for (int layout : new int[] {R.layout.dialog_report_patrol, R.layout.dialog_report_patrol_hebrew}) {
            assertIds(layout, R.id.coordinator, R.id.reportID, R.id.tv_reporter_phone_2_value, R.id.timeContainer,
                    R.id.tv_reporter_phone, R.id.tv_reporter_name, R.id.report_place_desc, R.id.containerDescription,
                    R.id.report_place_name, R.id.containerPlaces, R.id.toolbar_include, R.id.tv_accept, R.id.tv_observe,
                    R.id.tv_decline, R.id.ib_call, R.id.ib_navigate, R.id.tv_distance, R.id.tv_report_location, R.id.iv_map);
        }
        // This layout is also inflated above through MarkerInfoReportWindowBinding; here its ids
        // are looked up the way findViewById does.
        assertIds(R.layout.marker_info_report_window, R.id.tv_address, R.id.title_textview_report, R.id.phoneIcon,
                R.id.navigationIcon, R.id.shareButton, R.id.iconImage);
        assertIds(R.layout.contacts_code_dialog, R.id.contracts_code_dialog_desc_tv, R.id.contracts_code_dialog_pass_et,
                R.id.contracts_code_dialog_confirm_btn);
        assertIds(R.layout.chat_attachments_dialog_layout, R.id.menu_attachment_location, R.id.menu_attachment_camera,
                R.id.menu_attachment_gallery);
        assertIds(R.layout.contract_area_item, R.id.tv_area_name);
        assertIds(R.layout.item_marker_poi, R.id.customIcon, R.id.customBackground);
        assertIds(R.layout.view_custom_marker, R.id.profile_image);
        // This layout also appears above as a data binding layout.
        assertIds(R.layout.report_overview_audio_item, R.id.progress, R.id.iv_audio_play);
    }

    @Test
    public void splashShowsItsLogo() {
        // Inflated without a parent, through the shared themed inflater.
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(inflater);
        assertEquals(View.VISIBLE, splash.ivLogo.getVisibility());
        assertNotNull(splash.ivLogo.getDrawable());
        // A positive intrinsic width shows the drawable has a real size; a ColorDrawable, for
        // example, reports -1.
        assertTrue(splash.ivLogo.getDrawable().getIntrinsicWidth() > 0);
    }
}
