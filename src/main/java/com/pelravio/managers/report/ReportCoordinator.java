package com.pelravio.managers.report;

import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.awareness.ImageMeta;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.firebase.FireBase;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.model.POI;
import com.pelravio.model.Report;
import com.pelravio.model.ReportAudio;
import com.pelravio.model.WifiClassificationBody;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ReportingErrorEvent;
import com.pelravio.rx.events.payload.IntentManagerPayload;
import com.pelravio.rx.events.payload.ReportEventPayload;
import com.pelravio.rx.events.success.ReportingEvent;
import com.pelravio.ui.foreground.ForegroundNotificationService;
import com.pelravio.util.LogHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * What the screens call for reports. It hands the user's own report to ReportManager, assignments
 * to ExternalReportManager, and keeps the rest of the app in step with the current report: the
 * report's chat, its Firebase tracking and status, and the arrival geofence around an assigned
 * report. ReportManager's events and errors are broadcast again from here, and queued report
 * requests are sent when the connection or the session comes back.
 */
public class ReportCoordinator extends EventBroadcaster<ReportingEvent, ReportingErrorEvent> implements ReportingState {

    private static final String LOG_TAG = "ReportCoordinator";

    public final FireBase mFirebase;

    private final ReportManager mReportManager;
    private final ReportMonitor mReportMonitor;
    private final ExternalReportManager mExternalReportManager;
    private final UserManager mUserManager;
    private final IntentManager mIntentManager;
    private final ChatManagerV2 mChatManager;
    private final GeofenceManager mGeofenceManager;

    private Subscription mStatusSubscription;

    public ReportCoordinator(ReportManager reportManager, ReportMonitor reportMonitor,
                             ExternalReportManager externalReportManager,
                             HistoricReportsManager historicReportsManager, UserManager userManager,
                             LocationManager locationManager, ConnectivityManager connectivityManager,
                             IntentManager intentManager, FireBase fireBase, ChatManagerV2 chatManager,
                             GeofenceManager geofenceManager) {
        mReportManager = reportManager;
        mReportMonitor = reportMonitor;
        mExternalReportManager = externalReportManager;
        mUserManager = userManager;
        mIntentManager = intentManager;
        mFirebase = fireBase;
        mChatManager = chatManager;
        mGeofenceManager = geofenceManager;

        mReportManager.getEventBus().subscribe(this::onReportingEvent);
        mReportManager.getErrorBus().subscribe(this::broadcastError);

        connectivityManager.getEventBus().subscribe(event -> {
            if (event.getCode() == 5000) {
                mReportManager.sendReportIfPending();
            }
        });
        // 1001: the user was loaded, so the chat and a report restored before can now be followed;
        // 4500: the session was validated.
        mUserManager.getEventBus().subscribe(event -> {
            if (event.getCode() == 1001) {
                mChatManager.init();
                if (isActiveReport() && !isDefaultReportID(getCurrentReportID())) {
                    followReport(getCurrentReportID());
                }
            } else if (event.getCode() == 4500) {
                mReportManager.sendReportIfPending();
            }
        });

        if (mUserManager.isUserDataLoaded()) {
            mChatManager.init();
        }
        mReportManager.initFlow();
    }

    /**
     * A report with a server ID (created 3001, restored 3005, or taken over) gets its chat, its
     * tracking and its status watch; a closed one (3007) loses them.
     */
    private void onReportingEvent(ReportingEvent event) {
        switch (event.getCode()) {
            case 3001:
            case 3005:
                followReport(event.getData().getReport().getReportID());
                break;
            case 3007:
                unfollowReport();
                break;
        }
        broadcastEvent(event);
    }

