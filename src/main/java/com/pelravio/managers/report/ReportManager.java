/*
 * Keeps one active emergency report in memory, registers it with the server, sends later changes
 * to it (category, sub-category, audio, photo, involved amount and location), and broadcasts
 * progress and failures as numeric event codes on its own success and error buses. Creating a
 * report sends one initial request. Updates made before the server answers are held in a pending
 * list and replayed with the returned report ID once ReportCreationCallback finalizes the report.
 * Audio goes through the shared recorder, which starts automatically for ten seconds after some
 * new reports, and each valid recorded file becomes either a new report or an update. The current
 * report is cached in SnappyDB behind a shared-preferences flag so initFlow can restore it, and
 * location events from LocationManager drive automatic location updates.
 */
package com.pelravio.managers.report;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.app.awareness.ImageMeta;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.SnappyManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.model.KeyValueData;
import com.pelravio.model.Report;
import com.pelravio.model.ReportLocation;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.rest.service.ApiServiceV2;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ReportingErrorEvent;
import com.pelravio.rx.events.payload.ReportEventPayload;
import com.pelravio.rx.events.success.ReportingEvent;
import com.pelravio.util.Converter;
import com.pelravio.util.GoodVibrations;
import com.pelravio.util.LogHelper;
import com.pelravio.util.SmsManager;
import com.snappydb.SnappydbException;

import java.io.FileInputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Completable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Success events go out on the success bus and failures on the error bus inherited from
 * EventBroadcaster. The constructor also listens to both buses, so a close that was put off for a
 * recording finishes when the server answers.
 */
public class ReportManager extends EventBroadcaster<ReportingEvent, ReportingErrorEvent> implements ReportingState {

    /**
     * The update codes also serve as reportAction values in executeUpdateReport.
     */
    public static final int CODE_NEW_REPORT_CATEGORY = 1,
            CODE_NEW_REPORT_RECORDING = 2,
            CODE_NEW_REPORT_ARCHIVED = 9,
            CODE_UPDATE_REPORT_AUDIO = 3,
            CODE_UPDATE_REPORT_PHOTO = 4,
            CODE_UPDATE_REPORT_CATEGORY = 5,
            CODE_UPDATE_REPORT_SUB_CATEGORY = 6,
            CODE_UPDATE_REPORT_INVOLVED_AMOUNT = 7,
            CODE_UPDATE_REPORT_LOCATION = 8;

    /**
     * These are the keys under which KeyValueData carries the value of a request. AUDIO_PATH and
     * PHOTO_PATH hold the same digits as CODE_UPDATE_REPORT_AUDIO and CODE_UPDATE_REPORT_PHOTO.
     */
    private static final String
            LOCATION = "Location",
            CATEGORY_ID = "EmergencyCatID",
            SUB_CATEGORY_ID = "EmergencySubCatID",
            AUDIO_PATH = "3",
            PHOTO_PATH = "4",
            INVOLVED_AMOUNT = "InvolvedAmountID",
            LOG_TAG = "ReportManager";

    public static final String REPORT_ID = "ReportID";
    public static final String REQUEST_ID = "RequestID";
    /**
     * Marks a report that was built locally but has no server ID yet. getCurrentReportID returns
     * it when there is no report, isDefaultReport tests for it, and a cached report holding it is
     * thrown away on restore.
     */
    private static final String DEFAULT_REPORT_ID = "0";

    /**
     * Category ID set on reports created from a recording alone, and restored by
     * resetReportClassification.
     */
    private static final String GENERAL_CAT_ID = "7";
    /**
     * Category ID set on reports created with CODE_NEW_REPORT_ARCHIVED.
     */
    private static final String ARCHIVED_CAT_ID = "73";

    private final LocationManager mLocationManager;
    private final ReportDataModel reportModel;
    private final SmsManager mSmsManager;

    private final AudioRecorderNew mAudioRecorder;

    /**
     * Initial creation request kept while the session is invalid or the device is offline.
     * sendReportIfPending retries it, and sendInitialReport sets it back to null once the request
     * is subscribed.
     */
    private ReportRequestData mPendingInitialReportRequest;
    /**
     * Updates that could not be sent yet. executeSendPendingUpdates replays them with the server
     * report ID. The list stays null until initMaps runs.
     */
    private ArrayList<ReportRequestData> mPendingUpdates;

    /**
     * Keyed by the update time in milliseconds. initMaps replaces both arrays with empty ones for
     * every new, cached or injected report.
     */
    private LongSparseArray<KeyValueData> mReportDataUpdates;
    private LongSparseArray<Location> mReportLocationUpdates;

    private final ConnectivityManager mConnectivityManager;
    private final Context mContext;
    private final UserState mUserState;
    private final GlobalData mGlobalData;

    private Report mCurrentReport;
    /**
     * Placeholder address text until Converter.extractGeocode or ReportGeoCodingTask supplies a
     * real one.
     */
    private String mCurrentReportGeocode = "No address found.";

    /**
     * mReportSent becomes true once the initial request is subscribed, and mReportRegistered once
     * the server has returned a report ID. While the first is true and the second false,
     * sendReportData queues updates instead of sending them. clearCurrentReport resets both.
     */
    private boolean mReportSent = false, mReportRegistered = false;
    enum LOCATION_META_SOURCE {init, manual, auto};

    /**
     * Formats accuracy and speed with at most three decimals and US symbols, so the separator is
     * always a dot whatever the device locale. For example, 12.34567 becomes "12.346" and 5.0
     * becomes "5".
     */
    private DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Location fixes taken at or before this time pass isNewLocationValidForReAutoUpdate. While it
     * is unset (0), only fixes with a time of 0 or less pass.
     */
    private long automaticUpdateEndTime;

    /**
     * Subscription for the ten-second window started by recordAuto. While it is live, a stop
     * request only cancels the subscription and leaves the recorder running.
     */
    Subscription audioAutoRecordCancellationSubscription;

    /**
     * Request ID attached to the next audio update only. executeUpdateReport sets it back to null
     * after using it.
     */
    private String nextAudioRequestID;
    /**
     * Set by closeCurrentReport when a recording was running at close. The bus listeners in the
     * constructor then call clear on the next creation or update answer, or on the next failure.
     */
    private boolean isShouldPostponeCloseDueToRecord;


    /**
     * Marker for int parameters that take the CODE_ constants. It has no value list, so it limits
     * nothing at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportingActions {}

    public void setReAutomaticUpdateEndTime(long automaticUpdateEndTime) {
        this.automaticUpdateEndTime = automaticUpdateEndTime;
    }

    public void setNextAudioRequestID(String nextAudioRequestID) {
        this.nextAudioRequestID = nextAudioRequestID;
    }

    public String getNextAudioRequestID() {
        return this.nextAudioRequestID;
    }

    private ChatManagerV2 chatManagerV2;
    private UserManager userManager;
    /**
     * Instantiates a new Report manager for registering new reports.
     *
     * @param reportModel the report data model
     * @param connectivityManager the application connectivity state manager
     * @param userState the application user credentials state manager
     * @param smsManager the manger for transmitting SMS
     */

