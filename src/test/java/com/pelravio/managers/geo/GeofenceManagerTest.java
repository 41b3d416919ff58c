/*
 * Registers a new user through a UserManager built from new parts against a PelravioServer. The IO
 * scheduler is made immediate so each request finishes before the next step. A fence with id 9 is
 * stored locally first. After GeofenceManager.init and getRemoteGeofences, the local store must
 * hold the server's fences 1, 2 and 3, by id and type, and no longer fence 9. Exit broadcasts for
 * fences 9 and 2 must yield a single event, code 6000. An enter for fence 1 with the server up
 * must raise no error, while an exit sent after the server is stopped must raise error -2.
 */
package com.pelravio.managers.geo;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.model.Geofences;
import com.pelravio.model.realm.GeoFence;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.GeofencingEvent;
import com.pelravio.util.SmsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.PelravioServer;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The GeofenceManager takes the user's fences from the server and handles only those it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceManagerTest {

    private static final String PHONE = "0541112222";

    private PelravioServer server;

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RestClient.setBaseUrl(server.getBaseUrl());
        server.stop();
    }

    /**
     * Errors are only printed, so a failed request leaves the result null and the wait never
     * succeeds. A null item would look the same.
     */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        observable.subscribe(result::set, Throwable::printStackTrace);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theServersFencesAreStoredAndAFenceItDroppedIsNoLongerHandled() throws Throwable {
        // requests run on the subscribing thread, so each answer is in before the test goes on
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        // Built from newly made managers rather than taken from the app component.
        UserManager userManager = new UserManager(new UserDataManager(new UserDataModel()), new AttendanceManager(), new SessionManager(),
                new DataManager(new RealmManager()), new FireAuth(), new FireBase(new FireGeo()), new ConnectivityManager(), new SmsManager());
        await(userManager.registerUserPhone(PHONE, "IL", "device", "push"));
        String code = server.getCode(PHONE);
        await(userManager.confirmCode(code));
        await(userManager.attemptRegistration(code, "Tal", null, null, null, "tal@example.com", null));
        await(userManager.finalizeUserRegistration());
        // Copies the new user's reporter ID and login token into the user state the
        // GeofenceManager is given, and marks the user as a teacher.
        TestUserState userState = new TestUserState();
        userState.reporterId = userManager.getUserReporterID();
        userState.loginToken = userManager.getUserLoginToken();
        userState.teacher = true;

        // an attendance fence stored earlier that the server no longer lists
        Geofences old = new Gson().fromJson("{\"Data\":[{\"GeofenceID\":\"9\",\"PointX\":32.0,\"PointY\":34.7,\"Radius\":100,\"Type\":2}]}", Geofences.class);
        // Written through GeoFenceDataModel, the same model type the manager is given, so only the
        // remote refresh can remove it.
        new GeoFenceDataModel().writeOrUpdateGeofences(Collections.singletonList(new GeoFence.Builder().buildFromRemoteModel(old.getData().get(0)).build()));

        GeofenceManager geofenceManager = new GeofenceManager(userState, new GeoFenceDataModel());
        geofenceManager.init();
        List<Integer> events = new ArrayList<>();
        geofenceManager.getEventBus().map(GeofencingEvent::getCode).subscribe(events::add);
        Application app = RuntimeEnvironment.getApplication();
        geofenceManager.getRemoteGeofences();
        // The wait ends once LocalHelper holds geofences. The test takes that as a sign the
        // fetch's answer has been stored.
        waitFor(() -> new LocalHelper(app).getGeofences() != null);

        List<String> stored = new ArrayList<>();
        for (GeoFence fence : new GeoFenceDataModel().getLocalGeofences()) {
            // Each fence becomes id:type, so "1:1", "2:2" and "3:3" check both the id and the type
            // the server gave, and "9:2" is the dropped fence.
            stored.add(fence.getId() + ":" + fence.getType());
        }
        assertTrue(stored.containsAll(java.util.Arrays.asList("1:1", "2:2", "3:3")));
        assertFalse(stored.contains("9:2"));

        // Fence 9's exit must add nothing, while fence 2's exit adds the single 6000 asserted
        // below.
        for (String id : new String[]{"9", "2"}) {
            app.sendBroadcast(new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT")
                    .putExtra("GEOFENCE_EVENT", Geofence.GEOFENCE_TRANSITION_EXIT).putExtra("GEOFENCE_ID", id));
            // Idling after each broadcast lets the receiver handle it before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList(6000), events);

        // entering the danger zone is reported to the server (a failed report is error -2)
        List<Integer> errors = new ArrayList<>();
        geofenceManager.getErrorBus().map(ErrorEvent::getCode).subscribe(errors::add);
        app.sendBroadcast(new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT")
                .putExtra("GEOFENCE_EVENT", Geofence.GEOFENCE_TRANSITION_ENTER).putExtra("GEOFENCE_ID", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), errors);
        // With the server stopped, fence 1's exit report fails and reaches the error bus as -2.
        // The earlier enter was sent with the server up and left the list empty.
        server.stop();
        app.sendBroadcast(new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT")
                .putExtra("GEOFENCE_EVENT", Geofence.GEOFENCE_TRANSITION_EXIT).putExtra("GEOFENCE_ID", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(-2), errors);
    }
}
