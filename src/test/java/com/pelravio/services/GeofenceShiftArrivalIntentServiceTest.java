/*
 * Drives GeofenceShiftArrivalIntentService with hand-built geofencing intents for a report that
 * the server has assigned to the signed-in user on shift. Arrival is read back from the server's
 * full report after each delivery. The exit is delivered first, so the arrival seen after the
 * enter can only come from the enter.
 */
package com.pelravio.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.pelravio.PelraVioApplication;
import com.pelravio.Screen;
import com.pelravio.managers.data.UserManager;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.service.ApiServiceV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import server.PelravioServer;

/**
 * The fence around a report assigned to the user on shift: entering it marks the user's arrival
 * at the server; leaving it marks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceShiftArrivalIntentServiceTest {

    private PelravioServer server;
    private UserManager patrol;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
        // The signed-in user comes from the app component; its reporter id and login token sign
        // every API call here.
        patrol = PelraVioApplication.getAppComponent().userManager();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The intent the geofencing client sends for a transition of the report's fence. */
    private static Intent transition(int transition, String reportId) {
        // Uses the fixed request id "external_report_request_id". The report itself is named by
        // the ReportID extra, not by the fence.
        Geofence fence = new Geofence.Builder().setRequestId("external_report_request_id").setCircularRegion(32.0903, 34.7818, 250)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build();
        // The fence is parceled and its bytes stored in a list of byte arrays under the
        // geofence_list extra. The recycle comes only after marshall has copied the bytes out.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        return new Intent().putExtra("ReportID", reportId)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
    }

    private boolean arrived(String reportId) {
        // Asks the server for the full report and reads its arrival flag, blocking on the first
        // emission.
        return RestClient.getAPI().getFullReport(patrol.getUserReporterID(), patrol.getUserLoginToken(), reportId, null)
                .toBlocking().first().isArrival();
    }

    @Test
    public void enteringTheAssignedReportsFenceMarksTheArrival() {
        ApiServiceV2 api = RestClient.getAPI();
        // Going on shift first is what lets the server assign the next report to this user.
        api.updateShiftStatus(patrol.getUserReporterID(), patrol.getUserLoginToken(), true).toBlocking().first();
        // another user reports, and the server assigns the report to the user on shift
        User reporter = Screen.anotherUser(server, "Omer");
        Map<String, String> fields = new HashMap<>();
        fields.put("ReporterID", reporter.getReporterId());
        fields.put("loginToken", reporter.getLoginToken());
        fields.put("CategoryID", "1");
        String reportId = api.sendReportWithCategory(fields).toBlocking().first().getReportID();
        // create() runs the service's onCreate before onHandleIntent is called directly.
        GeofenceShiftArrivalIntentService service = Robolectric.buildService(GeofenceShiftArrivalIntentService.class).create().get();

        service.onHandleIntent(transition(Geofence.GEOFENCE_TRANSITION_EXIT, reportId));
        // An exit leaves the arrival unset.
        assertFalse(arrived(reportId));

        service.onHandleIntent(transition(Geofence.GEOFENCE_TRANSITION_ENTER, reportId));
        assertTrue(arrived(reportId));
    }
}
