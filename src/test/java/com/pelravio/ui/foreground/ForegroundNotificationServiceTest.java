package com.pelravio.ui.foreground;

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
import com.pelravio.rest.RestClient;
import com.pelravio.ui.situation.SituationPresenter;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PelravioServer;

/**
 * The over-watch toggle of the situation screen starts the service, which posts the over-watch
 * notification; the notification's Report button creates the user's report.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationServiceTest {

    private PelravioServer server;

    @Before
    public void startServer() throws Exception {
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        SplashActivityTest.storeUser("Dana");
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

        new SituationPresenter().activateOverWatchManually();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundNotificationService.class.getName(), started.getComponent().getClassName());

        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, started).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Notification.Action report = null;
        for (Notification.Action action : notification.actions) {
            if (app.getString(R.string.overwatch_report).contentEquals(action.title)) report = action;
        }
        assertFalse(PelraVioApplication.getAppComponent().reportCoordinator().isActiveReport());

        report.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PelraVioApplication.getAppComponent().reportCoordinator().isActiveReport());

        new SituationPresenter().deActivateOverWatchManually();
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