    private void followReport(String reportId) {
        if (mUserManager.isUserDataLoaded()) {
            mFirebase.updateCallCenterId(mUserManager.getUserData().getCallCenterID());
        }
        mFirebase.subscribeReportUpdates(reportId);
        mChatManager.subscribeToChat(reportId);
        if (mStatusSubscription != null) {
            mStatusSubscription.unsubscribe();
        }
        mStatusSubscription = mReportMonitor.monitorReportStatus(reportId)
                .subscribe(statusId -> mReportManager.updateReportStatus(reportId, statusId),
                        e -> LogHelper.logException(e, "Report status watch failed", LOG_TAG));
    }

    private void unfollowReport() {
        if (mStatusSubscription != null) {
            mStatusSubscription.unsubscribe();
            mStatusSubscription = null;
        }
        mGeofenceManager.removeGeoFenceAroundExternalReport();
    }

    //region Current report

    public Report getCurrentReport() {
        return mReportManager.getCurrentReport();
    }

    public String getCurrentReportID() {
        return mReportManager.getCurrentReportID();
    }

    @Override
    public boolean isActiveReport() {
        return mReportManager.isActiveReport();
    }

    public boolean isDefaultReportID(String reportId) {
        return mReportManager.isDefaultReport(reportId);
    }

    /**
     * Whether the current report is the user's own.
     */
    public boolean isOwnReport() {
        Report report = getCurrentReport();
        return report != null && mUserManager.getUserReporterID().equals(report.getReporterID());
    }

    public void requestReportUpdate(int requestType, String data) {
        mReportManager.updateReport(requestType, data);
    }

    public void requestReportUpdateWithMeta(int requestType, String data, ImageMeta imageMeta) {
        mReportManager.updateReportWithMeta(requestType, data, imageMeta);
    }

    public void requestReportLocationUpdate(Location location) {
        mReportManager.updateReportLocation(location);
    }

    public boolean isAudioRecordInProgress() {
        return mReportManager.isAudioRecordInProgress();
    }

    public void requestStartRecordingForReport(boolean startAutomatically, boolean isManual) {
        mReportManager.startRecording(startAutomatically, isManual);
    }

    public void requestStopRecordingForReport() {
        mReportManager.stopAndSendRecording(LocationManager.getCurrentLocation());
    }

    /**
     * Closes the current report; the user's own report is also marked inactive at the server.
     */
    public void closeReport() {
        Report report = getCurrentReport();
        if (report != null && isOwnReport() && !isDefaultReportID(report.getReportID())) {
            mReportManager.sendActiveUpdateState(false, report.getReportID());
        }
        if (report != null) {
            mFirebase.unSubscribeReportUpdates(report.getReportID());
        }
        mReportManager.closeCurrentReport();
    }

    public void updateReportCategoriesWithClassification(String categoryId, String subCategoryId) {
        mReportManager.updateReportWithClassification(categoryId, subCategoryId);
    }

    /**
     * Answers the call center's classification of the current report.
     */
    public Observable<Report> requestClassificationUpdate(boolean accepted, String classificationId) {
        return RestClient.getAPI().updateClassification(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(),
                getCurrentReportID(), accepted, classificationId);
    }

    //endregion

    //region Report data for display

    /**
     * The current report as it is held (unless a reload is forced), any other report from the
     * server.
     */
    public Observable<Report> getReportDataForDisplay(String reportId, boolean forceReload) {
        Report current = getCurrentReport();
        if (current != null && (reportId == null || isDefaultReportID(reportId) || reportId.equals(current.getReportID()))
                && (!forceReload || isDefaultReportID(current.getReportID()))) {
            return Observable.just(current);
        }
        return getReportFullReport(null, reportId);
    }

    public Observable<Report> reloadReportDataForDisplay(String reportId) {
        return getReportDataForDisplay(reportId, true);
    }

    /**
     * A report with its participants and media, by ID or by the short code of its link.
     */
    public Observable<Report> getReportFullReport(String shortLink, String reportId) {
        return RestClient.getAPI().getFullReport(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(), reportId, shortLink);
    }

    public int getReportUnreadMessageCount(String reportId) {
        return PelraVioApplication.getAppComponent().chatDataModel().getUnreadMessagesForChat(reportId).size();
    }

