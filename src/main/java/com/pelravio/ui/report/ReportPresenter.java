/*
 * Drives the report screen: it loads a report through the coordinator, pushes it to the bound
 * ReportActivity, and keeps the map, chat, recording controls and participant list in step with
 * events from the coordinator, chat, user, location and intent buses. Two subscriptions made in
 * onCreate live until onDestroy and track whether the report is still active and whether audio is
 * recording, so onTakeView can close a finished screen or restore the record button. The other bus
 * subscriptions are made per attached view in subscribeViewForEventBus. Participants come from a
 * periodic fetch of the full report, and their live positions arrive through Realtime Database
 * listeners attached per reporter under the report's tracking node, kept in participantsHash and
 * drawn by the MarkersManager. The current report is held in mReport, with "0" standing for no
 * report wherever an id is needed.
 */
package com.pelravio.ui.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import com.directions.route.Route;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.NotificationPlayer;
import com.pelravio.app.awareness.ImageMeta;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.FireChat;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.jobservice.ReportUserInteractionJobIntentService;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.MarkersManager;
import com.pelravio.managers.intent.objects.Classification;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.model.Participant;
import com.pelravio.model.Report;
import com.pelravio.model.ReportAudio;
import com.pelravio.model.Tracking;
import com.pelravio.model.WifiClassificationResponse;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;
import com.pelravio.rx.events.payload.IntentManagerPayload;
import com.pelravio.rx.events.payload.LocationEventPayload;
import com.pelravio.rx.events.payload.ReportChatEventPayload;
import com.pelravio.rx.events.payload.ReportEventPayload;
import com.pelravio.ui.base.BaseNavigationPresenter;
import com.pelravio.ui.view.dialogs.new_dialogs.PatrolReportAssignmentDialog;
import com.pelravio.ui.view.listener.OnDialogPatrollerStatus;
import com.pelravio.ui.view.listener.OnImageDownloadStatus;
import com.pelravio.ui.view.listener.OnInfoWindowElemTouchListener;
import com.pelravio.ui.view.widget.MapWrapperLayout;
import com.pelravio.util.Converter;
import com.pelravio.util.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * A report presenter
 */
public class ReportPresenter extends BaseNavigationPresenter<ReportActivity> {
    private static final String LOG_TAG = "ReportPresenter";
    /**
     * Keys for the restartables registered below; restartableFirst or restartableLatestCache ties
     * a factory and handlers to a key and start(key) runs it, so the keys must not collide.
     */
    private static final int    RESTARTABLE_CURRENT_REPORT = 1;
    private static final int    RESTARTABLE_RELOAD_REPORT  = 2;
    private static final int    RESTARTABLE_CLASSIFICATION_REPORT  = 3;
    private static final int    RESTARTABLE_MAP_LONG_CLICK  = 4;
    private static final int    RESTARTABLE_SHOW_PATROLLER_INFO  = 6;
    private static final int    RESTARTABLE_ASK_PERM  = 500;
    private static final int    RESTARTABLE_GET_PARTICIPANTS  = 7;


    /**
     * Lines of the route currently drawn by setMapRoute, removed from the map before a new route
     * is drawn; null until the first route.
     */
    private List<Polyline> polylines = null;
    /**
     * Set when a load or reload fails and cleared again when one succeeds.
     */
    public boolean isLoadError;
    /**
     * Report shown on this screen, replaced by handleReportFlow and by each successful reload;
     * most lookups fall back to "0", zero or doing nothing while it is null.
     */
    private Report mReport;
    /**
     * Set after the first delayed check in handleReportFlow, so the automatic video call is
     * considered only once per presenter.
     */
    public boolean isLoaded;
    /**
     * Marker last handed to showStart, read when the patroller info restartable runs.
     */
    Marker marker;
    /**
     * Participants by reporter id; filled once from the first participants fetch and then changed
     * in place by PatrollerTrackingListener as tracking points arrive.
     */
    HashMap<String, Participant> participantsHash = new HashMap<>();

    /**
     * Cleared by the report-published event; when false, onTakeView closes the screen instead of
     * binding it.
     */
    private boolean                       isActiveReport;
    /**
     * Mirrors the coordinator's recording state through bus events and decides whether the audio
     * button starts or stops recording.
     */
    private boolean                       isRecording;
    /**
     * Listener on the report's whole tracking node; being non-null also marks that
     * participantsHash has been seeded, so getParticipants seeds it only once.
     */
    private ReportTrackingParentListenerListener reportTrackingParentListenerListener;
    /**
     * One child listener per reporter id, so a reporter is never listened to twice and each
     * listener can be found again for removal.
     */
    private HashMap<String,ChildEventListener> patrollersTrackingListenerHashMap  = new HashMap<>();
    /**
     * Static, so it is shared by every presenter instance; closeReport resets it to zero.
     */
    private static int CURRENT_COUNTER = 0;
    private static final int LIMIT_COUNTER_REQUEST = 2;


    /**
     * Created in onCreate, so map and marker calls must not come before it.
     */
    private MarkersManager mMarkerManager;
    /**
     * Presenter-lifetime subscriptions made in setStiffSubscriptions and ended in onDestroy.
     */
    private Subscription   stiffReportSubscription;
    private Subscription   stiffReportErrorSubscription;
    /**
     * Polling subscription from initiateRestartables; null or unsubscribed means participant
     * polling is off.
     */
    Subscription participantSubscription;

    @Inject
    ChatManagerV2 mChatManager;
    @Inject
    public FireBase mFireBase;

    @Inject
    LocationManager mLocationManager;

    @Inject
    UserManager mUserManager;

    @Inject
    ReportCoordinator mReportCoordinator;

    @Inject
    ReportManager mReportManager;

    @Inject
    FireStorage mFireStorage;

    @Inject
    IntentManager mIntentManager;


