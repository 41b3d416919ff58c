package com.pelravio.ui.view.dialogs.new_dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.pelravio.R;
import com.pelravio.managers.geo.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prompt of an assigned report as the report screen opens it: its bundle carries no coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolReportAssignmentDialogTest {

    @Test
    public void navigationGoesToTheReportLocationPassedIn() {
        Location here = new Location("gps");
        here.setLatitude(32.0853);
        here.setLongitude(34.7818);
        LocationManager.updateCurrentLocation(here);
        Location reportLocation = new Location("report");
        reportLocation.setLatitude(32.0903);
        reportLocation.setLongitude(34.7818);
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=32.0903,34.7818"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Navigation";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(maps, mapsApp);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle fromReportScreen = new Bundle();
        fromReportScreen.putString("ReportID", "42");
        PatrolReportAssignmentDialog prompt = PatrolReportAssignmentDialog.getInstanceWithListener(accepted -> {
        }, host, fromReportScreen, "Central", reportLocation, null);
        prompt.findViewById(R.id.ib_navigate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choice = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("gps-fragment");
        choice.requireView().findViewById(R.id.googleMapsContainer).performClick();

        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("google.navigation:q=32.0903,34.7818", navigation.getData().toString());
    }
}
