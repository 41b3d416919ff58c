/*
 * Work is queued through enqueueWork under one fixed job id. onHandleWork then reads the report id
 * and task from each intent and makes at most one blocking REST call, sending the user's reporter
 * id and login token. Dependencies are injected in onCreate, before any work is handled. A failed
 * call is logged, and the work item ends without a retry.
 */
package com.pelravio.jobservice;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

/**
 * Sends the user's answers to an assigned report in the background, so they reach the server even
 * when the screen that gave them is gone: "task" is task_extra_arrival_to_report_assignment (the
 * user reached the report) or task_extra_rejected_from_dialog (the user declined it), for the
 * report in "ReportID".
 */
public class ReportUserInteractionJobIntentService extends JobIntentService {

    private static final String LOG_TAG = "ReportInteractionJob";
    /**
     * Every enqueue uses this id, because JobIntentService expects the same id each time for a
     * given service class.
     */
    private static final int JOB_ID = 1410;

    @Inject
    UserManager mUserManager;
    @Inject
    RealmManager mRealmManager;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReportUserInteractionJobIntentService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before onHandleWork, which reads mUserManager.
        PelraVioApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String reportId = intent.getStringExtra("ReportID");
        String task = intent.getStringExtra("task");
        // A missing or unknown task matches neither branch, so nothing is sent.
        try {
            if ("task_extra_arrival_to_report_assignment".equals(task)) {
                // toBlocking().first() waits on this worker thread for the first response. Errors
                // surface as RuntimeExceptions and are caught below.
                RestClient.getAPI().arriveToReportAssignment(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(), reportId)
                        .toBlocking().first();
            } else if ("task_extra_rejected_from_dialog".equals(task)) {
                // The location is null when none is known. Latitude and longitude are then sent as
                // null instead of failing.
                Location location = LocationManager.getCurrentLocation();
                RestClient.getAPI().rejectExternalReportWithLocation(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(), reportId,
                        location == null ? null : location.getLatitude(), location == null ? null : location.getLongitude())
                        .toBlocking().first();
            }
        } catch (RuntimeException e) {
            // Only runtime failures are caught. After logging, the work item completes as if it
            // had succeeded.
            LogHelper.logException(e, "Report task " + task + " failed for " + reportId, LOG_TAG);
        }
    }
}
