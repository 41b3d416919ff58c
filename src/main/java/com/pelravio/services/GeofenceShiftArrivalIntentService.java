package com.pelravio.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelravio.PelraVioApplication;
import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.UserState;
import com.pelravio.rest.RestClient;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

/**
 * Receives the geofencing client's intent for the fence around an assigned report (extra
 * "ReportID"): on entering or dwelling in it, the user's arrival at the report is sent to the
 * server and the location that triggered it is published to the report's tracking.
 */
public class GeofenceShiftArrivalIntentService extends IntentService {

    private static final String LOG_TAG = "GeofenceShiftArrival";

    @Inject
    FireBase mFirebase;
    @Inject
    UserState mUserState;

    public GeofenceShiftArrivalIntentService() {
        super("GeofenceShiftArrivalIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PelraVioApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String reportId = intent.getStringExtra("ReportID");
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (reportId == null || event == null || event.hasError()) {
            LogHelper.log('e', LOG_TAG, " ARRIVAL no report or geofencing error for " + reportId);
            return;
        }
        int transition = event.getGeofenceTransition();
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER && transition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            return;
        }
        LogHelper.log('i', LOG_TAG, " ARRIVAL at report " + reportId);
        Location location = event.getTriggeringLocation();
        if (location != null) {
            mFirebase.setLocationData(location);
        }
        try {
            RestClient.getAPI().arriveToReportAssignment(mUserState.getUserReporterID(), mUserState.getUserLoginToken(), reportId)
                    .toBlocking().first();
        } catch (RuntimeException e) {
            LogHelper.logException(e, " ARRIVAL not sent for " + reportId, LOG_TAG);
        }
    }
}
