package com.pelravio.managers.report;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.NotificationManager;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.firebase.FireMessageService_MembersInjector;
import com.pelravio.firebase.FireStorage;
import com.pelravio.local.LocalHelper;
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
import com.pelravio.model.Report;
import com.pelravio.model.Tracking;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PelravioServer;

/**
 * The user's own report through ReportCoordinator and ReportManager, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCoordinatorTest {

    private PelravioServer server;
    private ReportManager reportManager;
    private IntentManager intentManager;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void reportMadeOfflineIsSentWithItsQueuedUpdateWhenTheConnectionReturns() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        ReportCoordinator coordinator = coordinator(user, connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        coordinator.getEventBus().subscribe(event -> events.add(event.getCode()));

        setOnline(false);
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        coordinator.requestReportUpdate(ReportManager.CODE_UPDATE_REPORT_SUB_CATEGORY, "21");
        waitFor(() -> events.contains(3003));
        assertFalse(events.contains(3001));
        assertEquals("0", coordinator.getCurrentReportID());

        setOnline(true);
        waitFor(() -> events.contains(3002));
        String reportId = coordinator.getCurrentReportID();
        assertNotEquals("0", reportId);
        Report atServer = coordinator.getReportFullReport(null, reportId).toBlocking().first();
        assertEquals("2", atServer.getEmergencyCatID());
        assertEquals("21", atServer.getEmergencySubCatID());
    }

    @Test
    public void registeredReportIsRestoredAfterARestartAndClosingClearsIt() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        ReportCoordinator first = coordinator(user, connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        first.getEventBus().subscribe(event -> events.add(event.getCode()));
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        waitFor(() -> events.contains(3001));
        String reportId = first.getCurrentReportID();

        ReportCoordinator restarted = coordinator(user, connectivity, fireBase);
        assertTrue(restarted.isActiveReport());
        assertEquals(reportId, restarted.getCurrentReportID());
        assertTrue(restarted.isOwnReport());

        restarted.closeReport();
        assertFalse(restarted.isActiveReport());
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
        coordinator.getErrorBus().subscribe(error -> events.add(error.getCode()));

        coordinator.requestReportUpdate(ReportManager.CODE_UPDATE_REPORT_CATEGORY, "5");
        waitFor(() -> events.contains(304));

        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        waitFor(() -> events.contains(3001));
        reportManager.requestUpdateReportClassification("3", "31", true, "7");
        waitFor(() -> events.contains(3006) || events.contains(310));
        assertTrue(events.contains(3006));
    }

    @Test
    public void photoUpdateIsUploadedAsAnImageOfTheReport() throws Exception {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        ReportCoordinator coordinator = coordinator(user, connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        coordinator.getEventBus().subscribe(event -> events.add(event.getCode()));
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        waitFor(() -> events.contains(3001));

        File photo = new File(context.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        coordinator.requestReportUpdate(ReportManager.CODE_UPDATE_REPORT_PHOTO, photo.getPath());
        waitFor(() -> events.contains(3002));
        Report atServer = coordinator.getReportFullReport(null, coordinator.getCurrentReportID()).toBlocking().first();
        assertEquals(1, atServer.getReportImages().size());
    }

    @Test
    public void reportOfAnotherUserIsAssignedToThePatrolOnShiftAndAcceptedAsItsCurrentReport() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager patrol = signIn("0529999999", connectivity, fireBase);
        List<Integer> patrolEvents = new CopyOnWriteArrayList<>();
        patrol.getEventBus().subscribe(event -> patrolEvents.add(event.getCode()));
        patrol.updateUserAttendance(true);
        waitFor(() -> patrolEvents.contains(4750));

        UserManager reporter = signIn(connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        ReportCoordinator reporterCoordinator = coordinator(reporter, connectivity, fireBase);
        reporterCoordinator.getEventBus().subscribe(event -> events.add(event.getCode()));
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        waitFor(() -> events.contains(3001));
        String reportId = reporterCoordinator.getCurrentReportID();

        ReportCoordinator patrolCoordinator = coordinator(patrol, connectivity, fireBase);
        patrolCoordinator.getEventBus().subscribe(event -> events.add(event.getCode()));
        assertEquals(reportId, patrolCoordinator.loadAssignedReports().toBlocking().first().get(0).getReportID());
        patrolCoordinator.acceptReportAssignment(reportId);
        waitFor(() -> events.contains(2502));
        assertEquals(reportId, patrolCoordinator.getCurrentReportID());
        assertFalse(patrolCoordinator.isOwnReport());
        assertEquals(reportId, patrolCoordinator.getAssignedReports().toBlocking().first().get(0).getReportID());
        // the patroller has not arrived yet: the report screen sets the arrival geofence for it
        assertEquals(Boolean.FALSE, patrolCoordinator.getReportFullReport(null, reportId).toBlocking().first().isArrival());
        assertNull(reporterCoordinator.getReportFullReport(null, reportId).toBlocking().first().isArrival());
    }

    @Test
    public void assignmentPushIsKeptForItsPromptAnnouncedToTheScreensAndNotifiedWithThePrompt() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager patrol = signIn(connectivity, fireBase);
        ReportCoordinator coordinator = coordinator(patrol, connectivity, fireBase);
        FireMessageService service = Robolectric.buildService(FireMessageService.class).get();
        FireMessageService_MembersInjector.injectMUserState(service, patrol);
        FireMessageService_MembersInjector.injectMReportCoordinator(service, coordinator);
        FireMessageService_MembersInjector.injectMFirebase(service, fireBase);

        service.onStartCommand(new Intent().putExtra("type", "6502").putExtra("ReportID", "17")
                .putExtra("LocationX", "32.1").putExtra("LocationY", "34.8").putExtra("title", "New report"), 0, 1);

        LocalHelper localHelper = new LocalHelper(context);
        assertEquals("17", localHelper.getLastReportIDToReceive());
        assertEquals("32.1", localHelper.getBundleForReportId("17").getString("LocationX"));
        List<Integer> screenEvents = new CopyOnWriteArrayList<>();
        intentManager.getEventBus().subscribe(event -> screenEvents.add(event.getCode()));
        assertEquals(Collections.singletonList(6502), screenEvents);
        List<Notification> shown = shadowOf(context.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent prompt = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("ACTION_REPORT_FOR_PATROL_CAR", prompt.getAction());
        assertEquals("17", prompt.getStringExtra("ReportID"));
    }

    @Test
    public void locationsGoToTheReportsTrackingWhileTheReportIsOpen() {
        ConnectivityManager connectivity = new ConnectivityManager();
        FireBase fireBase = new FireBase(new FireGeo());
        UserManager user = signIn(connectivity, fireBase);
        fireBase.updateUserIdentifier(user.getUserReporterID());
        ReportCoordinator coordinator = coordinator(user, connectivity, fireBase);
        List<Integer> events = new CopyOnWriteArrayList<>();
        coordinator.getEventBus().subscribe(event -> events.add(event.getCode()));
        reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location());
        waitFor(() -> events.contains(3001));
        List<Tracking> samples = new CopyOnWriteArrayList<>();
        coordinator.mFirebase.getTrackingReferenceForReport(coordinator.getCurrentReportID()).child(user.getUserReporterID())
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                        samples.add(snapshot.getValue(Tracking.class));
                    }

                    @Override
                    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot snapshot) {
                    }

                    @Override
                    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });

        fireBase.setLocationData(location());
        waitFor(() -> samples.size() == 1);
        assertEquals(32.0853, samples.get(0).getLat(), 1e-9);

        coordinator.closeReport();
        fireBase.setLocationData(location());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, samples.size());
    }

    private UserManager signIn(ConnectivityManager connectivity, FireBase fireBase) {
        return signIn("0521234567", connectivity, fireBase);
    }

    private UserManager signIn(String phone, ConnectivityManager connectivity, FireBase fireBase) {
        UserManager user = new UserManager(new UserDataManager(new UserDataModel()), new AttendanceManager(), new SessionManager(),
                new DataManager(new RealmManager()), new FireAuth(), fireBase, connectivity, new SmsManager());
        user.registerUserPhone(phone, "1", "IL", "+972").toBlocking().first();
        String code = server.getCode(phone);
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, "Dana", null, null, null, null, null).toBlocking().first();
        return user;
    }

    private ReportCoordinator coordinator(UserManager user, ConnectivityManager connectivity, FireBase fireBase) {
        LocationManager locationManager = new LocationManager(user, new LocationRequestsManager(user), new GoogleApiManager(), fireBase);
        AudioRecorderNew recorder = new AudioRecorderNew();
        intentManager = new IntentManager();
        ChatManagerV2 chat = new ChatManagerV2(user, new ChatDataModel(context), new FireStorage(),
                new NotificationManager(intentManager), connectivity, recorder);
        reportManager = new ReportManager(new ReportDataModel(), connectivity, user, new SmsManager(),
                locationManager, recorder, chat, user);
        GeofenceManager geofenceManager = new GeofenceManager(user, new GeoFenceDataModel());
        geofenceManager.init();
        return new ReportCoordinator(reportManager, new ReportMonitor(fireBase, new FireStorage()), new ExternalReportManager(user),
                new HistoricReportsManager(user), user, locationManager, connectivity, intentManager, fireBase, chat,
                geofenceManager);
    }

    private static Location location() {
        Location location = new Location("gps");
        location.setLatitude(32.0853);
        location.setLongitude(34.7818);
        location.setAccuracy(12);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @SuppressWarnings("deprecation")
    private void setOnline(boolean online) {
        android.net.ConnectivityManager system = context.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(system).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
