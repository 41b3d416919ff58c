package com.pelravio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        inflater = activity.getLayoutInflater();
    }

    /** Every public view or include field of the binding holds what its layout has. */
    private static void assertAllBound(Object binding) throws IllegalAccessException {
        for (Field f : binding.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), f.get(binding));
            }
        }
    }

    private void assertIds(int layout, int... ids) {
        View root = inflater.inflate(layout, new FrameLayout(activity), false);
        for (int id : ids) {
            assertNotNull(activity.getResources().getResourceEntryName(id), root.findViewById(id));
        }
    }

    @Test
    public void everyInflatedLayoutBindsAllItsViews() throws Exception {
        // data binding layouts, the way the app gets them
        ActivityControllerBinding controller = DataBindingUtil.setContentView(activity, R.layout.activity_controller);
        assertAllBound(controller);
        // its map fragment takes the id "map" in its activity, as map_binding's does below
        AppCompatActivity contractsActivity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        contractsActivity.setTheme(R.style.AppTheme);
        ActivityContractsBinding contracts = DataBindingUtil.setContentView(contractsActivity, R.layout.activity_contracts);
        assertAllBound(contracts);
        AppCompatActivity situationActivity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        situationActivity.setTheme(R.style.AppTheme);
        ActivitySituationBinding situation = DataBindingUtil.setContentView(situationActivity, R.layout.activity_situation);
        assertAllBound(situation);
        View sheet = View.inflate(activity, R.layout.contract_details_tab_new, null);
        ContractDetailsTabNewBinding contract = DataBindingUtil.bind(sheet);
        assertAllBound(contract);
        assertSame(contract, DataBindingUtil.getBinding(sheet));
        int[] inflated = {R.layout.view_pager_item, R.layout.toolbar, R.layout.report_media, R.layout.report_image_item,
                R.layout.report_overview_audio_item, R.layout.chat_pager_users, R.layout.navigation_view_basic, R.layout.app_bar_basic,
                R.layout.map_binding};
        for (int layout : inflated) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
            assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
            binding.executePendingBindings();
            assertAllBound(binding);
        }

        // view binding layouts (bind throws on a missing view)
        FragmentAlertGeofenceBottomSheetBinding.inflate(inflater);
        ReportsIncomingBinding.inflate(inflater);
        SituationActivityBottomBinding.inflate(inflater);
        ChatStubActivityBinding.inflate(inflater);
        MarkerInfoReportWindowBinding.inflate(inflater);

        // layouts the app searches with findViewById
        for (int layout : new int[] {R.layout.timed_report_dialog, R.layout.timed_report_dialog_hebrew}) {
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
        assertIds(R.layout.marker_info_report_window, R.id.tv_address, R.id.title_textview_report, R.id.phoneIcon,
                R.id.navigationIcon, R.id.shareButton, R.id.iconImage);
        assertIds(R.layout.contacts_code_dialog, R.id.contracts_code_dialog_desc_tv, R.id.contracts_code_dialog_pass_et,
                R.id.contracts_code_dialog_confirm_btn);
        assertIds(R.layout.chat_attachments_dialog_layout, R.id.menu_attachment_location, R.id.menu_attachment_camera,
                R.id.menu_attachment_gallery);
        assertIds(R.layout.contract_area_item, R.id.tv_area_name);
        assertIds(R.layout.item_marker_poi, R.id.customIcon, R.id.customBackground);
        assertIds(R.layout.view_custom_marker, R.id.profile_image);
        assertIds(R.layout.report_overview_audio_item, R.id.progress, R.id.iv_audio_play);
    }

    @Test
    public void splashShowsItsLogo() {
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(inflater);
        assertEquals(View.VISIBLE, splash.ivLogo.getVisibility());
        assertNotNull(splash.ivLogo.getDrawable());
        assertTrue(splash.ivLogo.getDrawable().getIntrinsicWidth() > 0);
    }
}
