package com.pelravio.ui.foreground;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.location.Location;
import android.os.Looper;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.splash.SplashActivityTest;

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
        SplashActivityTest.forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        UserManager user = PelraVioApplication.getAppComponent().userManager();
        user.registerUserPhone("0521234567", "1", "IL", "+972").toBlocking().first();
        String code = server.getCode("0521234567");
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, "Dana", null, null, null, null, null).toBlocking().first();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theOverWatchNotificationsReportButtonCreatesAReport() throws Exception {
        Application app = (Application) PelraVioApplication.getAppContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("fused");
        here.setLatitude(32.08);
        here.setLongitude(34.78);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        PelraVioApplication.getAppComponent().locationManager().onLocationChanged(here);

        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Notification.Action report = null;
        for (Notification.Action action : notification.actions) {
            if (app.getString(R.string.overwatch_report).contentEquals(action.title)) report = action;
        }
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        assertFalse(coordinator.isActiveReport());

        report.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coordinator.isActiveReport());
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
    }
}
