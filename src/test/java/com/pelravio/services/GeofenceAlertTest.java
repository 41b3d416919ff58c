package com.pelravio.services;

import static com.pelravio.Screen.fix;
import static com.pelravio.Screen.throughSplash;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.local.LocalHelper;
import com.pelravio.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.PelravioServer;

/**
 * From the app's start, the user's fixes against the server's danger zone (the replacement
 * server's "Market square", 150 m around 32.0809, 34.7806): entering plays the zone's entry sound
 * with its notification, whose tap shows the alert sheet on the home screen (the zone's circle on its
 * map, closed by its OK button); leaving posts the exit one. Both are reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceAlertTest {

    private PelravioServer server;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The geofence notification once it is posted, checked for its title and its channel's sound. */
    private static Notification alert(Context app, int title, int sound) throws InterruptedException {
        NotificationManager system = app.getSystemService(NotificationManager.class);
        String expected = app.getString(R.string.geofence_title) + ": " + app.getString(title) + " - Market square";
        waitFor(() -> shadowOf(system).getNotification(324535) != null
                && expected.equals(shadowOf(system).getNotification(324535).extras.getString(Notification.EXTRA_TITLE)));
        Notification notification = shadowOf(system).getNotification(324535);
        assertEquals("android.resource://" + app.getPackageName() + "/" + sound,
                system.getNotificationChannel(notification.getChannelId()).getSound().toString());
        return notification;
    }

    @Test
    public void enteringTheDangerZoneSoundsItsAlertWhoseTapShowsTheSheetAndLeavingPostsTheExitOne() throws Exception {
        Context app = PelraVioApplication.getAppContext();
        Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup();
        waitFor(() -> new LocalHelper(app).getGeofences() != null);

        PelraVioApplication.getAppComponent().locationManager().onLocationChanged(fix(32.0810, 34.7807, 10));
        Notification entered = alert(app, R.string.geofence_update_arrival, R.raw.enter_geofence_english);
        waitFor(() -> server.getGeofenceTriggers().contains("\"Event\":true"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                throughSplash(shadowOf(entered.contentIntent).getSavedIntent())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("alert-geofence");
        List<Circle> circles = new ArrayList<>();
        ((MapView) sheet.getView().findViewById(R.id.mapView)).getMapAsync(map -> circles.addAll(map.getCircles()));
        waitFor(() -> !circles.isEmpty());
        assertEquals(150, circles.get(0).getRadius(), 0);
        Screen.tap(sheet.getView().findViewById(R.id.okButton));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("alert-geofence"));

        // about 1 km north: outside
        PelraVioApplication.getAppComponent().locationManager().onLocationChanged(fix(32.0900, 34.7807, 10));
        alert(app, R.string.geofence_update_exit, R.raw.exit_geofence_english);
        waitFor(() -> server.getGeofenceTriggers().contains("\"Event\":false"));
    }
}