     @Override
     public void injectPresenter(PresenterComponent component) {
         // Fills the @Inject fields; they stay null until this runs.
         component.inject(this);
     }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.log('i', LOG_TAG, LOG_TAG + " online." );
        // Must exist before onMapReady or any location event reaches the marker manager.
        mMarkerManager = new MarkersManager();
        // Made here rather than per view so recording and published state keep being tracked while
        // no activity is attached.
        setStiffSubscriptions();
        isActiveReport = true;
        // Seeded from the coordinator because a recording may already be running when the
        // presenter is created.
        isRecording = mReportCoordinator.isAudioRecordInProgress();
        // Registers the participants restartable only when mReport already holds an id; otherwise
        // nothing is registered here.
        getParticipants();
    }


    /**
     * Registers, under RESTARTABLE_GET_PARTICIPANTS, a fetch of the full report whose result
     * updates the category in the view, seeds the tracking listeners on first use, works out each
     * participant's distance to the report and hands the sorted list, without the current user, to
     * the chat view. It only registers the work; getParticipantsRestartable starts it, which the
     * polling from initiateRestartables does every minute.
     */
    public void getParticipants(){
        if (mReport != null && mReport.getReportID() != null) {
            restartableFirst(RESTARTABLE_GET_PARTICIPANTS, () -> mReportCoordinator.getReportFullReport(null, mReport.getReportID())
                    .observeOn(AndroidSchedulers.mainThread()), (activity, report) -> {

                // Every fetch also pushes the report's current category and subcategory to the
                // view.
                activity.onNewCategoryUpdate(report.getEmergencyCatID(), report.getEmergencySubCatID());
                // Only the first result seeds participantsHash and attaches the parent tracking
                // listener; after that, positions are refreshed by the tracking listeners rather
                // than by this fetch.
                if (reportTrackingParentListenerListener == null) {
                    participantsToHash(report.getParticipants());
                    reportTrackingParentListenerListener = new ReportTrackingParentListenerListener();
                    if (mReport.getReportID() != null) {
                        mReportCoordinator.mFirebase.getTrackingReferenceForReport(mReport.getReportID()).addValueEventListener(reportTrackingParentListenerListener);
                    }
                }

                List<Participant> participantList = new ArrayList<>();
                for(Participant par : report.getParticipants()){
                    par.updatePriority();
                    // Distances use the position stored in participantsHash, which the tracking
                    // listener keeps current, not the position carried in the freshly fetched
                    // report.
                    if (participantsHash != null && participantsHash.containsKey(par.getReporterID()) && participantsHash.get(par.getReporterID()) != null) {
                        Location location = new Location("");
                        location.setLatitude(participantsHash.get(par.getReporterID()).getLat());
                        location.setLongitude(participantsHash.get(par.getReporterID()).getLng());

                        // A latitude of exactly 0 counts as no tracked position yet: such a
                        // participant gets 1e9 metres as its numeric distance and no distance
                        // text, while one tracked at latitude 32.1 gets both the formatted text
                        // and the metre value from Converter.
                        if (participantsHash.get(par.getReporterID()).getLat() != 0) {
                            par.setDistanceToReport(String.format(activity.getString(R.string.participant_distance), Converter.distance(location, report.getLocation())));
                            par.setDistanceToReportInt(Converter.distanceBetween(location, report.getLocation(), Converter.DISTANCE.METER));
                        } else {
                            par.setDistanceToReportInt((float) 1e9);
                        }
                    }

                    // Queues the arrival task when the user is viewing someone else's report, the
                    // last known location is under 500 metres from the report, and the report's
                    // arrival flag is not true, so both false and null qualify.
                    if (!mReportCoordinator.isOwnReport() && Converter.distanceBetween(LocationManager.getCurrentLocation(), report.getLocation(), Converter.DISTANCE.METER) < 500 && !Boolean.TRUE.equals(report.isArrival())){
                        Intent intent = new Intent(PelraVioApplication.getAppContext(), ReportUserInteractionJobIntentService.class);
                        intent.putExtra("task", "task_extra_arrival_to_report_assignment");
                        intent.putExtra("ReportID", mReport.getReportID());
                        ReportUserInteractionJobIntentService.enqueueWork(PelraVioApplication.getAppContext(), intent);
                    }

                    // The current user is left out of the list shown in chat.
                    String userReporterID = mUserManager.getUserReporterID();
                    if(!par.getReporterID().equals(userReporterID)){
                        participantList.add(par);
                    }
                }

                Collections.sort(participantList, new ParticipantComparator());

                activity.loadParticipantsIntoChat(mReport.getReportID(), participantList);
            }, (activity, throwable) -> Log.e("REPORT Presenter", "JDOE " + throwable.getLocalizedMessage()));
        }
    }

    private void getParticipantsRestartable(){
        // Starts the participants fetch only for a held report whose id is not "0".
        if (mReport != null && !mReport.getReportID().equals("0")) {
            start(RESTARTABLE_GET_PARTICIPANTS);
        }
    }



    @Override
    protected void onDestroy() {
        // Ends the two presenter-lifetime subscriptions made in onCreate.
        stiffReportSubscription.unsubscribe();
        stiffReportErrorSubscription.unsubscribe();

        // The parent listener is removed from the same tracking reference it was added to in
        // getParticipants; otherwise it would keep firing after the presenter is destroyed.
        if (reportTrackingParentListenerListener != null && mReport != null) {
            mReportCoordinator.mFirebase.getTrackingReferenceForReport(mReport.getReportID()).removeEventListener(reportTrackingParentListenerListener);
        }
        super.onDestroy();
    }

    /**
     * True once a report with an id other than "0" is held, compared ignoring case.
     */
    private boolean isReportValid() {
        return !"0".equalsIgnoreCase(optCurrentReportId());
    }

    /**
     * Returns "0" when no report is loaded, so callers can pass the result on without a null
     * check.
     */
    public String optCurrentReportId() {
        return mReport == null? "0" : mReport.getReportID();
    }

    /**
     * Subscribes to the coordinator's event and error buses for the presenter's whole life,
     * updating only isActiveReport and isRecording. No view is touched, so the state stays right
     * while the activity is detached and is applied in onTakeView. Buffering on backpressure lets
     * bursts of events queue up instead of failing the stream.
     */
    private void setStiffSubscriptions() {
        stiffReportSubscription  = mReportCoordinator.getEventBus()
                                                     .onBackpressureBuffer()
                                                     .observeOn(AndroidSchedulers.mainThread())
                                                     .subscribe(event -> {
            switch (event.getCode()) {
                // report published
                case 3007:
                    isActiveReport = false;
                    break;

                // audio recording started
                case 3011:
                    isRecording = true;
                    break;

                // audio recording stopped
                case 3012:
                    isRecording = false;
                    break;
            }
        });

        stiffReportErrorSubscription = mReportCoordinator.getErrorBus()
                                                         .observeOn(AndroidSchedulers.mainThread())
                                                         .subscribe(event -> {
            // audio recording failed
            if (event.getCode() == 311) {
                isRecording = false;
            }
        });
    }

    /**
     * Reads the request message from the bundle nested inside the payload's bundle and opens the
     * audio request dialog with it; a null payload is only logged.
     */
    private void launchDialog(ReportEventPayload payload, ReportActivity activity) {
         if (payload != null) {
             final String msg = payload.getBundle().getBundle().getString("ACTION_AUDIO_REQUEST_PARAM_MESSAGE");
             activity.launchAudioRequestDialog(msg);
         } else {
             Log.e("error", "ReportEventPayload null");
         }

    }

    /**
     * Binds per-view handlers for the coordinator, chat, user, location and intent buses to the
     * given activity through addSubscription, observed on the main thread because each handler
     * touches views. Called from onTakeView on every attach, while the stiff subscriptions from
     * onCreate keep tracking the same coordinator events between views.
     */
    private void subscribeViewForEventBus(final ReportActivity activity) {
        LogHelper.log('e', LOG_TAG, "Subscribing to ReportCoordinator");

        addSubscription(mReportCoordinator.getErrorBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            switch (event.getCode()) {
                // audio recording failed
                case 311:
                    activity.postToast("RECORDING_FAILED");
                    activity.stopRecordingViews();
                    break;

                // audio recording already in progress
                case 317:
                    activity.postToast(R.string.audio_record_in_progress);
                    break;
            }
        }));

        addSubscription(mReportCoordinator, event -> {
            LogHelper.log('e', LOG_TAG, "Reporting event received: " + event.getCode());

            switch (event.getCode()) {

                // report started
                case 3001:
                    // The payload carries the id assigned when the report started; copying it into
                    // mReport lets the chat load under that id.
                    Report currentReport = mReport;
                    if(currentReport!= null){
                        currentReport.setReportID(((ReportEventPayload)event.getData()).getReport().getReportID());
                        activity.loadChatView(mReport.getReportID());
                    }
                    activity.displayCreatedOK();
                break;

                // report update success
                case 3002:
                    activity.onReportUpdateSuccess(((ReportEventPayload) event.getData()));
                    // Request codes 3 and 4 also carry report data, which is pushed to the view as
                    // a fresh load.
                    if (((ReportEventPayload) event.getData()).getRequest() == 3 || ((ReportEventPayload) event.getData()).getRequest() == 4){
                        activity.onReportDataLoaded(((ReportEventPayload) event.getData()).getReport());
                    }
                    break;

                // report published
                case 3007:
                    activity.dismissWaitDialogue();
                    // The stiff subscription clears isActiveReport on this same event, so a later
                    // attach also closes the screen at once.
                    activity.closeActivity();
                    break;

                // report publishing
                case 3014:
                    activity.showWaitDialogue();
                    break;

                // report media update success
                case 2601:
                    if (event.getData() != null) {
                        activity.updateMediaAdapters(((ReportEventPayload) event.getData()).getReport().getReportImages());
                    }
                    break;

                // report loaded
                case 2501:
                case 2502:
                    if (event.getData() != null) {
                        Report report = ((ReportEventPayload) event.getData()).getReport();
                        if(report != null) {
                            activity.onReportDataLoaded(report);
                            // Moves the report marker to the loaded location and centres the map
                            // on it.
                            mMarkerManager.updateReportMarker(report.getLocation());

                            mMarkerManager.centerMapOnReport();

                            // Reports owned by someone else are then reloaded through the
                            // restartable in reloadReport.
                            if (!isOwnReport(report)) {
                                reloadReport(activity);
                            }
                        }
                    }
                    break;
                // audio recording started
                case 3011:
                    activity.startRecordingViews();
                    break;

                // audio recording stopped
                case 3012:
                    activity.stopRecordingViews();
                    break;

                // audio request for user
                case 3016:
                    launchDialog((ReportEventPayload) event.getData(), activity);
                    break;

            }
        });

        addSubscription(mChatManager.getEventBus()
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(event -> {
            // new chat message
            if (event.getCode() == 11002) {
                // Only messages for the coordinator's current report raise the unread counter.
                if ((event.getData() != null) &&
                        (mReportCoordinator.getCurrentReportID(   ).equals(
                            ((ReportChatEventPayload) event.getData()).getReportID()))) {
                        activity.updateUnreadChatCounterNew(true);
                    }
                }
        }, new ErrorEventsHandler()));

        addSubscription(mUserManager,  event -> {
            switch (event.getCode()) {
                // user attendance changed
                case 4750:
                    if ( ((User)event.getData()).isAttendance() ) {
                        mUserManager.isUserPatrol();
                    } else {
                        mUserManager.isUserPatrol();
                    }
                    // In both attendance cases the location sampling is then asked to change.
                    mLocationManager.requestLocationSamplingChange();

                break;
            }
        });

        addSubscription(mLocationManager,  event -> {
            LogHelper.log('i', LOG_TAG, "Location event received: " + event.getCode());

            switch (event.getCode()) {
                // location update
                case 4000:
                    LogHelper.log('i', LOG_TAG, "Location update received");
                    // Each fix moves the user marker and updates the map bearing from the same
                    // location.
                    mMarkerManager.updateUserMarker(((LocationEventPayload) event.getData()).getLocation(), false, true);
                    mMarkerManager.updateMapBearing(((LocationEventPayload) event.getData()).getLocation());
                    break;

                // location settings check results
                case 4001:
                case 4003:
                    // Both settings results hand their status to the activity, which can ask the
                    // user to resolve it.
                    activity.onLocationSettingResolutionNeeded(((LocationEventPayload) event.getData()).getLocationSettingStatus());
                    break;
            }
        });

        addSubscription(mIntentManager,  event -> {

            switch (event.getCode()) {
                // classification received
                case 3750:
                    // isReportValid ensures mReport is non-null before isSameReport reads its id;
                    // classifications for another report are left unconsumed.
                    if (isReportValid()) {
                        Classification classificationData = ((IntentManagerPayload) event.getData()).getObject(Classification.class);
                        if (isSameReport(classificationData.getReportId())) {
                            activity.reportClassificationReceived(classificationData);
                            // The event is marked handled only once the view has the
                            // classification.
                            mIntentManager.consumeEvent();
                        }
                    }
                    break;

                // call center content
                case 6500:
                    LogHelper.log('i', LOG_TAG, ((IntentManagerPayload) event.getData()).getReportID());
                    activity.showContentDialogFromCallCenter(((IntentManagerPayload) event.getData()).getReportID());
                    mIntentManager.consumeEvent();
                    break;

                // municipal user selection
                case 6507:
                    activity.showMunicipalUsersDialog(((IntentManagerPayload) event.getData()).getString());
                    mIntentManager.consumeEvent();
                    break;

                // new external report
                case 6502:
                case 6508:
                    // Unlike the other intent cases, these two do not call consumeEvent.
                    activity.newExternalReportReceive();
                    break;

                // user attendance on
                case 6503:
                    mUserManager.updateUserAttendance(true);
                    mIntentManager.consumeEvent();
                    break;

                // report status update
                case 6504:
                    activity.updateReportStatus(((IntentManagerPayload) event.getData()).getReportStatus());
                    mIntentManager.consumeEvent();
                    break;

            }

        });
    }


    @Override
    protected void onTakeView(ReportActivity activity) {
        // A report published while no view was attached leaves isActiveReport false; the
        // current-report restartable is stopped and the screen closed before anything is bound.
        if (!isActiveReport) {
            stop(RESTARTABLE_CURRENT_REPORT);
            activity.closeActivity();
            return;
        }

        // The base class takes the view first, then the bus handlers are bound to it.
        super.onTakeView(activity);
        subscribeViewForEventBus(activity);

        activity.updateUnreadChatCounter();

        // Recording may have started or stopped while detached, so the button is set from
        // isRecording.
        syncRecordButtonState(activity, isRecording);
        syncReportState(activity, isActiveReport);

        // Tells the chat manager whether the drawer is showing; this does nothing while no valid
        // report is held.
        notifyChatDisplayed(activity.isChatDrawerOpen());

    }

    @Override
    protected void onDropView() {
        // Chat is marked hidden before the view is dropped, so it does not stay marked as
        // displayed while detached.
        notifyChatDisplayed(false);
        super.onDropView();
    }

    private void syncRecordButtonState(ReportActivity activity, boolean recording) {
        if (recording) {
            activity.startRecordingViews();
        } else {
            activity.stopRecordingViews();
        }
    }


    User getUserData() {
      return   mUserManager.getUserData();
    }

    /**
     * True only when a report is held and it has a link.
     */
    boolean isReportLink () {
       return mReport != null && mReport.getLink() != null;
    }

    String getReportLink   ()  {
        if (mReport != null)
            return mReport.getLink();

        return null;
    }

    /**
     * Builds plain share text from the report: reporter name, phone, category name and link, then
     * map links and a fixed app link, each block followed by a blank line and skipped when its
     * value is empty. Returns null without a report; the reporter, its name and phone, the
     * category value and the link are read without null checks, so they must be non-null.
     */
    String getShareBody   ()  {
        if (mReport == null)
            return null;

        StringBuilder shareBody = new StringBuilder();
        if (!mReport.getReporter().getName().isEmpty()) {
            shareBody.append("Reporter name:\n");
            shareBody.append(mReport.getReporter().getName());
            shareBody.append("\n");
            shareBody.append("\n");
        }
        if (!mReport.getReporter().getPhoneNumber().isEmpty()) {
            shareBody.append("Reporter phone:\n");
            shareBody.append(mReport.getReporter().getPhoneNumber());
            shareBody.append("\n");
            shareBody.append("\n");
        }
        // The category id is turned into its display name through the global data held by
        // RealmManager.
        if (!RealmManager.getGlobalData().getCategoryValue(mReport.getEmergencyCatID()).isEmpty()) {
            shareBody.append("Type:\n");
            shareBody.append(RealmManager.getGlobalData().getCategoryValue(mReport.getEmergencyCatID()));
            shareBody.append("\n");
            shareBody.append("\n");
        }
        if (!mReport.getLink().isEmpty()) {
            shareBody.append("Report link: \n");
            shareBody.append(mReport.getLink());
            shareBody.append("\n");
            shareBody.append("\n");
        }

        // Map links are added only when both coordinates are non-zero. LocationX is used as
        // latitude and LocationY as longitude, as in updateReportMarkerLocation, and Locale.US
        // keeps the decimal point a dot: X 32.5 and Y 34.9 give q=loc:32.500000+34.900000 and
        // ll=32.500000,34.900000.
        if (mReport.getLocationX() != 0d && mReport.getLocationY() != 0d) {
            shareBody.append("Google maps: \n");
            shareBody.append(String.format(Locale.US, "http://maps.google.com/maps?z=12&t=m&q=loc:%f+%f", mReport.getLocationX(), mReport.getLocationY()));
            shareBody.append("\n");
            shareBody.append("\n");
            shareBody.append("Waze:\n");
            shareBody.append(String.format(Locale.US, "https://waze.com/ul?ll=%f,%f&navigate=yes", mReport.getLocationX(), mReport.getLocationY()));
            shareBody.append("\n");
            shareBody.append("\n");
        }

        shareBody.append("Acmeapp:\n");
        shareBody.append("http://acmeapp.example/redirect.html");
        shareBody.append("\n");
        shareBody.append("\n");


        return shareBody.toString();
    }

    /**
     * Wires up the map once it is ready: registers the patroller info restartable first so marker
     * taps passed to showStart can start it, then a restartable that turns each value emitted by
     * setupMap into a geocoded long-click for the activity, and finally places the user marker at
     * the last known location.
     */
    void onMapReady(GoogleMap googleMap, MapWrapperLayout mapLayout) {

        showBottomParticipant();
        // Each pair emitted by setupMap is geocoded by its first element and passed on as
        // (original pair, address), so the activity receives the first element, the address and
        // the second element, in that order.
        restartableLatestCache(RESTARTABLE_MAP_LONG_CLICK,
                () ->  mMarkerManager.setupMap(googleMap, mapLayout, this::showStart)
                        .flatMap(latLngStringStringPair -> mLocationManager.getGeoLocation(latLngStringStringPair.first)
                                .flatMap(address -> Observable.just(Pair.create(latLngStringStringPair, address))))
                        .observeOn(AndroidSchedulers.mainThread()),
                (activity, latLngStringStringPair) -> activity.onMapLongClick(latLngStringStringPair.first.first, latLngStringStringPair.second, latLngStringStringPair.first.second),
                (activity, throwable) ->  { log('e', throwable.getMessage());});


        start(RESTARTABLE_MAP_LONG_CLICK);
        // With no report held, isOwnReport is false for the user marker.
        mMarkerManager.updateUserMarker(LocationManager.getCurrentLocation(), isOwnReport(mReport), true);


    }

    /**
     * Returns true after setting the type.
     */
    Boolean changeMapType(int mapType){
        mMarkerManager.setMapType(mapType);
        return true;
    }


    /**
     * Registers a restartable that emits a single value, so each start shows patroller info for
     * the stored marker once.
     */
    void showBottomParticipant(){
        restartableFirst(RESTARTABLE_SHOW_PATROLLER_INFO,
                () ->  Observable.just(true)
                ,
                (activity, ignored) -> activity.showPatrollerInfo(marker),
                (activity, throwable) ->  {});
    }


    void showStart(Marker marker){
        // Stored before starting because the restartable reads the field, not an argument; a null
        // marker starts nothing.
        this.marker = marker;
        if(marker!=null)
            start(RESTARTABLE_SHOW_PATROLLER_INFO);
    }

    void setMapType(int mapType) {
        mMarkerManager.setMapType(mapType);
    }

    /**
     * Replaces any drawn route with only the route at selectedRoute, drawn red and 7 px wide, then
     * moves the camera to fit that route's first and last points. Other routes in the list are not
     * drawn; if selectedRoute is outside the list nothing is drawn and the camera stays where it
     * is.
     */
    void setMapRoute(ArrayList<Route> routes, int selectedRoute, Context context, int routeArrivalNavMargin){
        // Old lines are removed from the map as well as from the list, otherwise they would stay
        // visible.
        if (polylines != null) {
            for (Polyline line : polylines) {
                line.remove();
            }
            polylines.clear();
        }
        PolylineOptions polyOptions = new PolylineOptions();

        polylines = new ArrayList<>();
        //add route(s) to the map using polyline
        LatLng startPointInMapBounds = null;
        LatLng endPointInMapBounds = null;
        for (int i = 0; i < routes.size(); i++) {
            if (i == selectedRoute) {
                polyOptions.color(context.getResources().getColor(R.color.red_recording));
                polyOptions.width(7);
                polyOptions.addAll(routes.get(selectedRoute).getPoints());
                Polyline polyline = mMarkerManager.getmMap().addPolyline(polyOptions);
                startPointInMapBounds = polyline.getPoints().get(0);
                endPointInMapBounds = polyline.getPoints().get(polyline.getPoints().size() - 1);
                polylines.add(polyline);
            }
        }

        if (startPointInMapBounds != null) {
            // The bounds cover only the route's two endpoints, not every point on it.
            LatLngBounds routeBoundsForSearch = LatLngBounds.builder().include(startPointInMapBounds).include(endPointInMapBounds).build();

            int width = context.getResources().getDisplayMetrics().widthPixels;

            // The bounds are fitted into a box as wide as the screen and
            // pxToDp(routeArrivalNavMargin) tall, padded by 12% of the width; on a 1080 px wide
            // screen the padding is (int) 129.6, which is 129.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(routeBoundsForSearch, width, pxToDp(routeArrivalNavMargin, context), (int) (width * 0.12));
            mMarkerManager.getmMap().animateCamera(cu);
        }
    }

    /**
     * Divides by the horizontal dpi over the 160 baseline; with an xdpi of 320, 320 px gives 320 /
     * 2.0 = 160.
     */
    private int pxToDp(int px, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Toggles on isRecording, which changes only when the coordinator reports a start, stop or
     * failure, not in this call.
     */
    void audioAddButtonClicked(boolean isRequestingAudio) {
         if (!isRecording) {
                startRecording(isRequestingAudio);

         } else {
                stopRecording ();

         }

    }

    private void startRecording(boolean isRequestingAudio ) {
            mReportCoordinator.requestStartRecordingForReport(false, isRequestingAudio);

    }

    /**
     * Runs the check as a restartable so it executes with an attached activity, and asks for
     * RECORD_AUDIO with request code 125 only when it is not already granted.
     */
    void askForRecordingPermission() {
        restartableFirst(RESTARTABLE_ASK_PERM,
                () ->  Observable.just(true)
                ,
                (activity, ignored) -> {
                    String perm = Manifest.permission.RECORD_AUDIO;

                    if (!EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), perm)) {
                        EasyPermissions.requestPermissions(activity,
                                "Please allow ACMEAPP Audio recording permissions to enable Chat recordings, Report updates and other important audio functionality",
                                125, perm);

                    }

                },
                (activity, throwable) ->  {});
        start(RESTARTABLE_ASK_PERM);
    }

    private void stopRecording () {
            mReportCoordinator.requestStopRecordingForReport();
    }

    void requestReportUpdate(int requestType, String msg) {
        mReportCoordinator.requestReportUpdate(requestType, msg);
    }

    void requestReportUpdateWithMeta(int requestType, String msg, ImageMeta imageMeta) {
        mReportCoordinator.requestReportUpdateWithMeta(requestType, msg, imageMeta);
    }

    /**
     * Closes the open info window and moves the report marker locally before the coordinator sends
     * the new location.
     */
    void requestReportLocationUpdate(Location reportLocation) {
        mMarkerManager.closeCustomMarkerWithCustomWindow();
        mMarkerManager.updateReportMarker(reportLocation);
        mReportCoordinator.requestReportLocationUpdate(reportLocation);
    }

    /**
     * Marks the report active again and loads it once; the subscription is neither stored nor
     * added to the presenter's subscriptions. Failures set isLoadError and are logged and recorded
     * in Crashlytics.
     */
    void loadReportData(String reportID, boolean forceReload, ReportActivity activity) {
        isActiveReport = true;
        mReportCoordinator.getReportDataForDisplay(reportID, forceReload)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(report -> handleReportFlow(report, activity),
                                     throwable -> {
                                         isLoadError = true;
                                         LogHelper.logException(throwable, throwable.getMessage(), LOG_TAG);
                                         FirebaseCrashlytics.getInstance().recordException(throwable);
                                     });
    }

    /**
     * Applies a loaded report: stores it, turns on automatic overwatch, updates the view and
     * app-wide state depending on whether the user owns the report, places and centres the report
     * marker, opens chat or shows the created state, and three seconds later may start a video
     * call.
     */
    private void handleReportFlow(Report report, ReportActivity activity) {

        mReportCoordinator.setAutomaticOverWatchActivation(true);
        mReport = report;
        activity.onReportDataLoaded(report);
        isLoadError = false;


        // Own reports broadcast 10001 and may run wifi classification; other reports broadcast
        // 10002 and may get a geofence.
        if (isOwnReport(report)) {
            activity.updateOwnReport();
            PelraVioApplication .broadcastAppEvent(10001);
            if (GlobalData.getInstance().isWifiClassificationMode()) {
                runWifiClassification(activity);
            }
        } else {
            PelraVioApplication.broadcastAppEvent(10002);


            if (report != null) {
                // A geofence is set only when the arrival flag is explicitly false; null and true
                // are only logged.
                if (report.isArrival() != null && !report.isArrival()) {
                    LogHelper.log('i', LOG_TAG, " ARRIVAL set geoFence, for report - " + report.getReportID());
                    mReportCoordinator.setGeoFenceAroundReportLocation(report.getReportID(), report.getLocation());
                } else if (report.isArrival() == null) {
                    LogHelper.log('i', LOG_TAG, " ARRIVAL is NULL, for report - " + report.getReportID());
                } else if (report.isArrival()) {
                    LogHelper.log('i', LOG_TAG, " ARRIVAL is TRUE, for report - " + report.getReportID());
                }
            }
        }

        // Media buttons show only while the stored report is active.
        activity.setMediaFabsVisibility (isActiveReport());

        updateReportMarkerLocation(report);

        centerMapOnReport();
        if (report != null) {
            // A report still on the default id shows the created-sync state and any other id opens
            // its chat; in trial mode neither happens.
            if (mReportCoordinator.isDefaultReportID(report.getReportID()) && !GlobalData.getInstance().isTrialMode()) {

                activity.displayCreatedSync();
            }
            if (!mReportCoordinator.isDefaultReportID(report.getReportID()) && !GlobalData.getInstance().isTrialMode()) {

                activity.loadChatView(report.getReportID());
            }
        }

        notifyChatDisplayed(activity.isChatDrawerOpen());
        // new Handler() binds to the current thread's looper, which is the main thread here
        // because the load is observed there, so the delayed block runs on it too.
        new Handler().postDelayed(() -> {


            if(mReport != null) {
                // The call is offered once per presenter, for own reports in video mode, and only
                // while the stored exit count is below 1; isLoaded is set even when no call
                // starts.
                if (this.isLoaded == false && isOwnReport(mReport) && GlobalData.getInstance().isReportVideoModeMode()) {
                    LocalHelper localHelper = new LocalHelper(PelraVioApplication.getAppContext());
                    int exitCount = localHelper.countOfExitsOfCall();
                    if (exitCount < 1) {
                        activity.startVideoCall(mReport.getReportID(), true);
                    }
                }
                isLoaded = true;
            }
            }, 3000);
    }

    /**
     * Starts a wifi scan and, once it delivers metadata for a held report, sends it for
     * classification. A response without an error is posted to the report chat and shown to the
     * user as a location line.
     */
    private void runWifiClassification(ReportActivity activity) {
        WiFiController.getWifiController()
                      .initiateWifiScan(wifiMeta ->
        {
            WiFiController.getWifiController().stopWifiCollection();
            if (mReport != null && wifiMeta != null) {
                // Errors become a null response, which the subscriber skips, so a failed request
                // shows nothing.
                mReportCoordinator.sendWifiMeta(mReport.getReportID(), wifiMeta)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .onErrorReturn(throwable -> null)
                                  .subscribe(response -> {
                                      WifiClassificationResponse wifiClassificationResponse;
                                      if (response != null) {
                                          Gson gson = new Gson();
                                          // The response's string form is parsed as JSON into
                                          // WifiClassificationResponse; a name of Lobby in area
                                          // North gives "Location is Lobby, in North".
                                          wifiClassificationResponse = gson.fromJson(response.toString(), WifiClassificationResponse.class);

                                          if (mReport != null && wifiClassificationResponse.getError() == null) {
                                              mChatManager.sendChatMessage(mReport.getReportID(),
                                                      String.format("Location is %s, in %s", wifiClassificationResponse.getName(), wifiClassificationResponse.getAreaName()));
                                          }

                                          if (wifiClassificationResponse.getError() == null) {
                                              activity.showClassifiedLocation(String.format("Location is %s, in %s", wifiClassificationResponse.getName(), wifiClassificationResponse.getAreaName()));
                                          }
                                      }
                                  });
            }

            WiFiController.getWifiController().stopWifiCollection();
        });

    }

    /**
     * Keys participants by reporter id; a repeated id keeps the last entry and a null list adds
     * nothing.
     */
    private void participantsToHash(List<Participant> participantList){
        if(participantList != null) {
            for (Participant participant : participantList) {
                participantsHash.put(participant.getReporterID(), participant);
            }
        }
    }


    /**
     * For each reporter id without a listener, listens to the newest tracking entry under
     * report/id through limitToLast(1), so it first gets the latest point and then each newer one.
     * Ids already in the map are skipped, so repeated parent updates do not stack listeners.
     */
    private void setListenersForReporters(String reportID, ArrayList<String> userIDS) {
        for (String id : userIDS) {
            if (!patrollersTrackingListenerHashMap.containsKey(id)) {
                Query trackingQuery = mReportCoordinator.mFirebase.getTrackingReferenceForReport(reportID).child(id).limitToLast(1);
                ChildEventListener childEventListener = new PatrollerTrackingListener();
                patrollersTrackingListenerHashMap.put(id, childEventListener);
                trackingQuery.addChildEventListener(patrollersTrackingListenerHashMap.get(id));
            }
        }
    }



    /**
     * Registers and starts a restartable that reloads the report, stores it, moves and centres the
     * report marker and opens its chat, or flags, logs and reports a failure to the view. The id
     * comes from optCurrentReportId inside the factory, so it is read each time the restartable
     * runs. A separate one-off fetch of the full report is passed to the given view, with errors
     * ignored.
     */
    void reloadReport(ReportActivity mView) {
        restartableLatestCache(RESTARTABLE_RELOAD_REPORT,
                () -> mReportCoordinator.reloadReportDataForDisplay( optCurrentReportId() )
                                        .observeOn(AndroidSchedulers.mainThread()),
                (activity, report) -> {
                        // Consumer
                      isLoadError = false;
                      this.mReport = report;
                      updateReportMarkerLocation(mReport);
                      centerMapOnReport();

                      activity.loadChatView(report.getReportID());
                }, (activity, throwable) -> {
                      // On Error
                      isLoadError = true;
                    LogHelper.logException(throwable, throwable.getMessage(), LOG_TAG);
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    activity.onReportDataLoadFail();

        });
        start(RESTARTABLE_RELOAD_REPORT);

        if(this.mReport!=null) {
            mReportCoordinator.getReportFullReport(null, this.mReport.getReportID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Report>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onNext(Report report) {
                                    // This result goes to mView as passed in, not to whatever view
                                    // is attached when it arrives.
                                    mView.onReportDataLoaded(report);
                                }
                    });
        }
    }

    /**
     * Resolves the image URL and passes it to the callback; errors are dropped, so the callback is
     * never called on failure.
     */
    void downloadImageURL(String clientID, String reportID, OnImageDownloadStatus onImageDownloadStatus) {
        mFireStorage.getImageURL(clientID,reportID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(String resultStream) {
                        onImageDownloadStatus.onImageDownloaded(resultStream);
                    }
                });
    }


    /**
     * Refetches the full report and hands it to the view to refresh images; does nothing without a
     * report and drops errors.
     */
    void reloadMediaReport(ReportActivity mView) {
        if (mReport != null) {
            mReportCoordinator.getReportFullReport(null, this.mReport.getReportID())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<Report>() {
                                             @Override public void onCompleted() {
                                             }

                                             @Override public void onError(Throwable e) {
                                             }

                                             @Override public void onNext(Report report) {
                                                 mView.onReportUpdateImages(report);
                                             }
                                         });
        }
    }

    /**
     * A null report is never the user's own; otherwise the user's reporter id is compared with the
     * report's.
     */
    boolean isOwnReport(Report report) {
         return report != null &&  mUserManager.getUserReporterID().equals(report.getReporterID());
    }

    private boolean isActiveReport() {
        return mReport != null && mReport.getActive();
    }

    /**
     * Needs the coordinator to hold an active report and the ids to match ignoring case; mReport
     * must be non-null.
     */
    private boolean isSameReport (final String aReportID) {
        return mReportCoordinator.isActiveReport() && mReport.getReportID().equalsIgnoreCase(aReportID);
    }

    void getCallbackFromAssignMunicipalDialog(String selection) {

        mUserManager.confirmMunicipalAssignment(selection);
    }


     /**
      * Builds the marker location with LocationX as latitude and LocationY as longitude, adding
      * accuracy from the last report location when there is one; a null report leaves the marker
      * alone.
      */
     private void updateReportMarkerLocation(Report report) {
        if (report != null) {
            Location reportLocation = new Location ("report");
            reportLocation.setLatitude( report.getLocationX() );
            reportLocation.setLongitude( report.getLocationY()  );
            if(report.getLastReportLocation() != null) {
                reportLocation.setAccuracy( (float)report.getLastReportLocation().getAccuracy() );
            }
            mMarkerManager.updateReportMarker( reportLocation );
          }
    }

    /**
     * Stops the notification loop, unsubscribes report updates and chat for the held report,
     * closes the report in the coordinator, resets the locally stored exit count and category, and
     * closes the attached view if there is one.
     */
    void closeReport() {
        NotificationPlayer.stopNotificationLoop();
        CURRENT_COUNTER = 0;
        LogHelper.log('e', LOG_TAG, "Request to close report");
        FireChat fireChat = (FireChat)mChatManager.mChat;
        // Unsubscribing chat and report updates needs a report with a reporter id; the coordinator
        // is closed in every case.
        if(mReport != null && mReport.getReporterID() != null) {

        if (fireChat != null && mFireBase != null) {
                fireChat.mFireBase.unSubscribeReportUpdates(mReport.getReportID());
        }

            mChatManager.unSubscribeFromChat(mReport.getReportID());
        }
            mReportCoordinator.closeReport();

        final LocalHelper localHelper = new LocalHelper(PelraVioApplication.getAppContext());
        localHelper.resetExitAutoJoinCount();
        localHelper.setIDCategoryReportString(null);

        // The view may already be detached, in which case only the state is reset.
        if (getView() != null) {
            getView().closeActivity();
        }
    }

    void requestUpdateReportCategoriesWithClassification(String emergencyCatID, String emergencySubCatID) {
        mReportCoordinator.updateReportCategoriesWithClassification(emergencyCatID,emergencySubCatID);
    }

    /**
     * Runs the classification update as a restartable and pushes the returned report to the view
     * through onReportDataLoaded; errors are only logged.
     */
    void requestClassificationUpdate(boolean andReSubmit, String msg) {
        restartableFirst(RESTARTABLE_CLASSIFICATION_REPORT,
                () ->  mReportCoordinator.requestClassificationUpdate (andReSubmit, msg) .observeOn(AndroidSchedulers.mainThread()),
                ReportActivity::onReportDataLoaded,
                (activity, throwable) ->  log('e', throwable.getMessage()));
        start(RESTARTABLE_CLASSIFICATION_REPORT);
    }

    /**
     * Zero when no report is held.
     */
    int getCurrentReportUnreadCount() {
        return mReport != null? mReportCoordinator.getReportUnreadMessageCount(mReport.getReportID()) : 0;
    }

    void notifyChatDisplayed (boolean show) {
        if (!isReportValid())
            return;

        mChatManager.notifyChatDisplayed(show, optCurrentReportId());
    }

    void centerMapOnUser() {
        mMarkerManager.centerMapOnUser();
    }

    void centerMapOnReport() {
        mMarkerManager.centerMapOnReport();
    }

    /**
     * The custom info window opens only for an active report.
     */
    void displayCustomMapInfoWindow(LatLng position, ViewGroup view, ArrayList<OnInfoWindowElemTouchListener> listeners) {
        if (mReport != null && mReport.getActive()) {
            mMarkerManager.openCustomMarkerWithCustomWindow(position, view, listeners);
        }
    }

    private void syncReportState(ReportActivity reportActivity, boolean activeReport) {
    }

    /**
     * An empty local path counts as not yet downloaded: a download is requested and false
     * returned, so the caller has to check again later.
     */
    boolean isAudioFileAvailable(ReportAudio reportAudio) {
        boolean isAvailable = !TextUtils.isEmpty(reportAudio.getRealPath());

        if (!isAvailable) {
            LogHelper.log('e', LOG_TAG, "No audio available from " + reportAudio.getPath());
            mReportCoordinator.requestDownloadAudio(reportAudio);
        }

        return isAvailable;
    }

    /**
     * Sends the observe status for the held report, or for "0" with none, then makes sure
     * participant polling is running.
     */
    public void updateReportStatus(int status) {
        mReportCoordinator.updateReportObserveStatus(status,optCurrentReportId());
        initiateRestartables();
    }

    /**
     * Stops participant polling and detaches every per-reporter tracking listener; clearing the
     * map lets setListenersForReporters attach them again later. With no report id held the
     * listeners are left in place.
     */
    public void unSubscribeFromFirebaseListeners() {
        if(participantSubscription!=null)
            participantSubscription.unsubscribe();

        if (mReport != null && mReport.getReportID() != null) {
            for (String id : patrollersTrackingListenerHashMap.keySet()) {
                // same query as in setListenersForReporters, so the listener is actually removed
                Query trackingQuery = mReportCoordinator.mFirebase.getTrackingReferenceForReport(mReport.getReportID()).child(id).limitToLast(1);
                trackingQuery.removeEventListener(patrollersTrackingListenerHashMap.get(id));
            }
            patrollersTrackingListenerHashMap.clear();
        }
    }

    /**
     * Starts participant polling unless it already runs: the first tick comes after 5 seconds,
     * then one every 60 seconds, each calling getParticipantsRestartable on the main thread.
     * Exceptions from a tick are caught, so polling carries on.
     */
    public void initiateRestartables() {
        if(participantSubscription== null || participantSubscription.isUnsubscribed()) {
            participantSubscription = Observable.interval(5, 60, TimeUnit.SECONDS)
                    .onErrorReturn(throwable -> null).onErrorResumeNext(throwable -> {
                        return null;
                    }).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        try {
                            getParticipantsRestartable();
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    });
        }
    }

    void locationSettingConfirmed() {
        mLocationManager.locationSettingConfirmed();
    }

    /**
     * Reverse-geocodes the location and shows the patrol assignment dialog with the place name, or
     * with an empty one if geocoding fails. When a notification bundle is given, the place name is
     * stored in it on success, and in both cases its ReportID is added to the set kept in
     * GlobalData.
     */
    public void generateDialogPatroller(Location location, ReportActivity activity, Bundle notificationBundle, OnDialogPatrollerStatus onDialogPatrollerStatus){
        Set<String> reportIdsIgnored = GlobalData.getInstance().getReportIdFromNotification();

        LocationManager.getGeoLocation(location).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(newLocation -> {
                    if(notificationBundle != null){
                        notificationBundle.putString("PlaceName", newLocation);
                    }
                    PatrolReportAssignmentDialog.getInstance(activity, notificationBundle, newLocation, location, onDialogPatrollerStatus,false).show();
                    if(notificationBundle != null){
                        reportIdsIgnored.add((String)notificationBundle.get("ReportID"));
                        GlobalData.getInstance().setReportIdFromNotification(reportIdsIgnored);
                    }
                }, throwable -> {
                    PatrolReportAssignmentDialog.getInstance(activity, notificationBundle, "", location, onDialogPatrollerStatus,false).show();
                    if(notificationBundle != null){
                        reportIdsIgnored.add((String)notificationBundle.get("ReportID"));
                        GlobalData.getInstance().setReportIdFromNotification(reportIdsIgnored);
                    }
                });
    }




    /**
     * Receives the newest tracking entry for one reporter; the snapshot's parent key is the
     * reporter id, since each query is built on child(id). A known participant gets the entry's
     * accuracy, latitude and longitude and is marked for the map, then all patrol markers are
     * redrawn from participantsHash. Only added children are handled.
     */
    private class PatrollerTrackingListener implements ChildEventListener {
        @Override
        public void onChildAdded(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
            Tracking trackingData = snapshot.getValue(Tracking.class);
            if(participantsHash.containsKey(snapshot.getRef().getParent().getKey())){
                Participant participant = participantsHash.get(snapshot.getRef().getParent().getKey());
                participant.setAccuracy(trackingData.getAccuracy());
                participant.setLat(trackingData.getLat());
                participant.setLng(trackingData.getLng());
                participant.setShowInMap(true);
                participantsHash.put(snapshot.getRef().getParent().getKey(), participant);
            }
            mMarkerManager.addPatrolsInReportMarkers(participantsHash);
        }
        @Override
        public void onChildChanged(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
        }
        @Override
        public void onChildRemoved(com.google.firebase.database.DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

    /**
     * Logs chat bus errors so that subscription has an error handler.
     */
    private class ErrorEventsHandler implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            log('e', throwable.getMessage());
        }
    }


    /**
     * Watches the report's whole tracking node; each change collects the child keys, which are
     * reporter ids, and attaches listeners for any not yet listened to. Cancellation is only
     * printed to standard error.
     */
    private class ReportTrackingParentListenerListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            ArrayList<String> reporterIDs = new ArrayList<>();
            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                reporterIDs.add(ds.getKey());
            }
            if(mReport != null) {
                setListenersForReporters(mReport.getReportID(), reporterIDs);
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            System.err.println("Listener was cancelled");
        }
    }
}