    @Inject
    public ReportManager(ReportDataModel reportModel,
                  ConnectivityManager connectivityManager,
                  UserState userState,
                  SmsManager smsManager,
                  LocationManager locationManager,
                  AudioRecorderNew audioRecorder,
                  ChatManagerV2 chatManagerV2, UserManager userManager) {
        // The context comes from the application and not from an injected parameter, so it
        // outlives any single screen.
        this.chatManagerV2 = chatManagerV2;
        this.userManager = userManager;
        mContext = PelraVioApplication.getAppContext();
        this.reportModel = reportModel;

        mConnectivityManager = connectivityManager;
        mUserState = userState;
        mSmsManager = smsManager;
        mLocationManager = locationManager;

        // Process-wide singleton that holds the trial-mode, video-mode and involved-amount lookups
        // used below.
        mGlobalData = GlobalData.getInstance();

        mAudioRecorder = audioRecorder;

        LogHelper.log('i', LOG_TAG, "Report Manager online!");

        // Code 3001 comes from ReportCreationCallback and 3002 from ReportUpdateCallback. When a
        // close was put off for a recording, the first such answer completes it.
        getEventBus().subscribe(reportingEvent -> {
            int eventCode = reportingEvent.getCode();
            if (eventCode == 3001 || eventCode == 3002) {
                if (isShouldPostponeCloseDueToRecord) {
                    clear();
                }
            }
        });

        // Codes 300 and 301 are creation failures and 303 and 304 are update failures. A close
        // that was put off also completes on failure, so the report is cleared even when the
        // upload fails.
        getErrorBus().subscribe(reportingErrorEvent -> {
            switch (reportingErrorEvent.getCode()) {
                case 300:
                case 301:
                case 303:
                case 304:
                    if (isShouldPostponeCloseDueToRecord) {
                        clear();
                    }
                    break;
            }
        });

        // Handled on the main thread, only for code 4000, and only when this user owns the current
        // report and its manual added time is 0. Of the paths shown, only the archived one sets
        // that time. Both checks are tried in order, and the first may increment the report's
        // counter as a side effect.
        locationManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(locationEvent -> {
            if (locationEvent.getCode() == 4000) {
                if (mCurrentReport != null && isReportOwner(mCurrentReport) && mCurrentReport.getManualAddedTime() == 0) {
                    Location newLoc = locationEvent.getData().getLocation();
                    if (isNewLocationValidForAutoUpdate(mCurrentReport, newLoc)) {
                        executeReportLocationUpdate(newLoc, false);
                    } else if (isNewLocationValidForReAutoUpdate(newLoc)) {
                        executeReportLocationUpdate(newLoc, false);
                    }
                }
            }
        });
    }

    private boolean isReportOwner(Report report) {
        // Compares the report's reporter ID with the signed-in user's ID, calling equals on the
        // report's value.
        return report.getReporterID().equals(mUserState.getUserReporterID());
    }

    /**
     * Example with the report added at t=0 ms: a fix at 200,000 ms is rejected (past 3 minutes)
     * and a fix at -70,000 ms is rejected (over 1 minute before). An accepted fix must also be at
     * most 60 s newer than the report's current location. The first three fixes that get that far
     * are accepted whatever their accuracy. After that, a fix is accepted only if its accuracy
     * value is no larger than the current one: 15 m against 20 m passes, 25 m fails.
     */
    private boolean isNewLocationValidForAutoUpdate(Report currentReport, Location newLocation) {
        Location currentLocation = currentReport.getLocation();
        if (newLocation.getTime() - currentReport.getAddedTimeMilliseconds() > 3*60*1000) {
            return  false;
        }
        if (newLocation.getTime() - currentReport.getAddedTimeMilliseconds() < -60_000) {
            return false;
        }
        if (newLocation.getTime() - currentLocation.getTime() > 60_000) {
            return false;
        }
        // The counter lives on the Report itself, so it is saved and cached with the report and is
        // not reset by this class.
        if (currentReport.getAutoInitialLocationUpdateCounter() < 3) {
            currentReport.setAutoInitialLocationUpdateCounter(currentReport.getAutoInitialLocationUpdateCounter()+1);
            return true;
        }
        if (newLocation.getAccuracy() - currentLocation.getAccuracy() > 70) {
            return false;
        }
        if (newLocation.getAccuracy() > currentLocation.getAccuracy()) {
            return false;
        }
        return true;
    }

    private boolean isNewLocationValidForReAutoUpdate(Location location) {
        // Example: with an end time of 10,000 ms, a fix at 9,999 or 10,000 passes and a fix at
        // 10,001 fails.
        return automaticUpdateEndTime - location.getTime() >= 0;
    }

    /**
     * Initialize the report manger flow.
     */
    public void initFlow() {
        // Restores a cached report, if the preference flag says one was saved, and broadcasts 3005
        // when it has a server ID.
        checkForCachedReport();
    }


    /**
     * Passes null for the manual date, place name and metadata. Those are read only by the
     * archived path and the metadata step.
     */
    public void createNewReport(@ReportingActions int reportAction, String reportData, Location location) {
        executeCreateNewReport(reportAction, reportData, location, null, null, null);
    }

    void updateReportWithMeta(@ReportingActions int reportAction, String reportData, ImageMeta imageMeta) {
        executeUpdateReport(reportAction, reportData, imageMeta);
    }
    
    void updateReport(@ReportingActions int reportAction, String reportData) {
        executeUpdateReport(reportAction, reportData, null);
    }
    
    /**
     * A location sent from here is tagged "manual" in its metadata, so the device-only fields are
     * left out.
     */
    void updateReportLocation(Location location) {
        executeReportLocationUpdate(location, true);
    }


    /**
     * stop early auto stop record
     * @return true if record was auto started and canceled
     */

    private boolean optAutoRecordStop() {
        // Returns true only when the auto-record window was still live. Cancelling it unsubscribes
        // the ten-second delay but does not touch the recorder.
        boolean isAutoRecordCanceled = false;

        if (audioAutoRecordCancellationSubscription != null && !audioAutoRecordCancellationSubscription.isUnsubscribed()) {
            audioAutoRecordCancellationSubscription.unsubscribe();
            audioAutoRecordCancellationSubscription = null;
            isAutoRecordCanceled = true;
        }

        return isAutoRecordCanceled;
    }

    boolean isAudioRecordInProgress() {
        return mAudioRecorder.isRecording();
    }

