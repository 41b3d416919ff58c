/*
 * Checks that the Report action on the over-watch foreground service's notification opens a report
 * at the server. The user is signed in through Screen, which also gives back the running server.
 * The test grants location permission and delivers a fix before it creates the service, then takes
 * the posted foreground notification and finds the action whose title matches the report string.
 * Firing that action's pending intent must make a report active at once. The server-assigned ID
 * arrives later, so the test waits for it.
 */
package com.pelravio.ui.foreground;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.report.ReportCoordinator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.PelravioServer;

/**
 * The over-watch service (started and stopped by the home screens' toggle, MainActivityTest) posts the
 * over-watch notification, whose Report button creates the user's report at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationServiceTest {

    private PelravioServer server;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theOverWatchNotificationsReportButtonCreatesAReport() throws Exception {
        Application app = (Application) PelraVioApplication.getAppContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting the permission and delivering a fix before the service exists puts the location
        // manager in a located state before any report is made.
        PelraVioApplication.getAppComponent().locationManager().onLocationChanged(Screen.fix(32.08, 34.78, 10));

        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class).create().get();
        // The notification checked is the one the service passed when it went into the foreground
        // during create.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Notification.Action report = null;
        for (Notification.Action action : notification.actions) {
            // contentEquals is used because an action title is a CharSequence, which may not be a
            // String.
            if (app.getString(R.string.overwatch_report).contentEquals(action.title)) report = action;
        }
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        assertFalse(coordinator.isActiveReport());

        // Sending the pending intent hands it to the app, and the idle runs the main-thread work
        // it triggers. The report is active right after that, but its ID still holds the default
        // until the server answers, hence the wait.
        report.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coordinator.isActiveReport());
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
    }
}
