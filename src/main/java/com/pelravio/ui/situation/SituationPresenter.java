/*
 * Drives the situation map screen: it fetches assigned reports, active patrols and points of
 * interest as Rx streams, keeps each result in a map keyed by ID, pushes their locations to
 * MarkersManager and hands lists and marker clicks to SituationActivity. The loads are registered
 * in onCreate and first started from onMapReady, and after that the mapReady flag gates the
 * refresh, hide and map-type calls. Four checkbox flags and currentDate shape the report filters
 * that loadReports, loadFreshReports and filterAssignedCards apply. While a view is attached,
 * event-bus subscriptions react to attendance changes, intent events and report events, and a
 * delayed task opens the active report at most once per attachment.
 */
package com.pelravio.ui.situation;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelravio.PelraVioApplication;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.MarkersManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.model.POI;
import com.pelravio.model.Patrol;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.base.BaseNavigationPresenter;
import com.pelravio.ui.foreground.ForegroundNotificationService;
import com.pelravio.ui.view.listener.OnInfoWindowElemTouchListener;
import com.pelravio.ui.view.widget.MapWrapperLayout;
import com.pelravio.util.LogHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Situation Presenter
 */
public class SituationPresenter extends BaseNavigationPresenter<SituationActivity> {

    private static final String LOG_TAG = SituationPresenter.class.getSimpleName();
    /**
     * Each id is passed to restartableFirst or restartableLatestCache when a request is
     * registered, and later to start or stop to refer to that same request.
     */
    private static final int RESTARTABLE_LOAD_ASSIGNED = 1;
    private static final int RESTARTABLE_REFRESH_ASSIGNED = 2;
    private static final int RESTARTABLE_SETUP_MAP_WITH_PATROLS = 0;
    private static final int RESTARTABLE_LOAD_PATROLS = 3;
    private static final int RESTARTABLE_LOAD_POI = 4;
    private static final int RESTARTABLE_SEND_IM_OK = 5;

    /**
     * Compared with Report.getReportStatusID() through equals, so a status matches only on exact
     * string equality.
     */
    static final String REPORT_STATUS_RECEIVED = "1";
    static final String REPORT_STATUS_IN_PROGRESS = "2";
    static final String REPORT_STATUS_CLOSED = "3";
    static final String REPORT_STATUS_TRAINING = "4";

    @Inject
    ReportCoordinator mReportCoordinator;
    @Inject
    UserManager mUserManager;
    @Inject
    IntentManager mIntentManager;
    @Inject
    LocationManager mLocationManager;

    /**
     * Created in onCreate before any load can deliver, and every marker change on the map goes
     * through it.
     */
    private MarkersManager mMarkerManager;
    /**
     * ID-keyed lookups that the marker-click handler in onMapReady uses to turn a clicked marker
     * ID back into its model object; each load clears and refills its own map.
     */
    private HashMap<String, Patrol> mPatrols = new HashMap<>();
    private HashMap<String, Report> mReports = new HashMap<>();
    private HashMap<String, POI> mPOI = new HashMap<>();
    private boolean mapReady;
    /**
     * Reports in the order last handed to the view; centerMapOnReport and getReportPositionInVP
     * use positions in this list.
     */
    private List<Report> mLoadedReports;
    /**
     * Set once the active report has been opened for the current view, by either the delayed start
     * task or event 3005, so the transition runs only once; onDropView resets it.
     */
    private boolean cachedReportLoaded;
    /**
     * Holds the delayed task posted in onStart, so onDropView can cancel it if the view goes away
     * first.
     */
    private Handler mStartHandler;
    /**
     * Checkbox states for the received, in-progress, closed and training filters; all start true,
     * so nothing is hidden at first.
     */
    private boolean mSituationReceivedCBState = true;
    private boolean mSituationInProcessCBState = true;
    private boolean mSituationClosedCBState = true;
    private boolean mSituationTrainingCBState = true;
    /**
     * Reference time for the 12-hour age check; loadReports and filterAssignedCards() set it, and
     * loadFreshReports reads whatever value was set last.
     */
    Date currentDate;