    void optStopRecording() {
        optStopRecording(true);
    }

    /**
     * stop any early record before closing the report
     */
    private boolean optStopRecording(boolean doBroadcast) {
        // Returns true whenever the recorder was running, even when only the auto window was
        // cancelled and nothing was uploaded. closeCurrentReport uses this to decide whether to
        // wait before clearing.
        boolean isRecordInProgress = mAudioRecorder.isRecording();

        // if record is in progress and no auto record was interrupted - stop and send what you have
        if (isRecordInProgress && !optAutoRecordStop()) {
            stopAndSendRecording(null, doBroadcast);
        }

        return isRecordInProgress;
    }

    /**
     * A manual start always records. An automatic start is skipped while GlobalData reports video
     * mode.
     */
    void startRecording(boolean startAutomatically, boolean isManual) {
        if (isManual) {
            record(startAutomatically);
        } else if (!GlobalData.getInstance().isReportVideoModeMode()) {
            record(startAutomatically);
        }
    }

    private void record(boolean startAutomatically) {
        // A second start while already recording broadcasts error 317 and leaves the running
        // recording as it is.
        if (mAudioRecorder.isRecording()) {
            broadcastError(new ReportingErrorEvent(317));
            return;
        }

        // When the recorder emits, 3011 is broadcast on the main thread, carrying whether the
        // start was automatic, and the device vibrates.
        mAudioRecorder.startRecord(AudioRecorderNew.RecordType.REPORT).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            LogHelper.log('e', LOG_TAG, "DEVLOG STARTING RECORDING FROM CB");

            broadcastEvent(new ReportingEvent(3011, new ReportEventPayload(startAutomatically)));
            GoodVibrations.vibrate().ok();

            // if auto record sequence initiated after report creation
            if (startAutomatically) {
                final long AUTO_CALL_AUDIO_REC_SECONDS = 10;

                // A ten-second timer ticking each second. On finish it calls the one-argument
                // stopAndSendRecording, which stops the recorder only when the auto-record
                // subscription is no longer live; otherwise it only cancels that subscription.
                new CountDownTimer(AUTO_CALL_AUDIO_REC_SECONDS * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // if record was not stopped manually stop and send it normally
                        stopAndSendRecording(LocationManager.getCurrentLocation());
                    }
                }.start();
            }

        }, e -> {
            // On a failed start, the recorder is stopped, 311 is broadcast and an error vibration
            // is played, so the UI does not stay in a recording state.
            LogHelper.logException(new Exception(e), "record start failed", LOG_TAG);
            LogHelper.log('e', LOG_TAG, "recording start failed");
            broadcastError(new ReportingErrorEvent(311));
            mAudioRecorder.stopRecord();
            GoodVibrations.vibrate().err();
        });
    }
    /**
     * If the auto window is still live, this cancels it and returns without stopping the recorder.
     * Otherwise it stops the recording, sends it and broadcasts 3012.
     */
    void stopAndSendRecording(Location location) {
        if (this.audioAutoRecordCancellationSubscription != null && !this.audioAutoRecordCancellationSubscription.isUnsubscribed()) {
            this.audioAutoRecordCancellationSubscription.unsubscribe();
            this.audioAutoRecordCancellationSubscription = null;
        } else {
            stopAndSendRecording(location,true);
        }
    }
    private void stopAndSendRecording(Location location, boolean doBroadcast) {
           // A running chat recording is handed to the chat manager with the current report's ID
           // instead of being uploaded here.
           if (this.mAudioRecorder.isRecording() && this.mAudioRecorder.getRecordType() == AudioRecorderNew.RecordType.CHAT) {
               this.chatManagerV2.stopAndSendChatAudioRecording(this.mCurrentReport.getReportID());
           } else {
                if (!this.mAudioRecorder.isRecording()) {
                    LogHelper.logException(new IllegalStateException("no audio record in progress"), "bad request for stopping audio record", LOG_TAG);
                } else {
                    //Stop and send voice data to service according to the current report ID
                    mAudioRecorder.stopRecord().onBackpressureBuffer().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        String audioFile = mAudioRecorder.getFilePath();

                        if (doBroadcast) {
                            broadcastEvent(new ReportingEvent(3012));
                        }

                        // A file that fails audioValid is dropped after a log line. With a current
                        // report it becomes an audio update, otherwise a new recording-only report
                        // at the given location.
                        if (audioValid(audioFile)) {
                            if (this.mCurrentReport != null) {
                                //if there is a current report, just update this report
                                this.executeUpdateReport(CODE_UPDATE_REPORT_AUDIO, audioFile, null);
                            } else {
                                //Create new Report
                                this.executeCreateNewReport(CODE_NEW_REPORT_RECORDING, audioFile, location, null, null, null);
                            }
                        }

                    }, e -> {
                        LogHelper.logException(new Exception(e), "record stop failed", LOG_TAG);
                        e.printStackTrace();
                        LogHelper.log('e', LOG_TAG, "DEVLOG recording stop failed " + e.getMessage());
                        broadcastError(new ReportingErrorEvent(311));
                    });

                }
            }
    }


    /**
     * A file counts as valid only if MediaPlayer can prepare it from its file descriptor. The
     * player and stream are released on both paths, and a null path returns false without opening
     * anything.
     */
    private boolean audioValid (String audioFile) {
        if (audioFile != null) {
            MediaPlayer mp = null;
            FileInputStream fileIpSt = null;
            try {
                mp = new MediaPlayer();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                fileIpSt = new FileInputStream(audioFile);
                mp.setDataSource(fileIpSt.getFD());
                mp.prepare();

                mp.release();
                fileIpSt.close();
                return true;
            } catch (Exception e) {
                LogHelper.log('e', "NewReportAudioUpdate", "Error loading audio file, possibly corrupted " + e.getMessage());
                if (mp != null) {
                    mp.release();
                }
                if (fileIpSt != null) {
                    try {
                        fileIpSt.close();
                    } catch (Exception ignored) {
                    }
                }
                return false;
            }
        }
        LogHelper.log('e', "NewReportAudioUpdate", "Error loading audio file, path missing");
        return false;
    }

    /**
     * Starts a non-manual recording, so nothing records in video mode, and opens a ten-second
     * window. While the window is live, stop requests only cancel it and recording continues.
     */
    private void recordAuto() {
        startRecording( true, false);

        this.audioAutoRecordCancellationSubscription = Completable.complete()
                .doOnUnsubscribe(() -> {
                })
                .delay(10, TimeUnit.SECONDS)
                .subscribe(() -> LogHelper.log('d', LOG_TAG,"auto record for 10 sec completion"),
                        e -> LogHelper.log('e', LOG_TAG, e.getMessage()));
    }

    /**
     * Takes credentials from the user state. LocationX holds the latitude and LocationY the
     * longitude. With a null location every location field is left at its default.
     */
    private Report initReport(Location location) {
        Report report = new Report();
        report.setReporterID(mUserState.getUserReporterID());
        report.setLoginToken(mUserState.getUserLoginToken());
        if (location != null) {
            report.setLocationX(location.getLatitude());
            report.setLocationY(location.getLongitude());
            report.setLocationSource(location.getProvider());
            report.setLocationTime(location.getTime());
            report.setLocationAccuracy(location.getAccuracy());
        }
        return report;
    }

    /**
     * Every change of the current report, including clearing it, goes through here, so
     * LocationManager always knows whether a report is active.
     */
    private Report setCurrentReport(Report report) {
        mCurrentReport = report;
        mLocationManager.notifyReportActive(mCurrentReport != null);
        return mCurrentReport;
    }


    /**
     * Replacing the collections drops any updates still queued for the previous report.
     */
    private void initMaps() {
        mReportDataUpdates = new LongSparseArray<>();
        mReportLocationUpdates = new LongSparseArray<>();
        mPendingUpdates = new ArrayList<>();
    }

    /**
     * Builds a new report locally, broadcasts it as 3003 and then sends the initial request.
     * Updates made before the server answers are queued by sendReportData.
     */
    public void executeCreateNewReport(@ReportingActions int reportAction, String reportData, Location location,
                                       Date manualDate, String archivedPlaceName, JSONObject metaData) {
        // Resets the sent, registered and postpone flags before building the new report, so checks
        // against the old report cannot carry over.
        clearCurrentReport();
        long initTime = System.currentTimeMillis();
        initMaps();
        setCurrentReport(initReport(location));
        mCurrentReport.setAddedTimeMilliseconds(initTime);
        mCurrentReport.setTraining(this.mGlobalData.isTrialMode());

        //Async task, should be sent to a doInBackground() method
        new ReportGeoCodingTask().execute(mCurrentReport);

        ReportRequestData reportRequestData;

        KeyValueData keyValueData;

        // reportData is a category ID for the category and archived codes, and an audio file path
        // for the recording code.
        keyValueData  = new KeyValueData(reportData);

        //Creates request Data according to the specified REPORT_CATEGORY
        if (reportAction == CODE_NEW_REPORT_CATEGORY) {
            keyValueData.setKey(CATEGORY_ID);
            reportRequestData = new ReportRequestData(reportAction, keyValueData);
            mCurrentReport.setEmergencyCatID(reportData);

            if (EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.RECORD_AUDIO)) {
                //StartRecording
                recordAuto();
            }

        } else if (reportAction == CODE_NEW_REPORT_RECORDING) {
            // The audio file is attached under the recording field name, and the category becomes
            // the general one, since none was chosen.
            keyValueData.setKey(AUDIO_PATH);
            reportRequestData = new ReportRequestData(reportAction, keyValueData);
            mCurrentReport.setEmergencyCatID(GENERAL_CAT_ID);
            RestClient.getAPI();
            reportRequestData.setFile(reportData, ApiServiceV2.RECORDING_FIELD_NAME);
            LogHelper.log('i', LOG_TAG, "New STT report initialized.");
        } else if (reportAction == CODE_NEW_REPORT_ARCHIVED) {
            keyValueData.setKey(CATEGORY_ID);
            reportRequestData = new ReportRequestData(reportAction, keyValueData);
            mCurrentReport.setEmergencyCatID(ARCHIVED_CAT_ID);
            mCurrentReport.setManualAddedTime(manualDate.getTime());
            mCurrentReport.setPlaceName(archivedPlaceName);
            LogHelper.log('i', LOG_TAG, "New archived report initialized.");

            if (EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.RECORD_AUDIO)) {
               recordAuto();
            }
        } else {
            // Any other code returns here, after the previous report has been cleared and a new
            // one set as current and passed to geocoding.
            return;
        }

        // Parameters are the Report's fields, as mapped by Converter.pojoToMap, plus the location
        // metadata as a JSON string tagged with the source "init".
        reportRequestData.getParams().putAll(parseReportToParams(mCurrentReport));
        JSONObject locationMetaData = getLocationMetaData(location, LOCATION_META_SOURCE.init);
        reportRequestData.getParams().put("location", locationMetaData.toString());

        // A provider such as "Place-ID-abc" gives the placeId "abc", because substring(9) skips
        // the nine-character prefix. Any other provider adds no placeId.
        if (location.getProvider() != null) {
            String placeId = "";
            String provider = location.getProvider();
            if (provider.startsWith("Place-ID-")) {
                placeId = provider.substring(9);
            }
            if (!placeId.isEmpty()) {
                reportRequestData.getParams().put("placeId", placeId);
            }
        }

        if (metaData != null) {
            reportRequestData.getParams().put("MetaData", metaData.toString());
        }

        // The ID stays "0" until ReportCreationCallback copies in the server's ID. The media lists
        // start empty so later answers can fill them.
        mCurrentReport.setAddedTime(new Date(initTime));
        mCurrentReport.setReportID(DEFAULT_REPORT_ID);
        mCurrentReport.setActive(true);
        mCurrentReport.setReportAudios(new ArrayList<>());
        mCurrentReport.setReportImages(new ArrayList<>());
        mCurrentReport.setReportLocations(new ArrayList<>());
        mCurrentReport.setReporter(mUserState.getUserData());

        // Takes the address LocationManager already holds, which ReportGeoCodingTask may overwrite
        // when it finishes.
        mCurrentReportGeocode = Converter.extractGeocode(LocationManager.getCurrentAddress());
        mCurrentReport.setAddress(mCurrentReportGeocode);

        ReportLocation newLocation = getReportLocation(locationMetaData);
        ArrayList<ReportLocation> reportLocations = new ArrayList<>();
        reportLocations.add(newLocation);
        mCurrentReport.setReportLocations(reportLocations);

        // Broadcast before the request goes out, so listeners see the local report even while the
        // request is queued offline.
        broadcastEvent(new ReportingEvent(3003, new ReportEventPayload(mCurrentReport)));
        sendInitialReport(reportRequestData);
    }

    /**
     * Copies only fields that are present and not zero or empty, except Speed and Altitude, which
     * are copied even when zero. Accuracy and Speed were stored as formatted strings, and
     * getDouble parses them back. If parsing fails, fields set before the failure are kept.
     */
    private ReportLocation getReportLocation(JSONObject locationMetaData) {
        ReportLocation reportLocation = new ReportLocation();
        try {
            if (locationMetaData.has("Source") && !TextUtils.isEmpty(locationMetaData.getString("Source"))) {
                reportLocation.setSource(locationMetaData.getString("Source"));
            }
            if (locationMetaData.has("LocationTime") && locationMetaData.getLong("LocationTime") != 0) {
                reportLocation.setLocationTime(locationMetaData.getLong("LocationTime"));
            }
            if (locationMetaData.has("LocationX") && locationMetaData.getDouble("LocationX") != 0) {
                reportLocation.setLocationX(locationMetaData.getDouble("LocationX"));
            }
            if (locationMetaData.has("LocationY") && locationMetaData.getDouble("LocationY") != 0) {
                reportLocation.setLocationY(locationMetaData.getDouble("LocationY"));
            }
            if (locationMetaData.has("Accuracy") && locationMetaData.getDouble("Accuracy") != 0) {
                reportLocation.setAccuracy(locationMetaData.getDouble("Accuracy"));
            }
            if (locationMetaData.has("RequestAccuracy") && !TextUtils.isEmpty(locationMetaData.getString("RequestAccuracy"))) {
                reportLocation.setRequestAccuracy(locationMetaData.getString("RequestAccuracy"));
            }
            if (locationMetaData.has("Course") && locationMetaData.getDouble("Course") != 0) {
                reportLocation.setCourse(locationMetaData.getDouble("Course"));
            }
            if (locationMetaData.has("Speed")) {
                reportLocation.setSpeed(locationMetaData.getDouble("Speed"));
            }
            if (locationMetaData.has("Altitude")) {
                reportLocation.setAltitude(locationMetaData.getDouble("Altitude"));
            }
            if (locationMetaData.has("Vaccuracy") && locationMetaData.getDouble("Vaccuracy") != 0) {
                reportLocation.setVaccuracy(locationMetaData.getDouble("Vaccuracy"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reportLocation;
    }

    /**
     * Sends only when online and the session is valid. Otherwise the request is kept in
     * mPendingInitialReportRequest and sendReportIfPending retries it.
     */
    private void sendInitialReport(ReportRequestData reportRequestData) {
        if (mConnectivityManager.isConnectionAvailable() && mUserState.isSessionValid()) {
            LogHelper.log('i', LOG_TAG, "Sending report data...");
            ReportingRequestFactory.buildReportingRequest(reportRequestData)
                    .onBackpressureBuffer() // Buffer whats coming, released when the app subscribes (ReportCreationCallback)
                    .subscribe(new ReportCreationCallback(reportRequestData));
            mReportSent = true;
            mPendingInitialReportRequest = null;
        } else {
            LogHelper.log('i', LOG_TAG, "Session not yet validated, queueing report request.");
            mPendingInitialReportRequest = reportRequestData;
        }
    }

    /**
     * Synchronized so concurrent callers do not send the same pending request twice through this
     * method. The initial request takes precedence, and queued updates go out only when there is
     * none.
     */
    public synchronized void sendReportIfPending() {
        if (!mUserState.isSessionValid()) {
            LogHelper.logException(new IllegalStateException("Session is not valid (yet)"), "Can't send pending report if session with not validated session", LOG_TAG);
            return;
        }

        if (mPendingInitialReportRequest != null) {
            LogHelper.log('i', LOG_TAG, "Sending initial report (pending)");
            sendInitialReport(mPendingInitialReportRequest);
        } else {
            LogHelper.log('i', LOG_TAG, "Sending queued up report updates (pending)");
            sendPendingUpdates();
        }

    }


    /**
     * Builds a separate Report that carries only credentials, ID, training flag and update time,
     * plus the fields each action sets. The request therefore holds just those values, while
     * category changes are also applied to the current report.
     */
    private void executeUpdateReport(@ReportingActions int reportAction, String reportData, ImageMeta imageMeta) {
        LogHelper.log('i', LOG_TAG, "Updating report...");
        ReportRequestData reportRequestData = null;
        KeyValueData keyValueData;
        Long updateTime = System.currentTimeMillis();

        if (mCurrentReport != null) {
            mCurrentReport.setUpdatedTimeMilliseconds(updateTime);
        }

        Report updatedReport = new Report();
        updatedReport.setReporterID(mUserState.getUserReporterID());
        updatedReport.setLoginToken(mUserState.getUserLoginToken());

        if (mCurrentReport != null) {
            updatedReport.setReportID(mCurrentReport.getReportID());
            updatedReport.setTraining(mCurrentReport.getTraining());
        }

        updatedReport.setUpdatedTimeMilliseconds(updateTime);

        keyValueData = new KeyValueData(reportData);

        switch (reportAction) {
            // The audio file is attached under the recording field name. nextAudioRequestID is
            // used once and then cleared.
            case CODE_UPDATE_REPORT_AUDIO: {
                keyValueData.setKey(AUDIO_PATH);
                reportRequestData = new ReportRequestData(reportAction, keyValueData);
                RestClient.getAPI();
                reportRequestData.setFile(reportData, ApiServiceV2.RECORDING_FIELD_NAME);
                if (nextAudioRequestID != null && !nextAudioRequestID.isEmpty()) {
                    reportRequestData.addRequestID(nextAudioRequestID);
                    nextAudioRequestID = null;
                }
                break;
            }
            // Image metadata becomes extra parameters, and its coordinates are set on the update
            // report so they are sent with the photo.
            case CODE_UPDATE_REPORT_PHOTO: {
                keyValueData.setKey(PHOTO_PATH);
                reportRequestData = new ReportRequestData(reportAction, keyValueData);
                if (imageMeta != null) {
                    reportRequestData.getParams().putAll(parseImageMetaToParams(imageMeta));
                    updatedReport.setLocationX(imageMeta.getLocationX());
                    updatedReport.setLocationY(imageMeta.getLocationY());
                }
                RestClient.getAPI();
                reportRequestData.setFile(reportData, ApiServiceV2.IMAGE_FIELD_NAME);
                break;
            }
            case CODE_UPDATE_REPORT_CATEGORY: {
                keyValueData.setKey(CATEGORY_ID);
                reportRequestData = new ReportRequestData(reportAction, keyValueData);
                if (mCurrentReport != null) {
                    mCurrentReport.setEmergencyCatID(reportData);
                }
                updatedReport.setEmergencyCatID(reportData);
                break;
            }
            case CODE_UPDATE_REPORT_SUB_CATEGORY: {
                keyValueData.setKey(SUB_CATEGORY_ID);
                reportRequestData = new ReportRequestData(reportAction, keyValueData);
                if (mCurrentReport != null) {
                    mCurrentReport.setEmergencySubCatID(reportData);
                }
                updatedReport.setEmergencySubCatID(reportData);
                break;
            }
            // The value sent is the ID that GlobalData looks up for the given amount, stored under
            // the same key that keyValueData uses.
            case CODE_UPDATE_REPORT_INVOLVED_AMOUNT: {
                keyValueData.setKey(INVOLVED_AMOUNT);
                reportRequestData = new ReportRequestData(reportAction, keyValueData);
                String involvedId = mGlobalData.getNumberOfInvolvedID(reportData);
                reportRequestData.getParams().put(INVOLVED_AMOUNT, involvedId);
                break;
            }
            // An unknown code returns here. The current report's update time has already been
            // changed but nothing is saved or sent.
            default:
                return;
        }
        // Save report locally.
        if (mCurrentReport != null) {
            saveReport(mCurrentReport);
        }
        if (mReportDataUpdates != null) {
            mReportDataUpdates.put(updateTime, keyValueData);
        }
        LogHelper.log('i', LOG_TAG, "Report updated locally.");

        // Parse updated report to params
        reportRequestData.getParams().putAll(parseReportToParams(updatedReport));
        sendReportData(reportRequestData);
    }

    /**
     * Applies the fix to the current report and appends a ReportLocation, then saves the report
     * and sends an update whose location metadata is tagged "manual" or "auto". This needs a
     * current report and arrays created by initMaps.
     */
    private void executeReportLocationUpdate(Location location, boolean isManual) {
        LogHelper.log('i', LOG_TAG, "Updating report location...");
        Long updateTime = System.currentTimeMillis();
        mCurrentReport.setUpdatedTimeMilliseconds(updateTime);
        mCurrentReport.setLocationX(location.getLatitude());
        mCurrentReport.setLocationY(location.getLongitude());
        mCurrentReport.setLocationTime(location.getTime());
        mCurrentReport.setLocationAccuracy(location.getAccuracy());

        Report updatedReport = new Report();
        updatedReport.setReporterID(mUserState.getUserReporterID());
        updatedReport.setLoginToken(mUserState.getUserLoginToken());
        updatedReport.setReportID(mCurrentReport.getReportID());
        updatedReport.setTraining(mCurrentReport.getTraining());
        updatedReport.setUpdatedTimeMilliseconds(updateTime);
        updatedReport.setLocationX(location.getLatitude());
        updatedReport.setLocationY(location.getLongitude());
        updatedReport.setLocationTime(location.getTime());

        ReportRequestData requestData = new ReportRequestData(CODE_UPDATE_REPORT_LOCATION);

        JSONObject locationMetaData = getLocationMetaData(location, isManual ? LOCATION_META_SOURCE.manual : LOCATION_META_SOURCE.auto);
        ReportLocation newLocation = getReportLocation(locationMetaData);
        mCurrentReport.addReportLocation(newLocation);

        //Async task, should be sent to a doInBackground() method
        new ReportGeoCodingTask().execute(mCurrentReport);

        // Save report locally.
        saveReport(mCurrentReport);
        mReportLocationUpdates.put(updateTime, location);
        LogHelper.log('i', LOG_TAG, "Report updated locally.");

        // Parse updated report to params
        requestData.getParams().putAll(parseReportToParams(updatedReport));
        requestData.getParams().put("location", locationMetaData.toString());
        sendReportData(requestData);
    }

    private Map<String, String> parseReportToParams(Report report) {
        return Converter.pojoToMap(report);
    }

    private Map<String, String> parseImageMetaToParams(ImageMeta imageMeta) {
        return Converter.pojoToMap(imageMeta);
    }

    /**
     * Queues when the initial request was sent but not yet answered, when the session is invalid,
     * or when offline. For example, with sent true and registered false the update waits. An
     * injected report has sent false, so its updates go out immediately when online.
     */
    private void sendReportData(ReportRequestData req) {
        if ((mReportSent && !mReportRegistered) || !(mUserState.isSessionValid()) || !(mConnectivityManager.isConnectionAvailable())) {
            mPendingUpdates.add(req);
            LogHelper.log('i', LOG_TAG, "Report not registered yet, update pending...");
        } else {
            LogHelper.log('i', LOG_TAG, "Sending report data...");
            ReportingRequestFactory.buildReportingRequest(req)
                    .onBackpressureBuffer()
                    .subscribe(new ReportUpdateCallback(req));
        }
    }

    /**
     * The registered flag is set before pending updates are flushed, so sendReportData sends them
     * instead of queueing them again. A server sub-category is taken only when none was set
     * locally.
     */
    private void finalizeInitialReport(Report report) {
        LogHelper.log('i', LOG_TAG, "Report registered with report ID: " + report.getReportID());

        if (mCurrentReport != null) {
            mCurrentReport.setReportID(report.getReportID());
            mCurrentReport.setReportStatusID(report.getReportStatusID());
            if (report.getEmergencyCatID() != null) {
                mCurrentReport.setEmergencyCatID(report.getEmergencyCatID());
            }

            if (mCurrentReport.getEmergencySubCatID() == null && report.getEmergencySubCatID() != null) {
                mCurrentReport.setEmergencySubCatID(report.getEmergencySubCatID());
            }

            mReportRegistered = true;
            saveReport(mCurrentReport);
            sendPendingUpdates();

            // When the server returns a link, it is stored on the report and
            // userManager.sendReportLinkSms is called with it, after the pending updates are
            // flushed.
            if (report.getLink() != null) {
                mCurrentReport.setLink(report.getLink());
                userManager.sendReportLinkSms(report.getLink());
                LogHelper.log('i', LOG_TAG, "sent sms");
            }
        } else {
            LogHelper.log('i', LOG_TAG, "Current report is already empty...");
        }
    }

    /**
     * Flushes only for a registered report, or when no initial request was sent or is pending, as
     * for an injected report, and only when the queue is not empty.
     */
    private void sendPendingUpdates() {
        if (mCurrentReport != null && (mReportRegistered || (!mReportSent && mPendingInitialReportRequest == null)) && mPendingUpdates != null && mPendingUpdates.size() > 0) {
            LogHelper.log('i', LOG_TAG, "Pending report updates found.");
            executeSendPendingUpdates(mCurrentReport.getReportID());
        } else {
            LogHelper.log('i', LOG_TAG, "No updates found or unable to send update");
        }
    }

    /**
     * Works on a copy and clears the list first, so updates that sendReportData queues again go
     * into the emptied list without changing the list being looped over.
     */
    private void executeSendPendingUpdates(String reportID) {
        LogHelper.log('i', LOG_TAG, "Sending all pending report updates...");
        List<ReportRequestData> pendingUpdateClone = new ArrayList<>(mPendingUpdates);
        mPendingUpdates.clear();

        for (ReportRequestData reportRequestData : pendingUpdateClone) {
            reportRequestData.addReportID(reportID);
            LogHelper.log('i', LOG_TAG, "Sending update #" + pendingUpdateClone.indexOf(reportRequestData));
            sendReportData(reportRequestData);
        }
    }

    /**
     * Changes only the in-memory report. Nothing is saved or sent.
     */
    public void resetReportClassification() {
        mCurrentReport.setEmergencyCatID(GENERAL_CAT_ID);
        mCurrentReport.setEmergencySubCatID(null);
    }

    public void requestUpdateReportClassification(String categoryId,
                                                  String subCategoryId,
                                                  boolean accepted,
                                                  String classificationId) {

        // Sends the accepted flag and classification ID for the current report ID, or "0" when
        // there is none. Success broadcasts 3006, and 310 is the error event handed to
        // safeSubscribe.
        RestClient.getAPI().updateClassification(mUserState.getUserReporterID(), mUserState.getUserLoginToken(), getCurrentReportID(), accepted, classificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(safeSubscribe(httpResponse -> broadcastEvent(new ReportingEvent(3006)),
                        new ReportingErrorEvent(310)));
    }

    /**
     * Local only. The report is neither saved nor sent here.
     */
    public void updateReportWithClassification(String categoryId,
                                               String subCategoryId) {
        mCurrentReport.setEmergencyCatID(categoryId);
        mCurrentReport.setEmergencySubCatID(subCategoryId);
    }

    /**
     * Returns "0" both when there is no report and when the report has no ID.
     */
    public String getCurrentReportID() {
        if (mCurrentReport != null && mCurrentReport.getReportID() != null) {
            return mCurrentReport.getReportID();
        }
        return DEFAULT_REPORT_ID;
    }

    /**
     * Update report status.
     *
     * @param reportID the report id
     * @param statusID the status id
     */
    public void updateReportStatus(String reportID, String statusID) {
        // The status is stored and cached only when the given ID matches the current report.
        if (mCurrentReport != null && mCurrentReport.getReportID().equals(reportID)) {
            mCurrentReport.setReportStatusID(statusID);
            saveReport(mCurrentReport);
        }
    }

    /**
     * Gets current report.
     *
     * @return the current report
     */
    public Report getCurrentReport() {
        return mCurrentReport;
    }

    /**
     * Cehcks if a given report ID is a initialized report with no confirmed ID.
     *
     * @param reportId the report id
     * @return the boolean
     */
    public boolean isDefaultReport(String reportId) {
        if (reportId != null) {
            return reportId.equals(DEFAULT_REPORT_ID);
        }
        return false;
    }

    /**
     * If the recorder was running, the close waits: 3014 is broadcast and clear runs when the
     * constructor's listeners see the next answer or failure. Otherwise the report is cleared at
     * once.
     */
    void closeCurrentReport() {
        if (mCurrentReport != null) {
            // audio errors. try to send the record on closure
            isShouldPostponeCloseDueToRecord = optStopRecording(false);

            if (!isShouldPostponeCloseDueToRecord) {
                clear();
            } else {
                broadcastEvent(new ReportingEvent(3014));
            }
        } else {
            LogHelper.logException(new Exception("request closing report on null mCurrentReport"),
                    "closeCurrentReport error",LOG_TAG );
        }
    }

    public void sendActiveUpdateState(boolean boolActive, String ReportID) {
        // Uses userManager's credentials rather than mUserState's. Success broadcasts 3015, and
        // 318 is the error event handed to safeSubscribe.
        RestClient
                .getAPI()
                .sendActiveStateUpdate(userManager.getUserReporterID(), userManager.getUserLoginToken(), ReportID, boolActive)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(safeSubscribe(response -> broadcastEvent(new ReportingEvent(3015)),
                        new ReportingErrorEvent(318)));
    }

    /**
     * Resets the state, lowers the cache flag and then broadcasts 3007. The SnappyDB entry is not
     * deleted, but with the flag false, checkForCachedReport never loads it.
     */
    private void clear() {
        clearCurrentReport();
        removeSharedPrefsFlagForCacheReport();
        broadcastEvent(new ReportingEvent(3007));
    }

    @Override
    public boolean isActiveReport() {
        return mCurrentReport != null;
    }

    /**
     * Leaves the pending lists alone. They are replaced only when initMaps runs.
     */
    private void clearCurrentReport() {
        setCurrentReport(null);
        mReportSent = false;
        mReportRegistered = false;
        isShouldPostponeCloseDueToRecord = false;
    }


    /**
     * The flag is raised before writing so checkForCachedReport will look for this entry. The
     * entry expires after the time SnappyManager.getExpireTimeHour returns.
     */
    private void saveReport(Report report) {
        updateSharedPrefsFlagForCacheReport();

        SnappyManager.setData("CurrentReport", report, SnappyManager.getExpireTimeHour());
    }

    private void removeSharedPrefsFlagForCacheReport() {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putBoolean("CurrentReport", false)
                .apply();
    }

    private void updateSharedPrefsFlagForCacheReport() {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putBoolean("CurrentReport", true)
                .apply();
    }

    /**
     * initMaps runs before loading, so a restored report can take updates without null arrays.
     */
    private void checkForCachedReport() {
        if (PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean("CurrentReport", false)) {
            LogHelper.log('i', LOG_TAG, "Loading cached report...");
            initMaps();
            getPreviousReportFromCache();
        }
    }

    /**
     * A report is restored only when it has a server ID other than "" or "0". Otherwise the flag
     * is lowered but the report remains current. A null result is treated as an expired entry.
     */
    private void getPreviousReportFromCache() {
        try {
            Report loadedReport = SnappyManager.getData("CurrentReport", Report.class);
            if (loadedReport != null) {
                setCurrentReport(loadedReport);
                LogHelper.log('i', LOG_TAG, "Cache report was found.");
                if (mCurrentReport.getReportID() != null && !mCurrentReport.getReportID().equals("") && !mCurrentReport.getReportID().equals(DEFAULT_REPORT_ID)) {
                    broadcastEvent(new ReportingEvent(3005, new ReportEventPayload(mCurrentReport)));
                    //Async task, should be sent to a doInBackground() method
                    new ReportGeoCodingTask().execute(mCurrentReport);
                } else {
                    removeSharedPrefsFlagForCacheReport();
                    LogHelper.log('i', LOG_TAG, "Cache report was found without an ID, discarding...");
                }
            } else {
                LogHelper.log('i', LOG_TAG, "Local report expired, clearing shared prefs");
                //report is to old.
                PreferenceManager.getDefaultSharedPreferences(mContext)
                        .edit()
                        .putBoolean("CurrentReport", false)
                        .apply();
            }
        } catch (SnappydbException e) {
            LogHelper.log('e', LOG_TAG, "Error retrieving cached report! " + e.getMessage());
            PelraVioApplication.LogCrashlyticsException(e);
        }
    }

    /**
     * Makes a report obtained elsewhere the current one. mReportSent stays false, so updates to it
     * are sent directly rather than waiting for a creation answer. Reporter name and phone are
     * copied onto the report itself.
     */
    public void injectExternalReport(Report report) {
        LogHelper.log('i', LOG_TAG, "Done ReportManger getExternalReport without error");

        clearCurrentReport();
        initMaps();
        setCurrentReport(report);
        mCurrentReport.setDistance(report.getDistance());

        if (report.getReporter() != null) {
            mCurrentReport.setName(report.getReporter().getName());
            mCurrentReport.setPhoneNumber(report.getReporter().getPhoneNumber());
        }

        updateSharedPrefsFlagForCacheReport();
        saveReport(mCurrentReport);

        // Computes the address directly on the calling thread, not through ReportGeoCodingTask.
        mCurrentReportGeocode = Converter.extractGeocode(LocationManager.convertToAddress(mCurrentReport.getLocation()));
    }

    /**
     * get the meta data of the location at a certain point
     */
    private JSONObject getLocationMetaData(Location location, LOCATION_META_SOURCE source) {
        JSONObject locationMetaData = new JSONObject();
        try {
            locationMetaData.put("Source", source.name());

            locationMetaData.put("LocationTime", location.getTime());
            locationMetaData.put("LocationX", location.getLatitude());
            locationMetaData.put("LocationY", location.getLongitude());
            if (location.getAccuracy() != 0)
                locationMetaData.put("Accuracy", df.format(location.getAccuracy()));

            if (!source.equals(LOCATION_META_SOURCE.manual)) {
                locationMetaData.put("RequestAccuracy", mLocationManager.getLocationModeLevel());

                if (location.getBearing() != 0)
                    locationMetaData.put("Course", location.getBearing());
                if (location.getSpeed() != 0)
                    locationMetaData.put("Speed", df.format(location.getSpeed()));
                locationMetaData.put("Altitude", location.getAltitude());
                if (Build.VERSION.SDK_INT >= 26) {
                    locationMetaData.put("Vaccuracy", location.getVerticalAccuracyMeters());
                }
            }

            return locationMetaData;
        } catch (JSONException e) {
            e.printStackTrace();
            LogHelper.log('i', LOG_TAG, e.getMessage());
        }

        return new JSONObject();
    }

    public String getDefaultReportCategory() {

        return GENERAL_CAT_ID;
    }

    /**
     * Looks up the address in the background and applies it on the main thread. The result is
     * written to whichever report is current when the task ends, which need not be the report that
     * was passed in.
     */
    private class ReportGeoCodingTask extends AsyncTask<Report, Void, String> {
        /**
         * Kept only so onPostExecute can log which report the address belongs to.
         */
        String reportID;

        @Override
        protected String doInBackground(Report... reports) {
            if (reports.length == 0) {
                LogHelper.log('e', LOG_TAG, "No report passed for geo coding task");
                return "";
            }

            Report report = reports[0];

            if (report == null) {
                LogHelper.log('e', LOG_TAG, "No report found for geo coding task");
                return "";
            }

            reportID = report.getReportID();
            LogHelper.log('i', LOG_TAG, "Retrieving geocode for report " + reportID);

            if (mLocationManager == null) {
                LogHelper.log('e', LOG_TAG, "No location transformation manager found. Aborting");
                return "";
            }

            return Converter.extractGeocode(LocationManager.convertToAddress(report.getLocation()));
        }

        @Override
        protected void onPostExecute(String result) {
            LogHelper.log('i', LOG_TAG, "Geo code for report " + reportID + " found: " + result);

            // An empty result keeps the address that was already there instead of blanking it.
            if (TextUtils.isEmpty(result)) {
                LogHelper.log('e', LOG_TAG, "Abort execution for an empty geocode");
                return;
            }

            if (mCurrentReport != null) {
                mCurrentReport.setAddress(result);
            }
            mCurrentReportGeocode = result;
        }
    }

    /**
     * Records the current report when the callback is built, so onNext can tell whether the report
     * changed while the request was in flight.
     */
    private class ReportCreationCallback extends Subscriber<Report> {

        final ReportRequestData requestData;
        final Report createdReport;

        ReportCreationCallback(ReportRequestData requestData) {
            this.requestData = requestData;
            this.createdReport = mCurrentReport;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.logException(e, "Report creation failed: " + e.getMessage(), LOG_TAG);
            // 300 is the default. 301 means a ServerErrorException that is an HTTP error carrying
            // an error value. Every ServerErrorException is also sent to Crashlytics.
            int error = 300;
            if (e instanceof ServerErrorException) {
                ServerErrorException esx = (ServerErrorException) e;
                if (esx.isHttpError() && esx.getError() != null) {
                    LogHelper.log('e', LOG_TAG, "Report creation error: " + esx.getError());
                    error = 301;
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            broadcastError(new ReportingErrorEvent(error, e, new ReportEventPayload(requestData.getRequestCode())));
        }

        @Override
        public void onNext(Report report) {
            // An answer for a report that is no longer current is ignored.
            if (mCurrentReport == null || mCurrentReport != createdReport) {
                LogHelper.log('i', LOG_TAG, "Current report changed, ignoring creation response...");
                return;
            }
            // Finalizing runs before 3001 is broadcast, so listeners, including the constructor's
            // close handler, see the registered ID and flushed updates.
            mCurrentReport.setReportID(report.getReportID());
            finalizeInitialReport(report);
            broadcastEvent(new ReportingEvent(3001, new ReportEventPayload(mCurrentReport)));
        }
    }

    /**
     * Reuses the creation callback for updates with errors 303/304. Success takes the media lists of
     * the server's answer into the report and broadcasts 3002 with the request code.
     */
    private class ReportUpdateCallback extends ReportCreationCallback {

        /**
         * Inherits the creation callback's captured report, but onNext below does not compare
         * against it.
         */
        ReportUpdateCallback(ReportRequestData requestData) {
            super(requestData);
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.logException(e, "Report update failed: " + e.getMessage(), LOG_TAG);
            int error = 303;
            if (e instanceof ServerErrorException) {
                ServerErrorException esx = (ServerErrorException) e;

                if (esx.isHttpError() && esx.getError() != null) {
                    LogHelper.log('e', LOG_TAG, "Report update error: " + esx.getError());
                    error = 304;
                }
            }
            broadcastError(new ReportingErrorEvent(error, e, new ReportEventPayload(requestData.getRequestCode())));
        }

        @Override
        public void onNext(Report report) {
            // Media lists are replaced only when the answer holds both, so a partial answer cannot
            // empty one of them.
            if (mCurrentReport != null) {
                if (report.getReportImages() != null && report.getReportAudios() != null) {
                    mCurrentReport.setReportImages(report.getReportImages());
                    mCurrentReport.setReportAudios(report.getReportAudios());
                }
                broadcastEvent(new ReportingEvent(3002, new ReportEventPayload(requestData.getRequestCode(), mCurrentReport)));
            }
        }
    }

}
