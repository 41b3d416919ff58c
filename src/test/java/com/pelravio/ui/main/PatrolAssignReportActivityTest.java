package com.pelravio.ui.main;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.Participant;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.PelravioServer;

/**
 * The prompt of a report assigned to a patrol, opened from its push message's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolAssignReportActivityTest {

    private PelravioServer server;
    private ReportCoordinator coordinator;

    @Before
    public void start() throws Exception {
        server = signIn();
        coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
    }

    /** Dana signed in at a started replacement server, at a fix near the reports. */
    public static PelravioServer signIn() throws Exception {
        SplashActivityTest.forgetUser();
        PelravioServer server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        UserManager user = PelraVioApplication.getAppComponent().userManager();
        user.registerUserPhone("0521234567", "1", "IL", "+972").toBlocking().first();
        String code = server.getCode("0521234567");
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, "Dana", null, null, null, null, null).toBlocking().first();
        Location here = new Location("gps");
        here.setLatitude(32.0853);
        here.setLongitude(34.7818);
        LocationManager.updateCurrentLocation(here);
        return server;
    }

    @After
    public void stop() {
        if (coordinator.isActiveReport()) {
            coordinator.closeReport();
        }
        server.stop();
    }

    @Test
    public void thePatrolTakesOverOneAssignmentAndObservesAnotherFromTheirNotifications() throws Exception {
        Robolectric.buildActivity(MainActivity.class, throughSplash(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER))).setup();
        JsonObject reporter = anotherUser(server);
        String first = reportOf(server, reporter);
        String second = reportOf(server, reporter);

        ReportActivity taken = answer(first, "6502", R.id.tv_accept);
        waitFor(() -> Boolean.TRUE.equals(me(first).getAccepted()));
        assertEquals("2", coordinator.getReportFullReport(null, first).toBlocking().first().getReportStatusID());
        // the patrol leaves the report it took before the next one
        taken.onBackPressed();
        waitFor(() -> taken.getSupportFragmentManager().findFragmentByTag("onBackPressed") != null);
        tap(((DialogFragment) taken.getSupportFragmentManager().findFragmentByTag("onBackPressed")).requireView()
                .findViewById(R.id.yes_btn));

        answer(second, "6508", R.id.tv_observe);
        waitFor(() -> Boolean.TRUE.equals(me(second).getObserve()));
        assertEquals(Boolean.FALSE, me(second).getAccepted());
    }

    /** The assignment pushed to the patrol, its notification tapped and the prompt answered: the report screen it opens. */
    private ReportActivity answer(String reportId, String type, int button) throws Exception {
        push(reportId, type);
        Notification shown = shadowOf(PelraVioApplication.getAppContext().getSystemService(NotificationManager.class))
                .getNotification(reportId, Integer.parseInt(type));
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                throughSplash(shadowOf(shown.contentIntent).getSavedIntent())).setup().get();
        PatrolAssignReportActivity prompt = Robolectric.buildActivity(PatrolAssignReportActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(button));
        assertTrue(prompt.isFinishing());
        return Robolectric.buildActivity(ReportActivity.class, shadowOf(prompt).getNextStartedActivity()).setup().get();
    }

    /** The server's push message of a report assigned to the signed-in user, as the app gets it. */
    public static void push(String reportId, String type) {
        Intent push = new Intent().putExtra("type", type).putExtra("ReportID", reportId).putExtra("category", "1")
                .putExtra("LocationX", "32.0903").putExtra("LocationY", "34.7818").putExtra("title", "New report");
        Robolectric.buildService(FireMessageService.class, push).create().startCommand(0, 1);
    }

    /** The screen the splash opens for the intent. */
    public static Intent throughSplash(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        waitFor(() -> splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /** The patrol's entry among the report's participants at the server. */
    public static Participant me(String reportId) {
        String myId = PelraVioApplication.getAppComponent().userManager().getUserReporterID();
        for (Participant p : PelraVioApplication.getAppComponent().reportCoordinator().getReportFullReport(null, reportId).toBlocking().first().getParticipants()) {
            if (myId.equals(p.getReporterID())) return p;
        }
        return new Participant();
    }

    /** Another user (Omer), signed in at the server: its ReporterID and loginToken. */
    public static JsonObject anotherUser(PelravioServer server) throws Exception {
        post(server, "app/register/phone", new FormBody.Builder().add("Phone", "0529999999"));
        String code = server.getCode("0529999999");
        post(server, "app/register/login", new FormBody.Builder().add("Phone", "0529999999").add("Code", code));
        return new JsonParser().parse(post(server, "app/register/reporter", new FormBody.Builder().add("Code", code).add("Name", "Omer")))
                .getAsJsonObject();
    }

    /** A report that the user makes at the server. */
    public static String reportOf(PelravioServer server, JsonObject user) throws Exception {
        return new JsonParser().parse(post(server, "app/ws/report/new/report", new FormBody.Builder()
                .add("ReporterID", user.get("ReporterID").getAsString()).add("loginToken", user.get("loginToken").getAsString())
                .add("EmergencyCatID", "2").add("location", "{\"LocationX\":32.0903,\"LocationY\":34.7818}")))
                .getAsJsonObject().get("ReportID").getAsString();
    }

    private static String post(PelravioServer server, String path, FormBody.Builder form) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}