    /**
     * Fetches the audio file (which the monitor keeps as the recording's local copy) and broadcasts
     * 2601 with the current report, whose media can then be shown again.
     */
    public void requestDownloadAudio(ReportAudio reportAudio) {
        mReportMonitor.downloadAudio(reportAudio)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> broadcastEvent(new ReportingEvent(2601, new ReportEventPayload(getCurrentReport()))),
                        e -> LogHelper.logException(e, "Audio download failed", LOG_TAG));
    }

    public Observable<JsonObject> sendWifiMeta(String reportId, WifiClassificationBody wifiMeta) {
        wifiMeta.setReportID(reportId);
        return RestClient.getAPI().sendWifiMetaOnReport(wifiMeta);
    }

    //endregion

    //region Assignments

    public Observable<List<Report>> getAssignedReports() {
        return mExternalReportManager.getAssignedReports();
    }

    public Observable<List<Report>> loadAssignedReports() {
        return mExternalReportManager.loadAssignedReports();
    }

    public void acceptReportAssignment(String reportId) {
        updateReportObserveStatus(0, reportId);
    }

    /**
     * The user's answer to an assignment: 0 accept and 2 observe make the report the current one
     * (broadcast as 2502), 1 rejects it.
     */
    public void updateReportObserveStatus(int status, String reportId) {
        Location location = LocationManager.getCurrentLocation();
        if (status == 1) {
            mExternalReportManager.rejectReport(reportId, location)
                    .subscribe(rejected -> LogHelper.log('i', LOG_TAG, "Assignment rejected: " + reportId),
                            e -> LogHelper.logException(e, "Assignment reject failed", LOG_TAG));
            return;
        }
        (status == 0 ? mExternalReportManager.acceptReport(reportId, location) : mExternalReportManager.observeReport(reportId, location))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(report -> {
                    mReportManager.injectExternalReport(report);
                    followReport(report.getReportID());
                    broadcastEvent(new ReportingEvent(2502, new ReportEventPayload(report)));
                }, e -> LogHelper.logException(e, "Assignment answer failed", LOG_TAG));
    }

    public void setGeoFenceAroundReportLocation(String reportId, Location location) {
        mGeofenceManager.setGeoFenceAroundExternalReport(reportId, location);
    }

    public Observable<List<POI>> loadPOIFromServer() {
        return RestClient.getAPI().getPOI(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken())
                .doOnNext(places -> new LocalHelper(PelraVioApplication.getAppContext()).setPOIList(places))
                .map(places -> (List<POI>) places);
    }

    //endregion

    //region Shift and overwatch

    public void clearShiftTrackingRecordsInFB() {
        mFirebase.clearShiftTracking();
    }

    /**
     * Keeps the overwatch (foreground) view on while a report is shown, as the situation screen does
     * during a shift.
     */
    public void setAutomaticOverWatchActivation(boolean mode) {
        PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .edit()
                .putBoolean("PREFS_FOREGROUND_VIEW_TAG", mode).apply();
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    //endregion

    /**
     * A push message about reports: an audio request for the current report (3016) is announced
     * here and starts the report's automatic recording, whose audio update carries its request ID;
     * a status update (6504) is applied to the current report. Every other message is handed to the
     * screens through the IntentManager, a municipal user request (6507) as the role key it carries.
     */
    public void handleIncomingMessage(int code, Bundle data) {
        IntentManagerPayload payload = new IntentManagerPayload(data);
        if (code == 3016) {
            mReportManager.setNextAudioRequestID(data.getString(ReportManager.REQUEST_ID));
            mReportManager.startRecording(true, false);
            broadcastEvent(new ReportingEvent(3016, new ReportEventPayload(payload)));
            return;
        }
        if (code == 6504) {
            mReportManager.updateReportStatus(payload.getReportID(), payload.getReportStatus());
        }
        mIntentManager.handleIntentEvent(code, code == 6507 ? new IntentManagerPayload(data.getString("Role")) : payload);
    }
}
