package com.pelravio.ui.foreground;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import server.PelravioServer;

/**
 * From the app's start: the over-watch toggle of the home screen starts the service, which posts
 * the over-watch notification; the notification's Report button creates the user's report at the
 * server, and the toggle stops the service again.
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
    public void theOverWatchTogglePostsTheNotificationAndItsReportButtonCreatesAReport() throws Exception {
        Application app = (Application) PelraVioApplication.getAppContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("fused");
        here.setLatitude(32.08);
        here.setLongitude(34.78);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        PelraVioApplication.getAppComponent().locationManager().onLocationChanged(here);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        waitFor(() -> splash.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // A reporter's toggle starts unset: the first press shows over-watch suspended, the next resumes it.
        main.findViewById(R.id.fab_over_watch).performClick();
        assertTrue(main.findViewById(R.id.fab_over_watch).isActivated());
        while (shadowOf(app).getNextStoppedService() != null) ;
        main.findViewById(R.id.fab_over_watch).performClick();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!ForegroundNotificationService.class.getName().equals(started.getComponent().getClassName()));

        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, started).create().get();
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

        main.findViewById(R.id.fab_over_watch).performClick();
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
