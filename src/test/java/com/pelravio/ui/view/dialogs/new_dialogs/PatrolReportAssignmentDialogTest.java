/*
 * Covers the assigned-report prompt. The first test builds the prompt directly with a bundle
 * holding only a ReportID and a separate report location, then follows navigation through the
 * app-choice fragment to the maps intent. The second signs in, receives an assignment push for a
 * report by another user, and opens that report's screen without answering the push. It then
 * answers the prompt shown there and waits for the server to record the acceptance. Cleanup closes
 * the report and stops the server in finally.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import static com.pelravio.Screen.assertOnScreen;
import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.main.PatrolAssignReportActivityTest;
import com.pelravio.ui.report.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.PelravioServer;

/**
 * The prompt of an assigned report as the report screen opens it: its bundle carries no coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolReportAssignmentDialogTest {

    @Test
    public void navigationGoesToTheReportLocationPassedIn() {
        // The device is placed at a latitude different from the report's, so the navigation target
        // shows which location was used.
        LocationManager.updateCurrentLocation(Screen.fix(32.0853, 34.7818, 12));
        Location reportLocation = new Location("report");
        reportLocation.setLatitude(32.0903);
        reportLocation.setLongitude(34.7818);
        // Registers a resolver for exactly this maps intent, so the package manager reports a maps
        // app. Without it, choosing Google Maps would find nothing to start.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=32.0903,34.7818"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Navigation";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(maps, mapsApp);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Holds only the ReportID, as the report screen passes it, so the location can come only
        // from the reportLocation argument.
        Bundle fromReportScreen = new Bundle();
        fromReportScreen.putString("ReportID", "42");
        PatrolReportAssignmentDialog prompt = PatrolReportAssignmentDialog.getInstanceWithListener(accepted -> {
        }, host, fromReportScreen, "Central", reportLocation, null);
        tap(prompt.findViewById(R.id.ib_navigate));
        // The navigate button adds the app-choice fragment under the tag "gps-fragment".
        DialogFragment choice = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("gps-fragment");
        tap(choice.requireView().findViewById(R.id.googleMapsContainer));

        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 32.0903 is the report's latitude, not the device's 32.0853, so navigation used the
        // location passed in.
        assertEquals("google.navigation:q=32.0903,34.7818", navigation.getData().toString());
    }

    @Test
    public void aPatrolOpeningAnAssignedReportWithoutAnsweringIsAskedOnTheReportScreenAndTakesItOver() throws Exception {
        // signIn returns the running server, which the finally block stops.
        PelravioServer server = Screen.signIn();
        try {
            Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup();
            // The report belongs to another user, so it can be assigned to the signed-in patrol.
            String reportId = Screen.reportOf(Screen.anotherUser(server, "Omer"), 32.0903);
            // Delivers the assignment push for the report; the prompt it raises is never answered.
            PatrolAssignReportActivityTest.push(reportId, "6502");
            // opened as a report card opens it, the notification's prompt left unanswered
            Robolectric.buildActivity(ReportActivity.class,
                    new Intent().putExtra(ReportActivity.REPORT_EXTRA, reportId)).setup();
            // Several dialogs may show; only the prompt has an accept view, so the wait checks for
            // it specifically.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept) != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertOnScreen(prompt.findViewById(R.id.tv_observe));
            assertOnScreen(prompt.findViewById(R.id.tv_decline));
            tap(prompt.findViewById(R.id.tv_accept));
            // Acceptance is checked through this patrol's entry for the report, read back until it
            // is true.
            waitFor(() -> Boolean.TRUE.equals(PatrolAssignReportActivityTest.me(reportId).getAccepted()));
        } finally {
            // Closes the report opened here before the server stops, even when an assertion
            // failed.
            PelraVioApplication.getAppComponent().reportCoordinator().closeReport();
            server.stop();
        }
    }
}
