/*
 * Runs ReportCoordinator against a local PelravioServer that is started before each test and
 * stopped after it. Each test signs up a user, then builds the whole manager graph by hand through
 * coordinator(). Building a second graph with the same user stands for an app restart, so report
 * state must come back from storage. Every coordinator() call replaces the reportManager field, so
 * later calls act on the newest graph. Event and error codes go into one thread-safe list, and
 * waitFor polls it until the awaited code arrives.
 */
package com.pelravio.managers.report;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelravio.Screen;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.NotificationManager;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.LocationRequestsManager;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.util.SmsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PelravioServer;

/**
 * The rules under the report screen, against the replacement server: the user's registered report is restored
 * after a restart, and an update with no report open is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCoordinatorTest {

    /**
     * Lives for one test only; startServer and stopServer bracket every test.
     */
    private PelravioServer server;
    /**
     * Reassigned by each coordinator() call, so it always belongs to the coordinator built last.
     */
    private ReportManager reportManager;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Started with port 0; the address actually used is read back through getBaseUrl.
        server = PelravioServer.start(0);
        // This must run before any manager sends a request, or the requests would not reach this
        // server.
        RestClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredReportIsRestoredAfterARestartAndClosingClearsIt() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        ReportCoordinator first = coordinator(user, connectivity, fireBase);
        // Events arrive from other threads, so a copy-on-write list allows adding during iteration
        // and polling.
        List<Integer> events = new CopyOnWriteArrayList<>();
        first.getEventBus().subscribe(event -> events.add(event.getCode()));
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", Screen.fix(32.0853, 34.7818, 12));
        // The report id is read only after code 3001 arrives, so creation has completed first.
        waitFor(() -> events.contains(3001));
        String reportId = first.getCurrentReportID();

        // A fresh coordinator built on the same user and firebase stands for a restart. It must
        // see the same report as active and as the user's own.
        ReportCoordinator restarted = coordinator(user, connectivity, fireBase);
        assertTrue(restarted.isActiveReport());
        assertEquals(reportId, restarted.getCurrentReportID());
        assertTrue(restarted.isOwnReport());

        restarted.closeReport();
        assertFalse(restarted.isActiveReport());
        // A third coordinator proves that closing also cleared the stored report, not just the
        // in-memory one.
        assertFalse(coordinator(user, connectivity, fireBase).isActiveReport());
    }

    @Test
    public void classificationAnswerIsAcceptedAndARejectedUpdateIsReportedAsAServerError() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        ReportCoordinator coordinator = coordinator(user, connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        coordinator.getEventBus().subscribe(event -> events.add(event.getCode()));
        // Errors go into the same list as events, so one waitFor can watch both buses.
        coordinator.getErrorBus().subscribe(error -> events.add(error.getCode()));

        // No report is open yet, so this request should produce code 304 on one of the buses.
        coordinator.requestReportUpdate(ReportManager.CODE_UPDATE_REPORT_CATEGORY, "5");
        waitFor(() -> events.contains(304));

        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", Screen.fix(32.0853, 34.7818, 12));
        waitFor(() -> events.contains(3001));
        reportManager.requestUpdateReportClassification("3", "31", true, "7");
        // Waiting for either 3006 or 310 stops a failed update from running into the waitFor
        // timeout. The assertion that follows then tells the two apart.
        waitFor(() -> events.contains(3006) || events.contains(310));
        assertTrue(events.contains(3006));
    }

    /**
     * Builds a UserManager from new managers and registers it on the server with Screen.PHONE and
     * the given name.
     */
    private UserManager signIn(ConnectivityManager connectivity, FireBase fireBase) {
        UserManager user = new UserManager(new UserDataManager(new UserDataModel()), new AttendanceManager(), new SessionManager(),
                new DataManager(new RealmManager()), new FireAuth(), fireBase, connectivity, new SmsManager());
        Screen.register(user, server, Screen.PHONE, "Dana");
        return user;
    }

    private ReportCoordinator coordinator(UserManager user, ConnectivityManager connectivity, FireBase fireBase) {
        LocationManager locationManager = new LocationManager(user, new LocationRequestsManager(user), new GoogleApiManager(), fireBase);
        AudioRecorderNew recorder = new AudioRecorderNew();
        IntentManager intentManager = new IntentManager();
        ChatManagerV2 chat = new ChatManagerV2(user, new ChatDataModel(context), new FireStorage(),
                new NotificationManager(intentManager), connectivity, recorder);
        reportManager = new ReportManager(new ReportDataModel(), connectivity, user, new SmsManager(),
                locationManager, recorder, chat, user);
        GeofenceManager geofenceManager = new GeofenceManager(user, new GeoFenceDataModel());
        // init runs before the manager is handed to the coordinator.
        geofenceManager.init();
        return new ReportCoordinator(reportManager, new ReportMonitor(fireBase, new FireStorage()), new ExternalReportManager(user),
                new HistoricReportsManager(user), user, locationManager, connectivity, intentManager, fireBase, chat,
                geofenceManager);
    }

}
