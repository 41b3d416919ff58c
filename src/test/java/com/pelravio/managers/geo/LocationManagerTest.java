/*
 * Drives a LocationManager built from new parts with hand-made fixes and watches its event bus and
 * the app's broadcasts. Each fix is stamped with an age relative to now, so a test can set
 * accuracy and age separately. One test checks which fixes replace the current location and raise
 * code 4000. Another checks that the last good fix, saved to preferences, comes back with its
 * coordinates, time and accuracy. The third checks that moving into and out of a stored attendance
 * fence broadcasts enter (1) and then exit (2), once each, while the GeofenceManager emits 6000
 * only on the exit.
 */
package com.pelravio.managers.geo;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.model.Geofences;
import com.pelravio.model.realm.GeoFence;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.rx.events.success.GeofencingEvent;
import com.pelravio.rx.events.success.LocationEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LocationManager's handling of fixes: which are adopted, how the last one is kept, and the
 * geofence enter and exit alerts it raises for the GeofenceManager.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    // the school fence of the replacement server: 200 m around this point, an attendance fence
    private static final String FENCES = "{\"Data\":[{\"GeofenceID\":\"2\",\"Name\":\"Central school\","
            + "\"Description\":\"Attendance area\",\"PointX\":32.0853,\"PointY\":34.7818,\"Radius\":200,\"Type\":2}]}";

    /**
     * Given to both the LocationManager and, in the fence test, the GeofenceManager, so a flag set
     * on it is seen by both.
     */
    private final TestUserState userState = new TestUserState();
    private final List<LocationEvent> events = new ArrayList<>();
    private LocationManager locationManager;

    @Before
    public void setUp() {
        // no stored user: a fix asks for no new sampling, which would wait for the user's data
        userState.signedIn = false;
        locationManager = new LocationManager(userState, new LocationRequestsManager(userState), new GoogleApiManager(), new FireBase(new FireGeo()));
        locationManager.getEventBus().subscribe(events::add);
    }

    /**
     * The time is set ageMs before now, so 31 * 60 * 1000 gives a fix 31 minutes old.
     */
    private static Location fix(double latitude, double longitude, float accuracy, long ageMs) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis() - ageMs);
        return location;
    }

    private int locationEvents() {
        int count = 0;
        // Counts only code 4000, so other events on the bus do not affect the count.
        for (LocationEvent event : events) if (event.getCode() == 4000) count++;
        return count;
    }

    @Test
    public void onlyAccurateRecentFixesReplaceAnAvailableLocation() {
        // nothing saved yet: even an inaccurate first fix is better than none
        Location rough = fix(32.08, 34.78, 120, 0);
        // With no saved location, the first fix is adopted despite its 120 m accuracy and raises
        // one event.
        locationManager.onLocationChanged(rough);
        assertEquals(rough, LocationManager.getCurrentLocation());
        assertEquals(1, locationEvents());

        // The 80 m fresh fix is rejected for accuracy and the 10 m fix 31 minutes old for age.
        // Neither replaces rough, and neither adds an event.
        locationManager.onLocationChanged(fix(32.09, 34.79, 80, 0));
        locationManager.onLocationChanged(fix(32.09, 34.79, 10, 31 * 60 * 1000));
        assertEquals(rough, LocationManager.getCurrentLocation());
        assertEquals(1, locationEvents());

        // At 10 m and one second old it is both accurate and recent, so it replaces rough and
        // raises the second event.
        Location good = fix(32.09, 34.79, 10, 1000);
        locationManager.onLocationChanged(good);
        assertEquals(good, LocationManager.getCurrentLocation());
        assertEquals(2, locationEvents());
    }

    @Test
    public void theLastGoodFixIsRestoredWithItsTimeAndAccuracy() {
        Location good = fix(32.0853, 34.7818, 12, 1000);
        locationManager.onLocationChanged(good);

        // Read back through the static loader from the application's preferences, so this checks
        // what was saved rather than the manager's field.
        Location restored = LocationManager.loadLastLatLongFromSharedPreferences(RuntimeEnvironment.getApplication());
        // A delta of 0, so the coordinates must come back exactly.
        assertEquals(32.0853, restored.getLatitude(), 0);
        assertEquals(34.7818, restored.getLongitude(), 0);
        assertEquals(good.getTime(), restored.getTime());
        assertEquals(12, restored.getAccuracy(), 0);
    }

    @Test
    public void enteringAndLeavingAFenceAlertsOnceEachAndAnAttendanceExitAsksForAttendance() {
        Application app = RuntimeEnvironment.getApplication();
        Geofences fences = new Gson().fromJson(FENCES, Geofences.class);
        new LocalHelper(app).setGeofences(fences);
        // The fence is stored both ways the code reads fences: as the parsed Geofences in
        // LocalHelper and as a GeoFence in the local store.
        new GeoFenceDataModel().writeOrUpdateGeofences(Collections.singletonList(
                new GeoFence.Builder().buildFromRemoteModel(fences.getData().get(0)).build()));
        GeofenceManager geofenceManager = new GeofenceManager(userState, new GeoFenceDataModel());
        geofenceManager.init();
        List<Integer> geofencing = new ArrayList<>();
        geofenceManager.getEventBus().map(GeofencingEvent::getCode).subscribe(geofencing::add);
        // Set before any fix arrives. With it set, the attendance fence's exit yields the 6000
        // checked below.
        userState.teacher = true;

        // Both points lie about 30 and 45 m from the centre, inside the 200 m radius. The second
        // fix raises no second enter because the user is already inside.
        locationManager.onLocationChanged(fix(32.0855, 34.7820, 10, 0));
        locationManager.onLocationChanged(fix(32.0856, 34.7821, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(1), fenceEvents(app));
        assertTrue(geofencing.isEmpty());

        // about 550 m north: outside
        locationManager.onLocationChanged(fix(32.0903, 34.7818, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast list is cumulative since the test began, so it now holds the enter (1) and
        // then the exit (2).
        assertEquals(java.util.Arrays.asList(1, 2), fenceEvents(app));
        assertEquals(Collections.singletonList(6000), geofencing);
    }

    /**
     * Collects the GEOFENCE_EVENT codes of the fence broadcasts sent so far. Along the way it
     * asserts that each one names fence 2, the only stored fence.
     */
    private static List<Integer> fenceEvents(Application app) {
        List<Integer> codes = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT".equals(intent.getAction())) {
                assertEquals("2", intent.getStringExtra("GEOFENCE_ID"));
                codes.add(intent.getIntExtra("GEOFENCE_EVENT", 0));
            }
        }
        return codes;
    }
}
