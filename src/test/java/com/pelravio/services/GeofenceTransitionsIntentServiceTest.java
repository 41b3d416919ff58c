/*
 * Feeds GeofenceTransitionsIntentService hand-built geofencing intents and records the event codes
 * posted by a GeofenceManager that holds two stored fences. The same TestUserState instance goes
 * to both the service and the manager, so flipping its fields between deliveries changes how later
 * transitions are handled. A signed-out user's transitions are dropped. An error intent is
 * rebroadcast with its status code but no fence id.
 */
package com.pelravio.services;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.gson.Gson;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.TestUserState;
import com.pelravio.model.Geofences;
import com.pelravio.model.realm.GeoFence;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.rx.events.success.GeofencingEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Geofence transitions as the geofencing client delivers them: the service hands them to the
 * GeofenceManager, which asks for attendance only when a teacher off shift leaves or dwells in an
 * attendance fence.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    /**
     * The two fences have ids 2 and 3; the transitions refer to them by these ids.
     */
    private static final String FENCES = "{\"Data\":["
            + "{\"GeofenceID\":\"2\",\"PointX\":32.0853,\"PointY\":34.7818,\"Radius\":200,\"Type\":2},"
            + "{\"GeofenceID\":\"3\",\"PointX\":32.0950,\"PointY\":34.7750,\"Radius\":400,\"Type\":3}]}";

    /**
     * Shared with the manager and the service, so changes made mid-test apply to both.
     */
    private final TestUserState userState = new TestUserState();
    private final List<Integer> geofencing = new ArrayList<>();
    private GeofenceTransitionsIntentService service;

    @Before
    public void setUp() {
        // The fences are parsed with Gson, converted to the stored model and written out before
        // the manager is built, so init finds them.
        List<GeoFence> fences = new ArrayList<>();
        for (Geofences.Geofence fence : new Gson().fromJson(FENCES, Geofences.class).getData()) {
            fences.add(new GeoFence.Builder().buildFromRemoteModel(fence).build());
        }
        new GeoFenceDataModel().writeOrUpdateGeofences(fences);
        GeofenceManager geofenceManager = new GeofenceManager(userState, new GeoFenceDataModel());
        geofenceManager.init();
        // Only the event codes are kept, in delivery order.
        geofenceManager.getEventBus().map(GeofencingEvent::getCode).subscribe(geofencing::add);

        // The service is built without create(), and the user state is set through its members
        // injector so that the test's instance is the one used.
        service = Robolectric.buildService(GeofenceTransitionsIntentService.class).get();
        GeofenceTransitionsIntentService_MembersInjector.injectMUserState(service, userState);
        // Set after injection and before any delivery, so every test starts with a teacher off
        // shift who is signed in.
        userState.teacher = true;
    }

    /** The intent the geofencing client sends for a transition of the given fences. */
    private static Intent transition(int transition, String... ids) {
        ArrayList<byte[]> list = new ArrayList<>();
        for (String id : ids) {
            // Every id gets the same circle, so only the request id tells fences apart here.
            Geofence fence = new Geofence.Builder().setRequestId(id).setCircularRegion(32.0853, 34.7818, 200)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).setLoiteringDelay(0).build();
            Parcel parcel = Parcel.obtain();
            ((Parcelable) fence).writeToParcel(parcel, 0);
            list.add(parcel.marshall());
            parcel.recycle();
        }
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
    }

    private void deliver(Intent intent) {
        service.onHandleIntent(intent);
        // Events reach the bus through the main looper, so the idle must come before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingOrDwellingInTheAttendanceFenceAsksATeacherOffShiftForAttendance() {
        deliver(transition(Geofence.GEOFENCE_TRANSITION_ENTER, "2"));
        // Entering the fence asks for nothing.
        assertTrue(geofencing.isEmpty());

        deliver(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2"));
        deliver(transition(Geofence.GEOFENCE_TRANSITION_DWELL, "2", "3"));
        // The exit and the dwell together yield two events, both with code 6000.
        assertEquals(Arrays.asList(6000, 6000), geofencing);

        userState.onShift = true;
        deliver(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2"));
        userState.onShift = false;
        userState.teacher = false;
        // On shift, or no longer a teacher: neither exit adds an event.
        deliver(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2"));
        // a fence the manager does not hold is ignored
        userState.teacher = true;
        deliver(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "99"));
        // The count stays at 2 through all three later deliveries.
        assertEquals(2, geofencing.size());
    }

    @Test
    public void transitionsAreDroppedWithoutASignedInUserAndErrorsArePassedOnWithoutAnId() {
        userState.signedIn = false;
        deliver(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2"));
        // With no signed-in user, nothing reaches the bus and nothing is broadcast.
        assertTrue(geofencing.isEmpty());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // An intent carrying only gms_error_code is treated as an error and not as a transition.
        deliver(new Intent().putExtra("gms_error_code", GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE, error.getIntExtra("GEOFENCE_EVENT", 0));
        // The broadcast carries the status code under GEOFENCE_EVENT and has no fence id.
        assertFalse(error.hasExtra("GEOFENCE_ID"));
    }

}