    @Override
    public void injectPresenter(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mMarkerManager = new MarkersManager();

        // Only registers the requests here; the report, patrol and POI loads are started from
        // onMapReady, and the SMS request is started from sendSmsImOk.
        initDataSetCalls();
    }

    private void initDataSetCalls() {
        loadReports();
        loadPatrols();
        loadPOI();

        // Registered here and started from the success handler in loadReports, so it runs after
        // the first report list has been shown.
        loadFreshReports();

        // Whether the SMS succeeds or fails, the view gets a string resource code, and the request
        // is stopped, so each further send needs another sendSmsImOk.
        restartableFirst(RESTARTABLE_SEND_IM_OK,
                () -> mUserManager.sendImOkSms().observeOn(AndroidSchedulers.mainThread()), (situationActivity, code) -> {
                    situationActivity.onImOkSmsSent(code);
                    stop(RESTARTABLE_SEND_IM_OK);
                }, (situationActivity, throwable) -> {
                    situationActivity.onImOkSmsSent(com.pelravio.R.string.sms_not_sent);
                    stop(RESTARTABLE_SEND_IM_OK);
                });
    }

    /**
     * Stores the automatic overwatch flag in the default shared preferences, where apply updates
     * the in-memory value at once, and then asks ForegroundNotificationService to update.
     */
    void setAutomaticOverWatchActivation(boolean mode) {
        PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .edit()
                .putBoolean("PREFS_FOREGROUND_VIEW_TAG", mode).apply();
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    void loadReports() {
        // Set before registering, because the filter reads it when the stream runs, and
        // loadFreshReports reuses the same value.
        currentDate = new Date();
        // Keeps a report only if its status checkbox is on and its age in whole hours is under 12;
        // integer division truncates, so a report 11 h 59 min old gives 11 and stays, while one 12
        // h 30 min old gives 45,000,000 / 1000 / 60 / 60 = 12 and is dropped.
        restartableFirst(RESTARTABLE_LOAD_ASSIGNED,
                () -> mReportCoordinator.getAssignedReports()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::from)
                        // only reports with an enabled status, added within the last 12 hours
                        .filter(report -> ((report.getReportStatusID().equals(REPORT_STATUS_RECEIVED) && mSituationReceivedCBState)
                                || (report.getReportStatusID().equals(REPORT_STATUS_IN_PROGRESS) && mSituationInProcessCBState)
                                || (report.getReportStatusID().equals(REPORT_STATUS_CLOSED) && mSituationClosedCBState))
                                && (((currentDate.getTime() - report.getAddedTime().getTime()) / 1000 / 60 / 60) < 12))
                        .toList(),
                (view, reports) -> {
                    mLoadedReports = reports;
                    HashMap<String, Location> ids = new HashMap<>();
                    HashMap<String, String> idsAndCategories = new HashMap<>();
                    // Cleared before refilling, so a report that is no longer returned cannot be
                    // found by a marker click; if two reports share an ID, the later one wins in
                    // all three maps.
                    mReports.clear();
                    for (Report r : reports) {
                        ids.put(r.getReportID(), r.getLocation());
                        idsAndCategories.put(r.getReportID(), r.getEmergencyCatID());
                        mReports.put(r.getReportID(), r);
                    }
                    mMarkerManager.updateReportMarkers(ids, idsAndCategories);
                    view.onReportsLoaded(reports);
                    // Starts the second load only after this result has been delivered, so its
                    // list follows the first one rather than racing it.
                    start(RESTARTABLE_REFRESH_ASSIGNED);
                }, (view, throwable) -> {
                    view.onAssignedFailedToReload();
                });

    }

