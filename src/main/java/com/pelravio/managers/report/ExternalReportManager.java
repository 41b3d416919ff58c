/*
 * Serves the reports the call centre assigned to the user and sends the user's answers to them,
 * each request carrying the reporter ID and login token from UserState. Assignments are cached in
 * SnappyDB under one key: getAssignedReports reads that cache and falls back to
 * loadAssignedReports, which fetches from the server and rewrites the cache.
 */
package com.pelravio.managers.report;

import android.location.Location;

import com.pelravio.managers.data.SnappyManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.model.Report;
import com.pelravio.rest.RestClient;
import com.snappydb.SnappydbException;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * The reports assigned to the user by the call center (kept in SnappyDB between loads) and the
 * user's answers to an assignment: accept, observe or reject, each sent with the user's location.
 */
public class ExternalReportManager {

    private static final String ASSIGNED_REPORTS = "AssignedReports";

    private final UserState mUserState;

    public ExternalReportManager(UserState userState) {
        mUserState = userState;
    }

    /**
     * The last loaded assignments, or a fresh load when none are kept.
     */
    Observable<List<Report>> getAssignedReports() {
        // Deferring makes the cache read happen at each subscription, not when this method is
        // called.
        return Observable.defer(() -> {
            try {
                // The cache is written through the two-argument setData, which sets no expiry, so
                // it stays until the next load overwrites it.
                Report[] cached = SnappyManager.getData(ASSIGNED_REPORTS, Report[].class);
                if (cached != null) {
                    return Observable.just(Arrays.asList(cached));
                }
            } catch (SnappydbException e) {
                // A SnappyDB read failure ends the stream with that error instead of falling back
                // to the server.
                return Observable.error(e);
            }
            return loadAssignedReports();
        });
    }

    Observable<List<Report>> loadAssignedReports() {
        // setData logs storage failures rather than throwing, so a failed cache write still lets
        // the server's list through.
        return RestClient.getAPI().getAssignedReports(mUserState.getUserReporterID(), mUserState.getUserLoginToken())
                .doOnNext(reports -> SnappyManager.setData(ASSIGNED_REPORTS, reports));
    }

    Observable<Report> acceptReport(String reportId, Location location) {
        return RestClient.getAPI().acceptExternalReportWithLocation(mUserState.getUserReporterID(), mUserState.getUserLoginToken(),
                reportId, latitude(location), longitude(location));
    }

    Observable<Report> observeReport(String reportId, Location location) {
        return RestClient.getAPI().observeExternalReportWithLocation(mUserState.getUserReporterID(), mUserState.getUserLoginToken(),
                reportId, latitude(location), longitude(location));
    }

    Observable<Boolean> rejectReport(String reportId, Location location) {
        return RestClient.getAPI().rejectExternalReportWithLocation(mUserState.getUserReporterID(), mUserState.getUserLoginToken(),
                reportId, latitude(location), longitude(location));
    }

    /**
     * Without a known location, the latitude and longitude are sent as null.
     */
    private static Double latitude(Location location) {
        return location == null ? null : location.getLatitude();
    }

    private static Double longitude(Location location) {
        return location == null ? null : location.getLongitude();
    }
}