    /**
     * Applies the same status and 12-hour filter as loadReports but reads loadAssignedReports, and
     * it depends on currentDate having been set by an earlier loadReports or
     * filterAssignedCards().
     */
    void loadFreshReports() {
        restartableFirst(RESTARTABLE_REFRESH_ASSIGNED,
                () -> mReportCoordinator.loadAssignedReports()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::from)
                        .filter(report -> ((report.getReportStatusID().equals(REPORT_STATUS_RECEIVED) && mSituationReceivedCBState)
                                || (report.getReportStatusID().equals(REPORT_STATUS_IN_PROGRESS) && mSituationInProcessCBState)
                                || (report.getReportStatusID().equals(REPORT_STATUS_CLOSED) && mSituationClosedCBState))
                                && (((currentDate.getTime() - report.getAddedTime().getTime()) / 1000 / 60 / 60) < 12))
                        .toList(),
                (view, reports) -> {
                    // An empty result returns early, so the markers, the maps and mLoadedReports
                    // from the previous load stay as they were.
                    if (reports.isEmpty()) {
                        return;
                    }
                    mLoadedReports = reports;

                    HashMap<String, Location> ids = new HashMap<>();
                    HashMap<String, String> idsAndCategories = new HashMap<>();
                    mReports.clear();
                    for (Report r : reports) {
                        ids.put(r.getReportID(), r.getLocation());
                        idsAndCategories.put(r.getReportID(), r.getEmergencyCatID());
                        mReports.put(r.getReportID(), r);
                    }
                    mMarkerManager.updateReportMarkers(ids, idsAndCategories);
                    view.onReportsLoaded(reports);
                }, (view, throwable) -> {
                    view.onAssignedFailedToReload();
                });
    }

    /**
     * Filters on exact status only, with no checkbox or age check, and registers under the same id
     * as loadReports.
     */
    void filterAssignedCards(String reportStatusID) {
        restartableFirst(RESTARTABLE_LOAD_ASSIGNED,
                () -> mReportCoordinator.getAssignedReports()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::from)
                        .filter(report -> report.getReportStatusID().equals(reportStatusID))
                        .toList(),
                (view, reports) -> {
                    mLoadedReports = reports;
                    HashMap<String, Location> ids = new HashMap<>();
                    HashMap<String, String> idsAndCategories = new HashMap<>();
                    mReports.clear();
                    for (Report r : reports) {
                        ids.put(r.getReportID(), r.getLocation());
                        idsAndCategories.put(r.getReportID(), r.getEmergencyCatID());
                        mReports.put(r.getReportID(), r);
                    }
                    mMarkerManager.updateReportMarkers(ids, idsAndCategories);
                    view.onReportsLoaded(reports);
                }, (view, throwable) -> {
                    view.onAssignedFailedToReload();
                });
    }

    /**
     * The training clause reduces to "training checkbox on, or report not training": with the flag
     * on, every report passes it, and with it off, only non-training reports pass. The status
     * checkbox and 12-hour checks then apply as in loadReports, measured from a freshly set
     * currentDate.
     */
    void filterAssignedCards() {
        currentDate = new Date();
        restartableFirst(RESTARTABLE_LOAD_ASSIGNED,
                () -> mReportCoordinator.getAssignedReports()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::from)
                        .filter(report -> (((mSituationTrainingCBState && report.getTraining())
                                        || (mSituationTrainingCBState && !report.getTraining())
                                        || (!mSituationTrainingCBState && !report.getTraining())) &&
                                        ((report.getReportStatusID().equals(REPORT_STATUS_RECEIVED) && mSituationReceivedCBState)
                                                || (report.getReportStatusID().equals(REPORT_STATUS_IN_PROGRESS) && mSituationInProcessCBState)
                                                || (report.getReportStatusID().equals(REPORT_STATUS_CLOSED) && mSituationClosedCBState))
                        ) && (((currentDate.getTime() - report.getAddedTime().getTime()) / 1000 / 60 / 60) < 12))
                        .toList(),
                (view, reports) -> {
                    mLoadedReports = reports;
                    HashMap<String, Location> ids = new HashMap<>();
                    HashMap<String, String> idsAndCategories = new HashMap<>();
                    mReports.clear();
                    for (Report r : reports) {
                        ids.put(r.getReportID(), r.getLocation());
                        idsAndCategories.put(r.getReportID(), r.getEmergencyCatID());
                        mReports.put(r.getReportID(), r);
                    }
                    mMarkerManager.updateReportMarkers(ids, idsAndCategories);
                    view.onReportsLoaded(reports);
                }, (view, throwable) -> {
                    view.onAssignedFailedToReload();
                });
    }

    /**
     * Keeps only patrols for which isActive is true and updates their markers; on success nothing
     * is passed to the view, and on failure it gets the same reload-failed callback as the report
     * loads.
     */
    void loadPatrols() {
        restartableFirst(RESTARTABLE_LOAD_PATROLS,
                () -> loadAssignedPatrols().flatMap(Observable::from)
                        .filter(Patrol::isActive)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, patrols) -> {
                    HashMap<String, Location> ids = new HashMap<>();
                    HashMap<String, Integer> idsAndTypes = new HashMap<>();
                    mPatrols.clear();
                    for (Patrol p : patrols) {
                        // Patrols are keyed by their numeric reporter ID turned into a string,
                        // e.g. 42 becomes "42", which is the form marker clicks are looked up by.
                        ids.put(String.valueOf(p.getReporterID()), p.getLocation());
                        mPatrols.put(String.valueOf(p.getReporterID()), p);
                        idsAndTypes.put(String.valueOf(p.getReporterID()), p.getRole());
                    }
                    mMarkerManager.updatePatrolMarkers(ids, idsAndTypes);
                }, (view, throwable) -> {
                    view.onAssignedFailedToReload();
                });
    }


    /**
     * Rebuilds the POI markers from the server list; on failure only the error message is shown as
     * a toast, and the markers are left as they were.
     */
    public void loadPOI() {
        restartableFirst(RESTARTABLE_LOAD_POI,
                () -> mReportCoordinator.loadPOIFromServer().observeOn(AndroidSchedulers.mainThread()),
                (view, data) -> {
                    HashMap<String, Location> ids = new HashMap<>();
                    mPOI.clear();

                    for (POI p : data) {
                        // Address LocationX becomes the latitude and LocationY the longitude; the
                        // provider name is left empty.
                        Location location = new Location("");
                        location.setLatitude(p.getAddress().getLocationX());
                        location.setLongitude(p.getAddress().getLocationY());
                        ids.put(String.valueOf(p.getPlaceID()), location);
                        mPOI.put(String.valueOf(p.getPlaceID()), p);
                    }
                    mMarkerManager.updatePOIMarkers(ids);
                },
                (view, throwable) -> {
                    view.postToast(throwable.getMessage());
                }
        );
    }

    void onMapReady(GoogleMap map, MapWrapperLayout wrapperLayout) {
        // Turns marker clicks into view callbacks by checking the marker type; a map lookup gives
        // null when the clicked ID is not in the current map, and that null goes straight to the
        // view.
        restartableLatestCache(RESTARTABLE_SETUP_MAP_WITH_PATROLS,
                () -> mMarkerManager.setupMapWithPatrols(map, wrapperLayout)
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, next) -> {
                    if (next.getMarkerType() == MarkersManager.MarkerType.PATROL) {
                        view.onPatrolClick(mPatrols.get(next.getReportId()));
                    } else if (next.getMarkerType() == MarkersManager.MarkerType.REPORT) {
                        view.onReportClick(mReports.get(next.getReportId()));
                    } else if (next.getMarkerType() == MarkersManager.MarkerType.POI) {
                        view.onPOIClick(mPOI.get(next.getReportId()));
                    }
                },
                (view, throwable) -> {
                    log('e', throwable.getMessage());
                });
        // Starts the click stream and the report, patrol and POI loads registered in onCreate; the
        // refresh load is left to run after the report load succeeds.
        start(RESTARTABLE_SETUP_MAP_WITH_PATROLS);
        start(RESTARTABLE_LOAD_ASSIGNED);
        start(RESTARTABLE_LOAD_PATROLS);
        start(RESTARTABLE_LOAD_POI);

        // Set only after the loads have been started, and from here on refreshReports,
        // refreshPatrols, hideReports, hidePatrols and changeMapType act.
        mapReady = true;
        mMarkerManager.updateUserMarker(LocationManager.getCurrentLocation(), true, false);
    }

    void displayPatrolInfoWindow(Patrol patrol, ViewGroup container, OnInfoWindowElemTouchListener infoButtonListener, OnInfoWindowElemTouchListener checkinButtonListener) {
        mMarkerManager.openPatrolMarkerWithCustomWindow(String.valueOf(patrol.getReporterID()),
                container, infoButtonListener, checkinButtonListener);
    }

    void displayPOIInfoWindow(POI poi, ViewGroup container, OnInfoWindowElemTouchListener callPoliceButtonListener, OnInfoWindowElemTouchListener appCallPoliceButtonListener, OnInfoWindowElemTouchListener callOverwatchButtonListener, OnInfoWindowElemTouchListener infoWindowParts) {
        mMarkerManager.openPOIMarkerWithCustomWindow(poi.getPlaceID(),
                container, callPoliceButtonListener, appCallPoliceButtonListener, callOverwatchButtonListener, infoWindowParts);
    }

    void centerMapOnUser() {
        mMarkerManager.centerMapOnUser();
    }

    /**
     * Does nothing before onMapReady has run.
     */
    void refreshReports() {
        if (mapReady) {
            start(RESTARTABLE_LOAD_ASSIGNED);
        }
    }

    void refreshPatrols() {
        if (mapReady) {
            start(RESTARTABLE_LOAD_PATROLS);
        }
    }

    /**
     * Clears the report markers by passing empty maps; it returns false without touching markers
     * when the map is not ready, because && short-circuits, and otherwise returns the result of
     * updateReportMarkers.
     */
    boolean hideReports() {
        return mapReady && mMarkerManager.updateReportMarkers(new HashMap<>(), new HashMap<>());
    }

    boolean hidePatrols() {
        return mapReady && mMarkerManager.updatePatrolMarkers(new HashMap<>(), new HashMap<>());
    }

    /**
     * Returns whether the type was applied: false and no change until the map is ready.
     */
    Boolean changeMapType(int type) {
        if (mapReady) {
            mMarkerManager.setMapType(type);
            return true;
        }
        return false;
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // Removes every pending callback on the handler, including the delayed active-report task,
        // so it cannot run against a dropped view.
        if (mStartHandler != null) {
            mStartHandler.removeCallbacksAndMessages(null);
        }
        // Reset so that the next attached view can open the active report again.
        cachedReportLoaded = false;
    }

    /**
     * After a one-second delay, opens the active report if there is one and it has not already
     * been opened for this view; the third argument is the negation of LocalHelper's
     * isExitingFromAnotherPlace.
     */
    private void onStart(SituationActivity view) {
        mStartHandler = new Handler();
        mStartHandler.postDelayed(() -> {
            if (isActiveReport()) {
                if (!cachedReportLoaded) {
                    view.activeReportTransition(mReportCoordinator.getCurrentReport().getReportID(), true, !new LocalHelper(view).isExitingFromAnotherPlace());
                    cachedReportLoaded = true;
                }
            }
        }, 1000);
    }

    @Override
    protected void onTakeView(SituationActivity view) {
        super.onTakeView(view);

        // Starting the delayed task before subscribing to the buses lets either path open the
        // active report first, since both check and set cachedReportLoaded.
        onStart(view);

        subscribeViewForEventBus(view);

        // When a view attaches again after the map is ready, the report and patrol loads run again
        // so the new view gets current data.
        if (mapReady) {
            start(RESTARTABLE_LOAD_ASSIGNED);
            start(RESTARTABLE_LOAD_PATROLS);

        }
        // Reacts only to user event code 4750, which carries a User and drives the attendance and
        // overwatch UI.
        addSubscription(mUserManager.getEventBus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    User user = event.getData();
                    if (event.getCode() == 4750) {
                        int updateText;
                        if (user != null) {
                            // On attendance, clears shift-tracking records, turns on automatic
                            // overwatch and shows overwatch as on but not switchable; the message
                            // depends on whether the user is a patrol.
                            if (user.isAttendance()) {
                                mReportCoordinator.clearShiftTrackingRecordsInFB();
                                this.setAutomaticOverWatchActivation(true);
                                view.updateOverWatchUI(true);
                                view.enableOverWatchUI(false);
                                updateText = mUserManager.isUserPatrol() ?
                                        com.pelravio.R.string.attendance_update_arrivalPatrol :
                                        com.pelravio.R.string.attendance_update_arrival;
                            } else {
                                // Without attendance, automatic overwatch is turned off, and the
                                // switch is enabled to show the manual overwatch flag.
                                this.setAutomaticOverWatchActivation(false);
                                view.enableOverWatchUI(true);
                                view.updateOverWatchUI(GlobalData.INSTANCE.isManualOverWatchEnabled());
                                updateText = mUserManager.isUserPatrol() ?
                                        com.pelravio.R.string.attendance_update_departurePatrol :
                                        com.pelravio.R.string.attendance_update_departure;
                            }
                            view.updateAttendance(user.isAttendance(), updateText);
                        }
                        // Runs for every 4750 event, even when the event carries no user.
                        requestLocationSamplingChange();
                    }
                }, Throwable::printStackTrace));

        // Buffers report events on backpressure and reacts only to code 3005, opening the active
        // report once per view; the second argument is false here, where the delayed start task
        // passes true.
        addSubscription(mReportCoordinator.getEventBus()
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.getCode() == 3005) {
                        if (isActiveReport()) {
                            if (!cachedReportLoaded) {
                                view.activeReportTransition(mReportCoordinator.getCurrentReport().getReportID(), false, null);
                                cachedReportLoaded = true;
                            }
                        }
                    }
                }, e -> FirebaseCrashlytics.getInstance().recordException(e)));
    }

    private void requestLocationSamplingChange() {
        mLocationManager.requestLocationSamplingChange();
    }

    private void subscribeViewForEventBus(SituationActivity view) {
        // Intent event 6502 calls loadReports again, which resets currentDate and registers the
        // assigned-report load again.
        addSubscription(mIntentManager, event -> {
            LogHelper.log('i', LOG_TAG, "IntentManager Event action code: " + event.getCode());
            if (event.getCode() == 6502) {
                this.loadReports();
            }
        });
    }

    /**
     * Ignored while a report is active. Otherwise it needs both LocationX and LocationY strings in
     * the bundle, geocodes that point and shows the patrol-car report dialog.
     */
    public void handleIntentPushOnGoingReport(Bundle bundle, SituationActivity view) {
        if (isActiveReport()) {
            return;
        }
        String latLocation, lngLocation;
        if (bundle.containsKey("LocationX") && bundle.containsKey("LocationY")) {
            latLocation = bundle.getString("LocationX");
            lngLocation = bundle.getString("LocationY");
            Location location = new Location("incoming-report");
            // If either string fails to parse, the exception is logged and the Location keeps its
            // default coordinates, so the dialog still opens.
            try {
                location.setLatitude(Double.valueOf(latLocation));
                location.setLongitude(Double.valueOf(lngLocation));
            } catch (Exception e) {
                LogHelper.logException(e, LOG_TAG, "Can not get report coordinates: "+e.getMessage());
            }
            // The dialog opens in both cases: with the geocoded text on success, or with an empty
            // string on error.
            LocationManager.getGeoLocation(location)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> view.showReportDialogForPatrolCar(bundle, s, location), throwable -> view.showReportDialogForPatrolCar(bundle, "", location));
            // Called right after subscribing, without waiting for the geocoding result.
            mIntentManager.consumeEvent();
        } else {
            LogHelper.log('e', LOG_TAG, "no location is found for report. Aborting");
        }

    }

    /**
     * Asks the REST API for the patrols assigned to this user's reporter ID and login token, with
     * the request subscribed on the io scheduler.
     */
    private Observable<List<Patrol>> loadAssignedPatrols() {
        return RestClient.getAPI()
                .getAssignedPatrols(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken())
                .subscribeOn(Schedulers.io());
    }

    public void centerMapOnReport(int position) {

        // The position indexes mLoadedReports in the order it was last handed to the view.
        if (mLoadedReports != null && mLoadedReports.get(position) != null) {
            String reportId = mLoadedReports.get(position).getReportID();
            mMarkerManager.zoomOnChosenReport(reportId);
        }
    }


    /**
     * Returns the index of the loaded report with the same ID, skipping entries whose ID is null,
     * or -1 when nothing matches or nothing has loaded yet.
     */
    public int getReportPositionInVP(Report report) {
        for (int counter = 0; mLoadedReports != null && counter < mLoadedReports.size(); counter++) {
            if (mLoadedReports != null
                    && mLoadedReports.get(counter).getReportID() != null
                    && mLoadedReports.get(counter).getReportID().equals(report.getReportID())) {

                return counter;
            }
        }
        return -1;
    }

    private boolean isActiveReport() {
        return mReportCoordinator.isActiveReport();
    }

    /**
     * Creates the user's report where the user is, unless a report is open already.
     */
    void createReport() {
        if (!isActiveReport()) {
            ReportManager reportManager = (ReportManager) PelraVioApplication.getAppComponent().reportingState();
            reportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, reportManager.getDefaultReportCategory(), LocationManager.getCurrentLocation());
        }
    }

    /**
     * True when no report is active, or when the given ID is the current report.
     */
    boolean allowReportTransition(String reportId) {
        return !mReportCoordinator.isActiveReport() || isCurrentReport(reportId);
    }

    boolean isCurrentReport(String reportId) {
        return mReportCoordinator.getCurrentReportID().equals(reportId);
    }

    void externalReportTransition(String reportId) {
        mReportCoordinator.acceptReportAssignment(reportId);
    }

    void closeReport() {
        mReportCoordinator.closeReport();
    }

    /**
     * Compares the reporter ID string with the int turned into a string, e.g. id 42 matches "42"
     * but not "042".
     */
    boolean checkIfPatrolIsUser(int id) {
        return mUserManager.getUserReporterID().equals(String.valueOf(id));
    }

    /**
     * Each checkbox setter stores its flag and then runs filterAssignedCards(), which re-applies
     * all four flags and the 12-hour check.
     */
    public void setReceivedStateAndFilter(boolean state) {
        mSituationReceivedCBState = state;
        filterAssignedCards();
    }

    public void setInProcessStateAndFilter(boolean state) {
        mSituationInProcessCBState = state;
        filterAssignedCards();
    }

    public void setClosedStateAndFilter(boolean state) {
        mSituationClosedCBState = state;
        filterAssignedCards();
    }

    public void setTrainingStateAndFilter(boolean state) {
        mSituationTrainingCBState = state;
        filterAssignedCards();
    }


    /**
     * Builds the POI markers from the locally stored list, with the same coordinate mapping and ID
     * keys as loadPOI, replacing the contents of mPOI.
     */
    public void addPOIMarkers(SituationActivity view) {
        HashMap<String, Location> ids = new HashMap<>();
        mPOI.clear();

        List<POI> poiList = new LocalHelper(view).getPOIList();
        for (POI p : poiList) {
            Location location = new Location("");
            location.setLatitude(p.getAddress().getLocationX());
            location.setLongitude(p.getAddress().getLocationY());
            ids.put(String.valueOf(p.getPlaceID()), location);

            mPOI.put(String.valueOf(p.getPlaceID()), p);
        }
        mMarkerManager.updatePOIMarkers(ids);
    }


    public void removePOIMarkers() {
        mMarkerManager.clearPOIMarkers();
    }

    void sendSmsImOk() {
        // Runs the SMS request registered in initDataSetCalls; its result arrives through
        // onImOkSmsSent.
        start(RESTARTABLE_SEND_IM_OK);
    }

    Location getLastLocation() {
        return LocationManager.getCurrentLocation();
    }

    public void activateOverWatchManually() {
        // Sets the manual overwatch flag in GlobalData and then asks the notification service to
        // update.
        GlobalData.getInstance().setManualOverWatchEnabled(true);
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    public void deActivateOverWatchManually() {
        GlobalData.getInstance().setManualOverWatchEnabled(false);
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    void requestAttendanceUpdate(boolean clockedIn) {
        mUserManager.updateUserAttendance(clockedIn);
    }
}
