package com.pelravio.ui.situation;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;
import com.akexorcist.snaptimepicker.TimeValue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.pelravio.Constants;
import com.pelravio.R;
import com.pelravio.databinding.ActivitySituationBinding;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.MarkersManager;
import com.pelravio.model.POI;
import com.pelravio.model.Patrol;
import com.pelravio.model.Report;
import com.pelravio.permissions.PermissionUtils;
import com.pelravio.ui.JobServiceSporadicIntentServiceNew;
import com.pelravio.ui.base.BaseNavigationActivity;
import com.pelravio.ui.dialogs.ShiftWarningDialog;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.settings.AlertGeofenceBottomSheet;
import com.pelravio.ui.settings.NavigationGpsElectionFragment;
import com.pelravio.ui.settings.OnGpsOptionSelectedListener;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.view.adapter.IncomingReportsAdapter;
import com.pelravio.ui.view.dialogs.GenericDialogView;
import com.pelravio.ui.view.dialogs.new_dialogs.PatrolReportAssignmentDialog;
import com.pelravio.util.Converter;
import com.pelravio.util.LocationUtil;
import com.pelravio.util.LogHelper;
import com.pelravio.util.Tools;
import com.schibstedspain.leku.LocationPickerActivity;
import com.schibstedspain.leku.locale.SearchZoneRect;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenter is created through the annotation and reached with getPresenter(); views come from
 * both ButterKnife bindings and the generated binding object, so the same layout is reached two
 * ways. The activity is its own map-ready callback, pager page listener, and checked-change
 * listener for both the segmented groups and every checkbox, switching on the view id to tell them
 * apart.
 */
@RequiresPresenter(SituationPresenter.class)
public class SituationActivity extends BaseNavigationActivity<SituationPresenter>
        implements OnMapReadyCallback, ViewPager.OnPageChangeListener,
                   RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Tag passed to LogHelper for every log line written by this screen.
     */
    public static final String LOG_TAG = "ContractsActivity";

    /**
     * Request code for the location picker started from the timed report dialog; onActivityResult
     * handles only results carrying this code.
     */
    private static final int MAP_BUTTON_REQUEST_CODE = 999;

    /**
     * Pull-to-refresh is switched off once the first list is loaded, so this layout only shows and
     * then clears its spinner.
     */
    @BindView(R.id.swipe_refresh_assigned_reports)
    SwipeRefreshLayout             swipeRefreshLayoutAssigned;

    @BindView(R.id.rv_assigned_reports)
    RecyclerView mAssignedListView;
    /**
     * Rebuilt on every report load; its click handler reads back from this field to find the
     * tapped report, so it must be assigned before any click can arrive.
     */
    private IncomingReportsAdapter mAssignedAdapter;

    @BindView(R.id.tv_no_assigned_reports)
    TextView noReportsTextView;

    @BindView(R.id.btn_center_location)
    ImageView btnCenterLocation;

    @BindView(R.id.btn_toggle_vp)
    CheckBox toggleVP;

    @BindView(R.id.report_cards_vp)
    ViewPager mReportsVP;

    @BindView(R.id.progress_bar_load_remote_reports_incoming)
    ProgressBar     progressBar;
    @BindView(R.id.btn_refresh_assigned_reports)
    ImageView refreshImage;


    @BindView(R.id.situation_radio_reports)
    SegmentedGroup situationRadioReports;
    @BindView(R.id.situation_received)
    CheckBox       situationReceived;
    @BindView(R.id.situation_process)
    CheckBox situationInProcess;
    @BindView(R.id.situation_closed)
    CheckBox       situationClosed;

    @BindView(R.id.situation_training)
    CheckBox situationTraining;

    @BindView(R.id.bottom_radio_navigation)
    SegmentedGroup bottomNavigation;
    @BindView(R.id.situation_bottom_map)
    RadioButton    tabMap;

    @BindView(R.id.situation_bottom_ext_reports)
            RadioButton tabExtReports;
    @BindView(R.id.reports_status_lin_lay)
    LinearLayout reportsStatusLinLay;
    /**
     * Injected by the base class's dependency setup; not read in this class.
     */
    @Inject
    public LocationManager mLocationManager;

    private LinearLayoutManager mAssignedLayoutManager;

    private MapFragment mMapFragment;

    private ProgressDialog mProgressDialog;

    /**
     * Set true in onResume and false in onPause; onPOIClick ignores taps while false so the info
     * card is not filled while the screen is in the background.
     */
    private boolean isAppInForeground = false;

    ActivitySituationBinding binding;

    /**
     * Starts true, matching the full-opacity POI button; each tap flips it and adds or removes the
     * POI markers.
     */
    private boolean togglePOIMarkerList = true;
    /**
     * Kept in a field so the set and cancel buttons inside the dialog's view can dismiss it.
     */
    AlertDialog timedReportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before anything below, since initViews and every click
        // handler read views through it.
        binding = (ActivitySituationBinding) viewBinding();
        askForAppPermissions();

        // The map is only requested here; map work waits for onMapReady, which also loads the
        // POIs.
        initMap();
        initViews();

        // A geofence alert launch carries the fence's fields as extras; they are copied into a
        // fresh Bundle for the bottom sheet. Missing numbers arrive as -1.
        if(getIntent().getBooleanExtra("geoFenceAlert", false)){
            String name = getIntent().getStringExtra("name");
            String description = getIntent().getStringExtra("description");
            String event = getIntent().getStringExtra("event");
            int radius = getIntent().getIntExtra("radius", -1);
            float lat = getIntent().getFloatExtra("locationX", -1);
            float lon = getIntent().getFloatExtra("locationY", -1);

            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("description", description);
            bundle.putString("event", event);
            bundle.putInt("radius", radius);
            bundle.putFloat("locationX", lat);
            bundle.putFloat("locationY", lon);

            AlertGeofenceBottomSheet geofenceBottomSheet = new AlertGeofenceBottomSheet();
            geofenceBottomSheet.setArguments(bundle);
            geofenceBottomSheet.show(getSupportFragmentManager(), "alert-geofence");
        }

        LocalHelper localHelper = new LocalHelper(this);
        // Restores the saved satellite choice; with the listener attached in initViews, setting it
        // checked also switches the map type through onCheckedChanged.
        binding.btnToggleMapTypeCb.setChecked(localHelper.getIsMapSatellite());

        // The button's alpha mirrors the toggle: 1 while POI markers are shown, 0.3 while hidden.
        binding.btnToggleMapPoi.setOnClickListener(v -> {
            togglePOIMarkerList = !togglePOIMarkerList;
            if (togglePOIMarkerList) {
                binding.btnToggleMapPoi.setAlpha(1f);
                getPresenter().addPOIMarkers(this);
            } else {
                binding.btnToggleMapPoi.setAlpha(.3f);
                getPresenter().removePOIMarkers();
            }
        });

        if (getIntent() != null) {
            // Pushed-report actions hand the whole extras bundle to the presenter, which decides
            // what dialog or transition to show.
            if (getIntent().getAction() != null && (getIntent().getAction().equals("ACTION_REPORT_FOR_PATROL_CAR")
                    || getIntent().getAction().equals("ACTION_REPORT_FOR_CONTACT_REPORTER"))) {
                Bundle data = getIntent().getExtras();
                this.getPresenter().handleIntentPushOnGoingReport(data, this);
            }
            // A chat message's notification opens its report's chat; the widget creates the report,
            // which the screen opens as it opens any report on.
            if (getIntent().getBooleanExtra(ReportActivity.OPEN_CHAT, false)) {
                onChatMessageReportNavigation(getIntent().getStringExtra(ReportActivity.REPORT_EXTRA));
            }
            if ("ACTION_REPORT_WIDGET".equals(getIntent().getAction())) {
                getPresenter().createReport();
            }
        }
        // Closing the info card fades it out and runs toggleMarginTop once, returning the button
        // column to its collapsed margin.
        binding.closeContainer.setOnClickListener(view -> {
            hideCardViewWithAnimation(binding.containerCardView);
            toggleMarginTop();
        });

        // Lets a tap outside the open floating menu close it; onBackPressed also closes it before
        // leaving.
        binding.fabMenu.setClosedOnTouchOutside(true);

        // The floating menu is shown only when GlobalData reports the default control view.
        if(GlobalData.getInstance().isDefaultControlView()){
            binding.fabMenu.setVisibility(View.VISIBLE);
        }
        else {
            binding.fabMenu.setVisibility(View.GONE);
        }

    }

    /**
     * Precondition: the layout must contain a MapFragment with id map, found through the platform
     * fragment manager; the cast and call fail otherwise.
     */
    private void initMap() {
        mMapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);

        mMapFragment.getMapAsync(this);
    }

    private void initViews() {
        // Centering on the user is delegated to the presenter, which holds the map.
        btnCenterLocation.setOnClickListener(v -> getPresenter().centerMapOnUser());
        toggleVP.setOnCheckedChangeListener(this);
        // These three checkboxes share onCheckedChanged(CompoundButton, boolean), which switches
        // on the view id.
        binding.btnToggleMapTypeCb.setOnCheckedChangeListener(this);
        binding.btnTogglePatrolsCb.setOnCheckedChangeListener(this);
        binding.btnToggleReportsCb.setOnCheckedChangeListener(this);

        // Manual refresh reloads both reports and patrols; each result returns through presenter
        // callbacks such as onReportsLoaded.
        binding.btnRefresh.setOnClickListener(view -> {
            getPresenter().loadReports();
            getPresenter().loadPatrols();
        });

        // Side padding with clipToPadding off lets the neighbouring cards peek in from the edges;
        // the page margin adds 20 px between cards.
        mReportsVP.setPadding(40, 0, 40, 0);
        mReportsVP.setClipToPadding(false);
        mReportsVP.setPageMargin(20);

        // Both segmented groups share the same tint and report their checks to
        // onCheckedChanged(RadioGroup, int).
        situationRadioReports.setTintColor(Color.parseColor("#607D8B"), Color.WHITE);
        situationRadioReports.setAlpha(0.95f);
        situationRadioReports.setOnCheckedChangeListener(this);

        situationReceived.setTypeface(situationReceived.getTypeface(), Typeface.BOLD);
        situationReceived.setOnCheckedChangeListener(this);

        situationInProcess.setTypeface(situationInProcess.getTypeface(), Typeface.BOLD);
        situationInProcess.setOnCheckedChangeListener(this);

        situationClosed.setTypeface(situationClosed.getTypeface(), Typeface.BOLD);
        situationClosed.setOnCheckedChangeListener(this);

        situationTraining.setTypeface(situationTraining.getTypeface(), Typeface.BOLD);
        situationTraining.setOnCheckedChangeListener(this);

        bottomNavigation.setTintColor(Color.parseColor("#607D8B"), Color.WHITE);
        bottomNavigation.setOnCheckedChangeListener(this);

        tabMap.setTypeface(tabMap.getTypeface(), Typeface.BOLD);
        tabExtReports.setTypeface(tabExtReports.getTypeface(), Typeface.BOLD);

        // setHasFixedSize tells the list that item changes do not resize the list itself, skipping
        // extra layout passes.
        mAssignedListView.setHasFixedSize(true);
        mAssignedLayoutManager = new LinearLayoutManager(this);
        mAssignedListView.setLayoutManager(mAssignedLayoutManager);

        // Shift and overwatch buttons depend on the user type, which arrives asynchronously.
        updatePatrolUserControlsAvailability();

    }

    /**
     * Attendance is read when the user-type value is emitted, not when this method is called, so
     * the UI reflects attendance at that moment.
     */
    public void updatePatrolUserControlsAvailability() {
        getPresenter().mUserManager.isUserPatrolNew().subscribe(userIsPatrol -> this.setUserTypeAndAttendance(
                userIsPatrol, getPresenter().mUserManager.getAttendance()));
    }

    /**
     * For patrol users the shift button shows attendance as its activated state and label. While
     * on shift, overwatch is forced on and its button disabled; off shift, the button is enabled
     * and shows the manual overwatch flag from GlobalData. Other users never see the shift button.
     */
    public void setUserTypeAndAttendance(boolean isPatrolUser, boolean attendance) {

        if (isPatrolUser) {
            binding.fabShift.setVisibility(View.VISIBLE);

            binding.fabShift.setActivated(attendance);

            getPresenter().setAutomaticOverWatchActivation(attendance);

            if (attendance) {
                updateOverWatchUI(true);
                enableOverWatchUI(false);
            } else {
                enableOverWatchUI(true);
                updateOverWatchUI(GlobalData.INSTANCE.isManualOverWatchEnabled());
            }

            setFabShiftLabelText(attendance);

        } else {
            binding.fabShift.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing; required by the ViewPager page-change listener interface.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Does nothing; required by the ViewPager page-change listener interface.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onImOkSmsSent(@StringRes int resId) {
        showSnackbarInfo(getString(resId));

    }

    /**
     * Both the map-side pager and the assigned list are rebuilt from the same list, then the load
     * spinner is hidden. An empty list gives an empty pager and list.
     */
    public void onReportsLoaded(@NonNull List<Report> reports) {
        populatePager(reports);
        populateList(reports);
        progressBar.setVisibility(View.GONE);
    }

    private void populatePager(@NonNull List<Report> reports) {
        // A new adapter replaces the old one on each load; selecting a page reaches
        // onPageSelected, which centers the map on that report.
        mReportsVP.setAdapter(new ReportViewPagerAdapter(getSupportFragmentManager(), reports));
        mReportsVP.addOnPageChangeListener(this);
    }

    private void populateList(@NonNull List<Report> reports) {
        // Refreshing is stopped and then disabled, so the swipe gesture cannot start another load.
        swipeRefreshLayoutAssigned.setRefreshing(false);
        swipeRefreshLayoutAssigned.setEnabled(false);

        mAssignedAdapter = new IncomingReportsAdapter(reports, view -> {

                    // The tapped row's position is read from the list and looked up in the
                    // adapter; the id and category come from the same row.
                    String clickedReportId = mAssignedAdapter.getReportAtPosition(mAssignedListView.getChildAdapterPosition(view)).getReportID();
                    String catName = mAssignedAdapter.getReportAtPosition(mAssignedListView.getChildAdapterPosition(view)).getEmergencyCatID();

                    // If the presenter allows switching, the report is handed over, the splash
                    // screen is started and this screen moves to the report. Otherwise the user is
                    // asked to close the current report first; only Accept calls closeReport, and
                    // the tap is not retried afterwards.
                    if (this.getPresenter().allowReportTransition(clickedReportId)) {
                        this.getPresenter().externalReportTransition(clickedReportId);
                        startActivity(new Intent(this, SplashActivity.class));
                        this.reportTransition(clickedReportId, catName);
                    } else {
                        createChangeReportDialog(clickedReportId).show(getSupportFragmentManager(), "populateList");
                    }


                }
        );
        mAssignedListView.setAdapter(mAssignedAdapter);

    }

    /**
     * The report screen is opened only when the report is not already current; this screen
     * finishes in both cases.
     */
    private void reportTransition(String reportId, String empCat) {
        if (!getPresenter().isCurrentReport(reportId)) {
            launchReportActivity(reportId, null, false, null, false);
        }
        this.finish();
    }

    /**
     * Accept closes the current report through the presenter; Decline has no action, so the dialog
     * simply closes.
     */
    private GenericDialogView createChangeReportDialog(String reportId) {
        return Tools.generateGenericDialogue(false,
                getString(R.string.finish_report_dialog_title),
                getString(R.string.finish_report_dialog_content),
                getResources().getString(R.string.Accept),
                getResources().getString(R.string.Decline),
                v -> {
                    this.getPresenter().closeReport();
                },
                v -> {
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LogHelper.log('i', LOG_TAG, "Contract map ready.");

        // setMyLocationEnabled needs location permission at call time, so it is made only when
        // fine location is granted; the built-in location layer stays off.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap.setMyLocationEnabled(false);
        }

        // The presenter receives the map and its wrapper view and takes over markers and camera
        // from here.
        this.getPresenter().onMapReady(googleMap, binding.mapWrapper);

        // Satellite preference is applied as the hybrid type, the same type the map-type checkbox
        // uses.
        if (new LocalHelper(this).getIsMapSatellite()) {
            this.getPresenter().changeMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        // Load POI
        getPresenter().loadPOI();
    }


    /**
     * Fills the shared info card with a patroller and shows it. The patrol stores latitude in
     * locationX and longitude in locationY, hence the crossed setters.
     */
    void onPatrolClick(@NonNull final Patrol patrolFeature) {
        final Location location = new Location("");
        location.setLongitude(patrolFeature.getLocationY());
        location.setLatitude(patrolFeature.getLocationX());

        // The reverse-geocoded street and country fill the address line; a missing part is shown
        // as an empty string, giving for instance " Spain" when no street is known.
        Address tempaddress = LocationManager.convertToAddress(location);
        final ImageButton btnCall = findViewById(R.id.info_window_phone_patroller);
        final ImageView btnNavigate = findViewById(R.id.info_window_navigate_patroller);
        String patroller_name = patrolFeature.getName();
        ((TextView) findViewById(R.id.tv_name)).setText(patroller_name);
        ((TextView) findViewById(R.id.tv_active_state)).setText(String.format("(%s)", getString(patrolFeature.isActive() ? R.string.active : R.string.not_active)));
        ((TextView) findViewById(R.id.tv_distance)).setText(String.format("%s %s", Converter.distance(LocationManager.getCurrentLocation(), location), "km"));
        ((TextView) findViewById(R.id.tv_address)).setText(String.format("%s %s", tempaddress.getThoroughfare() != null ? tempaddress.getThoroughfare() : "", tempaddress.getCountryName() != null ? tempaddress.getCountryName() : ""));

        // Calling is skipped when the patrol is the signed-in user, so a user cannot dial
        // themselves.
        btnCall.setOnClickListener(v -> {
            if (!this.getPresenter().checkIfPatrolIsUser(patrolFeature.getReporterID())) {
                call(patrolFeature.getPhone());
            }
        });

        // The chooser fragment reports which navigation app was picked, and both choices go to the
        // same target location.
        btnNavigate.setOnClickListener(v -> {
            NavigationGpsElectionFragment gpsElectionFragment = new NavigationGpsElectionFragment();

            gpsElectionFragment.setGpsOptionListener(new OnGpsOptionSelectedListener() {
                @Override
                public void onWazeSelected() {
                    navigateWithGpsProvider(location, true);
                }

                @Override
                public void onGoogleMapsSelected() {
                    navigateWithGpsProvider(location, false);
                }
            });

            gpsElectionFragment.show(getSupportFragmentManager(), "gps-fragment");
        });

        // The card holds two content blocks; the POI block is hidden before the patroller block is
        // shown so only one is visible.
        findViewById(R.id.containerCardViewContentPOI).setVisibility(View.GONE);
        findViewById(R.id.containerCardViewContentPatroller).setVisibility(View.VISIBLE);
        showCardViewWithAnimation(binding.containerCardView);
        // The margin is toggled only when not already expanded, so a second marker tap while the
        // card is open keeps the buttons in place.
        if (!isExpanded) {
            toggleMarginTop();
        }
    }


    /**
     * When no navigation app can handle the request, navigateToLocation returns false and a long
     * snackbar is shown.
     */
    private void navigateWithGpsProvider(Location location, boolean toWaze) {

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LogHelper.log('i', LOG_TAG, "navigation target: " + latitude + " | " + longitude);

        if (!LocationUtil.navigateToLocation(latitude, longitude, toWaze)) {
            Snackbar.make(findViewById(android.R.id.content), "Unable to navigate - no navigation application found", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared basic menu hides the emergency tab by default; this screen turns it on when
        // the item exists.
        getMenuInflater().inflate(R.menu.menu_basic, menu);

        // Show the emergency tab for situation activity.
        MenuItem emergencyTab = menu.findItem(R.id.action_tab_emergency);
        if (emergencyTab != null) {
            emergencyTab.setVisible(true);
            emergencyTab.setEnabled(true);
        }

        // Adds the contact-authorities entries through the base class before the base menu setup
        // runs.
        generateContactAuthoritiesInfo(menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Scrolls the pager to the report's card; if the page changes, onPageSelected then centers the
     * map on it.
     */
    public void onReportClick(@NonNull Report report) {
        int reportPosition = getPresenter().getReportPositionInVP(report);
        mReportsVP.setCurrentItem(reportPosition, true);
    }

    /**
     * Fills the info card with a point of interest. It returns early when the activity is
     * finishing, destroyed or not in the foreground, since marker taps can still arrive then.
     */
    void onPOIClick(@NonNull POI poi) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!isAppInForeground) {
            return;
        }

        final Location location = new Location("");
        location.setLatitude(poi.getAddress().getLocationX());
        location.setLongitude(poi.getAddress().getLocationY());

        // Unlike the patrol card, the address here comes from the POI's own address object, with
        // locationX as latitude and locationY as longitude.
        Address tempaddress = LocationManager.convertToAddress(location);

        final ImageButton btnCall = findViewById(R.id.info_window_phone);

        final ImageButton btnNavigate = findViewById(R.id.info_window_navigate);

        final ImageButton btnReport = findViewById(R.id.info_window_report);

        final ImageButton btnShare = findViewById(R.id.info_window_share);

        String placeTitle = poi.getDescription();
        ((TextView) findViewById(R.id.titlePlace)).setText(placeTitle);

        ((ImageView) findViewById(R.id.customIcon)).setImageDrawable(
                getResources().getDrawable(Constants.Companion.getMarkerIcon(Integer.parseInt(poi.getPlaceTypeID())))
        );

        ((TextView) findViewById(R.id.distanceTxt)).setText(String.format("%s %s", Converter.distance(LocationManager.getCurrentLocation(), location), "km"));
        ((TextView) findViewById(R.id.description)).setText(String.format("%s %s", tempaddress.getThoroughfare() != null ? tempaddress.getThoroughfare() : "", tempaddress.getCountryName() != null ? tempaddress.getCountryName() : ""));

        // A POI without a phone shows a toast instead of opening the dialer.
        btnCall.setOnClickListener(v -> {
            if (poi.getPhone() != null) {
                call(poi.getPhone());
            } else {
                postToast("Phone not available");
            }
        });

        btnNavigate.setOnClickListener(v -> {

            NavigationGpsElectionFragment gpsElectionFragment = new NavigationGpsElectionFragment();

            gpsElectionFragment.setGpsOptionListener(new OnGpsOptionSelectedListener() {
                @Override
                public void onWazeSelected() {
                    navigateWithGpsProvider(location, true);
                }

                @Override
                public void onGoogleMapsSelected() {
                    navigateWithGpsProvider(location, false);
                }
            });

            gpsElectionFragment.show(getSupportFragmentManager(), "gps-fragment2");
        });

        // Reporting opens MainActivity marked as coming from a patrol, with the POI's place id and
        // coordinates as a custom report location.
        btnReport.setOnClickListener(v -> {
            Intent mainActivity = new Intent(SituationActivity.this, MainActivity.class);
            mainActivity.putExtra("isFromPatrol", true);
            mainActivity.putExtra("hasCustomLocation", true);
            mainActivity.putExtra("placeID", poi.getPlaceID());
            mainActivity.putExtra("locationX", poi.getAddress().getLocationX());
            mainActivity.putExtra("locationY", poi.getAddress().getLocationY());
            startActivity(mainActivity);
        });

        // Plain-text share of the POI's prepared body through the system chooser of ACTION_SEND
        // handlers.
        btnShare.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, poi.getShareBody());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });

        // Mirror of the patrol case: the patroller block is hidden and the POI block shown.
        findViewById(R.id.containerCardViewContentPatroller).setVisibility(View.GONE);
        findViewById(R.id.containerCardViewContentPOI).setVisibility(View.VISIBLE);
        showCardViewWithAnimation(binding.containerCardView);
        if (!isExpanded) {
            toggleMarginTop();
        }
    }

    /**
     * Alpha is set to 0 before the card becomes visible so it never flashes at full opacity.
     * setListener(null) clears the listener left by hideCardViewWithAnimation on the view's shared
     * animator; without it, the old listener would set the card GONE when this fade ends.
     */
    private void showCardViewWithAnimation(CardView cardView) {
        cardView.setAlpha(0f);
        cardView.setVisibility(View.VISIBLE);
        cardView.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null);
    }

    /**
     * False means the button column has its 70 dp top margin; true means the margin is 0 while the
     * info card is open.
     */
    private boolean isExpanded = false;

    /**
     * Flips isExpanded on every call, whatever the card's visibility. The first call animates from
     * the collapsed margin to 0, the next one back. Showing the card calls it only while not
     * expanded, and closing the card calls it once.
     */
    private void toggleMarginTop() {
        // With a density of 2.0, the collapsed margin is 70 × 2 = 140 px; the animation runs 140 →
        // 0 on the first call and 0 → 140 on the next.
        int collapsedMargin = dpToPx(70); // 70dp collapsed margin
        int expandedMargin = 0;  // no expanded margin

        int start = isExpanded ? expandedMargin : collapsedMargin;
        int end = isExpanded ? collapsedMargin : expandedMargin;

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300); // Animation duration
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            // The cast requires containerButtons to sit inside a LinearLayout; each frame writes
            // the new top margin and re-sets the params so a layout pass picks it up.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.containerButtons.getLayoutParams();
            params.topMargin = animatedValue;
            binding.containerButtons.setLayoutParams(params);
        });

        animator.start();
        // The flag flips right after start, not when the animation ends, so two quick calls
        // animate in opposite directions from the same margins.
        isExpanded = !isExpanded;
    }

    /**
     * Truncates toward zero: 70 dp at density 1.5 gives 105 px, and 3 dp at 1.5 gives 4 px from
     * 4.5.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Visibility changes to GONE only once the fade finishes, so the card stays tappable during
     * the 300 ms fade.
     */
    private void hideCardViewWithAnimation(CardView cardView) {
        cardView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        cardView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * Back first closes an open floating menu. Otherwise, when launched with isFromHome,
     * MainActivity is started before this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if(binding.fabMenu.isOpened()){
            binding.fabMenu.close(true);
        }
        else {
            if (getIntent().getBooleanExtra("isFromHome", false)) {
                Intent mainActivityIntent = new Intent(SituationActivity.this, MainActivity.class);
                startActivity(mainActivityIntent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public int activityName() {
        return R.string.situation_activity_name;
    }

    @Override
    public int defineLayoutId() {
        return R.layout.activity_situation;
    }

    /**
     * ACTION_DIAL only prefills the dialer with a tel: URI; the user still places the call, so no
     * call permission is needed.
     */
    @Override
    protected void call(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL)
                .setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }

    //===================== //toggleReportMode //===================== //toggleReportMode

    private View timedReportView;
    /**
     * Hours and minutes to add to the current time when the timed report is set; both start at 0
     * and are reloaded each time the dialog opens.
     */
    private int hour = 0;
    private int minute = 0;
    /**
     * The dialog's map; it is created, resumed and destroyed by hand because it lives outside any
     * fragment lifecycle.
     */
    private MapView mapView;
    private GoogleMap mMap;
    /**
     * Draws the user marker on the dialog's map; onActivityResult also moves it to a picked
     * location.
     */
    private MarkersManager mMarkerManager = new MarkersManager();

    /**
     * Without granted background location the dialog is not opened;
     * askForBackgroundLocationPermission returns false in that case.
     */
    @OnClick(R.id.fab_timed_report)
    public void startTimedReport(View view) {

        // Check if user approve background location.
        if (!askForBackgroundLocationPermission()) {
            return;
        }
        launchTimedReportDialog();
    }

    /**
     * Builds and shows the timed report dialog, choosing the layout by isHebrew. Opening it
     * geocodes the current location into the address field, restores any running countdown's
     * remaining time, and wires the time picker, cancel and set buttons.
     */
    void launchTimedReportDialog() {

        timedReportDialog = new AlertDialog.Builder(this).create();
        LayoutInflater dialogInflater = LayoutInflater.from(SituationActivity.this);

        if(isHebrew()){
            timedReportView = dialogInflater.inflate(R.layout.timed_report_dialog_hebrew, null);
        }
        else{
            timedReportView = dialogInflater.inflate(R.layout.timed_report_dialog, null);
        }
        timedReportDialog.setView(timedReportView);

        mapView = timedReportView.findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded; onCreate with no saved state and onResume are
        // called here, and the dismiss listener below calls onPause and onDestroy.
        mapView.onCreate(null);
        mapView.onResume();
        // Tapping the map opens the location picker; its result comes back through
        // onActivityResult.
        timedReportView.findViewById(R.id.mapContainer).setOnClickListener(v -> {

            getAddressForScheduledReport();

        });

        try {
            // Errors during map initialization are printed and the dialog carries on.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lambda parameter shares the field's name; the field is assigned explicitly so later
        // code can use this map.
        mapView.getMapAsync(mMap -> {
            SituationActivity.this.mMap = mMap;
            mMarkerManager.setupMap(mMap);
            mMarkerManager.updateUserMarker(this.getPresenter().getLastLocation(), true, false);
        });

        TextView tv = timedReportView.findViewById(R.id.chosen_report_time);

        // With no timed report running the picker starts at 0:00, and the text shows the 5-second
        // minimum the set button uses.
        if (!GlobalData.getInstance().isTimedReportMode()) {
            hour = 0;
            minute = 0;
            tv.setText("0:0:05");
        } else {
            Date finishDate = new Date(GlobalData.getInstance().getTimedReportFinishDateTime());
            Date currentDate = new Date();

            // The remaining time is split back into hours and minutes. Example: 5,400,000 ms left
            // gives minute = 90 % 60 = 30 and hour = 1 % 24 = 1, shown as "01:30:00" if
            // convertDate pads. Seconds are dropped, and any whole days beyond 24 hours fall away
            // through the % 24.
            long diff = finishDate.getTime() - currentDate.getTime();
            minute = (int) ((diff / (1000 * 60)) % 60);
            hour = (int) ((diff / (1000 * 60 * 60)) % 24);

            tv.setText(MainActivity.convertDate(hour) + ":" + MainActivity.convertDate(minute) + ":00");

        }

        // Precondition: LocationManager must already hold a current location, or these calls fail;
        // the geocoded result fills the address field.
        requestDirection(LocationManager.getCurrentLocation().getLatitude(), LocationManager.getCurrentLocation().getLongitude());


        timedReportView.findViewById(R.id.chosen_report_time).setOnClickListener(v -> {

            SnapTimePickerDialog picker = new SnapTimePickerDialog.Builder()
                    .setPrefix(R.string.hours_title)
                    .setSuffix(R.string.minutes_title)
                    .setTitle(R.string.timed_report_scheduled_report_time)
                    .setPreselectedTime(new TimeValue(hour, minute))
                    .build();

            // Picking a time updates both the visible text and the hour and minute fields read by
            // the set button.
            picker.setListener((hourOfDay, minuteOfHour) -> {

                tv.setText(MainActivity.convertDate(hourOfDay) + ":" + MainActivity.convertDate(minuteOfHour) + ":00");
                hour = hourOfDay;
                minute = minuteOfHour;

            });

            picker.show(getSupportFragmentManager(), "hour-picker");
        });

        // Cancel dismisses and shows the canceled snackbar itself, since dismiss does not trigger
        // the cancel listener below.
        timedReportView.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            timedReportDialog.dismiss();
            showSnackbar(R.string.timed_report_canceled);
        });

        // The finish time is now plus the chosen hours and minutes; with zero minutes, 5 seconds
        // are added. Example: hour 0 and minute 0 give now + 5 s, which still passes the 2-second
        // check in initTimedReportModeState and starts the bar.
        timedReportView.findViewById(R.id.setBtn).setOnClickListener(v -> {
            final Calendar currentDate = Calendar.getInstance(Locale.getDefault());
            currentDate.setTime(new Date());
            currentDate.add(Calendar.HOUR_OF_DAY, hour);
            currentDate.add(Calendar.MINUTE, minute);
            if (minute == 0) {
                currentDate.add(Calendar.SECOND, 5);
            }
            // The mode flag and finish time are stored before initTimedReportModeState, which
            // reads that finish time back from GlobalData.
            GlobalData.getInstance().setTimedReportMode(true);
            GlobalData.getInstance().setTimedReportFinishDateTime(currentDate.getTimeInMillis());


            // The summary always starts with the user's name. Address, apartment, floor and
            // comments follow only when filled in, the address only when it is not the
            // pick-address placeholder, each as "Title:\nvalue" plus a blank line.
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.username_title) + ":\n");
            sb.append(this.getPresenter().mUserManager.getUserData().getName());
            sb.append("\n");
            sb.append("\n");
            if (((TextView) timedReportView.findViewById(R.id.address)).getText() != null && !((TextView) timedReportView.findViewById(R.id.address)).getText().toString().equals(getString(R.string.timed_report_pick_address))) {
                sb.append(getString(R.string.address_title) + ":\n");
                sb.append(((TextView) timedReportView.findViewById(R.id.address)).getText().toString());
                sb.append("\n");
                sb.append("\n");
            }
            if (((EditText) timedReportView.findViewById(R.id.flat_number_et)).getText() != null && !((EditText) timedReportView.findViewById(R.id.flat_number_et)).getText().toString().isEmpty()) {
                sb.append(getString(R.string.apartment_title) + ":\n");
                sb.append(((EditText) timedReportView.findViewById(R.id.flat_number_et)).getText().toString());
                sb.append("\n");
                sb.append("\n");
            }
            if (((EditText) timedReportView.findViewById(R.id.floor_number_et)).getText() != null && !((EditText) timedReportView.findViewById(R.id.floor_number_et)).getText().toString().isEmpty()) {
                sb.append(getString(R.string.floor_title) + ":\n");
                sb.append(((EditText) timedReportView.findViewById(R.id.floor_number_et)).getText().toString());
                sb.append("\n");
                sb.append("\n");
            }
            if (((EditText) timedReportView.findViewById(R.id.description_et)).getText() != null && !((EditText) timedReportView.findViewById(R.id.description_et)).getText().toString().isEmpty()) {
                sb.append(getString(R.string.comments_title) + ":\n");
                sb.append(((EditText) timedReportView.findViewById(R.id.description_et)).getText().toString());
                sb.append("\n");
                sb.append("\n");
            }
            GlobalData.getInstance().setTimedReportMetaData(sb.toString());
            this.initTimedReportModeState(true);
            timedReportDialog.dismiss();
            // Scheduling happens after the countdown starts and the dialog is dismissed; the
            // background job reads the stored finish time and summary.
            JobServiceSporadicIntentServiceNew.scheduleTimedReport(this);
        });
        timedReportDialog.show();
        // Back or an outside tap cancels the dialog and shows the same canceled snackbar as the
        // cancel button.
        timedReportDialog.setOnCancelListener(dialog -> {
            showSnackbar(R.string.timed_report_canceled);
        });
        // The map is captured in a local so this dismiss listener destroys the map of this dialog
        // even if a later launch reassigns the field.
        final MapView dialogMapView = mapView;
        timedReportDialog.setOnDismissListener(dialog -> {
            dialogMapView.onPause();
            dialogMapView.onDestroy();
        });
    }

    /**
     * At most one countdown at a time; every path that starts or ends timed mode clears the
     * previous one through clearTimedReportTimer.
     */
    private CountDownTimer mTimedReportCountDown;

    /**
     * Does nothing; the platform calls it on pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Sets up the timed report bar and its countdown
     *
     * @param showTimer true to show the bar and start the countdown, false to hide it
     */
    void initTimedReportModeState(boolean showTimer) {
        // Three cases follow the time left. Under 2 seconds the bar is hidden, the timer cleared
        // and timed mode turned off. Otherwise, when showTimer is true, the bar blinks and counts
        // down; when false, the bar is hidden and the timer cleared while timed mode stays on.
        Date finishDate = new Date(GlobalData.getInstance().getTimedReportFinishDateTime());
        Date currentDate = new Date();

        long diff = finishDate.getTime() - currentDate.getTime();
        if (diff < 2000) { // 2 seconds
            //toggle Timed Report Mode Gone
            if (isHebrew()) {
                binding.tvTimedReportTimerTextHebrew.clearAnimation();
                binding.timedReportBarHebrew.setVisibility(View.GONE);
            } else {
                binding.tvTimedReportTimerText.clearAnimation();
                binding.timedReportBar.setVisibility(View.GONE);
            }

            this.clearTimedReportTimer();
            GlobalData.getInstance().setTimedReportMode(false);

        } else if (showTimer) {
            //toggle Timed Report Mode visible

            if (isHebrew()) {
                // Manual finish slides the bar up by its height while fading out, then restores
                // translation and alpha once hidden so the bar looks normal when shown again. It
                // also cancels the countdown and turns timed mode off.
                binding.timedReportBarHebrew.setVisibility(View.VISIBLE);

                binding.finishTimedReportModeHebrew.setOnClickListener(v -> {
                    binding.tvTimedReportTimerTextHebrew.clearAnimation();
                    binding.timedReportBarHebrew.animate()
                            .translationY(-binding.timedReportBarHebrew.getHeight())
                            .alpha(0)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.timedReportBarHebrew.setTranslationY(0);
                                    binding.timedReportBarHebrew.setAlpha(1);
                                    binding.timedReportBarHebrew.setVisibility(View.GONE);
                                }
                            });


                    showSnackbar(R.string.timed_report_canceled);
                    this.clearTimedReportTimer();
                    mTimedReportCountDown = null;
                    GlobalData.getInstance().setTimedReportMode(false);
                });
            }
            else{
                binding.timedReportBar.setVisibility(View.VISIBLE);

                binding.finishTimedReportMode.setOnClickListener(v -> {
                    binding.tvTimedReportTimerText.clearAnimation();
                    binding.timedReportBar.animate()
                            .translationY(-binding.timedReportBar.getHeight())
                            .alpha(0)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.timedReportBar.setTranslationY(0);
                                    binding.timedReportBar.setAlpha(1);
                                    binding.timedReportBar.setVisibility(View.GONE);
                                }
                            });


                    showSnackbar(R.string.timed_report_canceled);
                    this.clearTimedReportTimer();
                    mTimedReportCountDown = null;
                    GlobalData.getInstance().setTimedReportMode(false);
                });
            }

            // Only the bar for the current language is shown; the other is set GONE so both never
            // appear.
            if (isHebrew()) {
                binding.tvTimedReportTimerTextHebrew.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
                binding.timedReportBarHebrew.setVisibility(View.VISIBLE);
                binding.timedReportBar.setVisibility(View.GONE);
            } else {
                binding.tvTimedReportTimerText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
                binding.timedReportBar.setVisibility(View.VISIBLE);
                binding.timedReportBarHebrew.setVisibility(View.GONE);
            }

            // Any running countdown is cancelled before a new one starts, so two timers never
            // write to the same text.
            this.clearTimedReportTimer();


            // Counts down from the time left, ticking once per second.
            mTimedReportCountDown = new CountDownTimer(diff, 1000) {


                public void onTick(long millisUntilFinished) {
                    // Splits the time left into h:m:s. Example: 3,725,000 ms gives 1 hour, 62 − 60
                    // = 2 minutes and 3725 − 3720 = 5 seconds, shown as "01:02:05".
                    String text = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                    if (isHebrew()) {
                        binding.tvTimedReportTimerHebrew.setText(text);
                    } else {
                        binding.tvTimedReportTimer.setText(text);
                    }
                }

                // On expiry the bar slides out the same way as a manual finish and the timer is
                // released; the timed-mode flag is left unchanged here.
                public void onFinish() {

                    if (isHebrew()) {
                        binding.tvTimedReportTimerTextHebrew.clearAnimation();
                        binding.timedReportBarHebrew.animate()
                                .translationY(-binding.timedReportBarHebrew.getHeight())
                                .alpha(0)
                                .setDuration(300)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.timedReportBarHebrew.setTranslationY(0);
                                        binding.timedReportBarHebrew.setAlpha(1);
                                        binding.timedReportBarHebrew.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        binding.tvTimedReportTimerText.clearAnimation();
                        binding.timedReportBar.animate()
                                .translationY(-binding.timedReportBar.getHeight())
                                .alpha(0)
                                .setDuration(300)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.timedReportBar.setTranslationY(0);
                                        binding.timedReportBar.setAlpha(1);
                                        binding.timedReportBar.setVisibility(View.GONE);
                                    }
                                });
                    }

                    SituationActivity.this.clearTimedReportTimer();
                    mTimedReportCountDown = null;
                }

            }.start();
        } else {
            //toggle Timed Report Mode remains Gone
            if (isHebrew()) {
                binding.tvTimedReportTimerTextHebrew.clearAnimation();
                binding.timedReportBarHebrew.setVisibility(View.GONE);
            } else {
                binding.tvTimedReportTimerText.clearAnimation();
                binding.timedReportBar.setVisibility(View.GONE);
            }
            this.clearTimedReportTimer();
        }
    }

    /**
     * An activated button means overwatch is suspended. Tapping while activated turns the label to
     * enabled, clears the activated state and activates overwatch; tapping otherwise does the
     * reverse.
     */
    @OnClick(R.id.fab_over_watch)
    public void overWatchToggle(View view) {
        if (binding.fabOverWatch.isActivated()) {
            updateOverWatchUI(true);
            getPresenter().activateOverWatchManually();
        } else {
            updateOverWatchUI(false);
            getPresenter().deActivateOverWatchManually();
        }
    }

    /**
     * Geocodes the picked location and shows its address in the timed report dialog
     *
     * @param pickedLatitude  - the marked latitude location point
     * @param pickedLongitude - the marked longitude location point
     */
    private void requestDirection(Double pickedLatitude, Double pickedLongitude) {

        // The provider string is empty; only the coordinates are used, for geocoding.
        Location location = new Location("");
        location.setLatitude(pickedLatitude);
        location.setLongitude(pickedLongitude);

        new LocationManager.CurrentGeoCodingScheduleReportTask(location, new LocationManager.CurrentGeoCodingScheduleReportTask.GeoCodingCallback() {
            @Override
            public void onGeoCodingCompleted(String address) {
                // timedReportView is null until the timed report dialog has been opened once; the
                // address is then only dropped.
                if (timedReportView != null) {
                    ((TextView) timedReportView.findViewById(R.id.address)).setText(address);
                }

                // Both outcomes close any progress dialog opened by showProgressBar; a failure
                // leaves the address field as it was.
                SituationActivity.this.hideProgressDialog();
            }

            @Override
            public void onGeoCodingFailed(Exception e) {
                SituationActivity.this.hideProgressDialog();
            }
        }).execute();
    }

    /**
     * Presenter callback after an attendance request: syncs the shift button's state and label,
     * shows the result message and closes the progress dialog opened on click.
     */
    public void updateAttendance(boolean mAttendance, @StringRes int resId) {

        binding.fabShift.setActivated(mAttendance);

        this.showSnackbarInfo(this.getString(resId));

        setFabShiftLabelText(mAttendance);

        this.hideProgressDialog();

    }

    private void setFabShiftLabelText(boolean isActivated) {

        binding.fabShift.setLabelText(this.getString(isActivated ? R.string.shift_exit : R.string.shift_enter));
    }

    /**
     * The parameter sets the label, and the activated state is its inverse, the same meaning
     * overWatchToggle reads back.
     */
    public void updateOverWatchUI(boolean isAutomaticOverWatch) {
        binding.fabOverWatch.setLabelText(this.getString(isAutomaticOverWatch ? R.string.overwatch_enabled : R.string.overwatch_suspended));

        binding.fabOverWatch.setActivated(!isAutomaticOverWatch);

    }

    public void enableOverWatchUI(boolean enabled) {
        binding.fabOverWatch.setEnabled(enabled);
    }

    /**
     * A user already holding municipal attendance sends a request with false and waits on a
     * progress dialog. Otherwise the warning dialog comes first when it has never been shown or
     * location access is missing, and only its confirm sends the request with true. The shown flag
     * is saved as soon as the dialog opens, whether or not it is confirmed.
     */
    @OnClick(R.id.fab_shift)
    public void updateAttendanceClick(View v) {
        LocalHelper localHelper = new LocalHelper(SituationActivity.this);
        boolean isFirstTimeRegistrationToMunicipality = !this.getPresenter().mUserManager.getUserMunicipalAttendance();

        if (!isFirstTimeRegistrationToMunicipality) {
            this.getPresenter().requestAttendanceUpdate(false);
            showProgressDialog();
        } else {

            if (!localHelper.hasShownShiftPermissionDialogAlert() || !hasLocationInApp()) {
                localHelper.setShownShiftPermissionDialogAlert(true);
                ShiftWarningDialog shiftWarningDialog = new ShiftWarningDialog();
                shiftWarningDialog.show(getSupportFragmentManager(), "shift-warning dialog");

                shiftWarningDialog.setOnConfirmListener(v1 -> {
                    this.getPresenter().requestAttendanceUpdate(true);
                    showProgressDialog();
                });
            } else {
                this.getPresenter().requestAttendanceUpdate(true);
                showProgressDialog();
            }
        }
    }


    /**
     * Replaces the field with a new non-cancelable dialog; hideProgressDialog closes it when the
     * presenter answers.
     */
    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getResources().getString(R.string.dialog_message_retrieving_data));
        mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @OnClick(R.id.fab_im_ok)
    public void sendImOkSMS(View view) {
        this.getPresenter().sendSmsImOk();
    }

    /**
     * On platforms that support background location, both coarse and background permissions are
     * needed; elsewhere coarse location alone is enough.
     */
    public boolean hasLocationInApp() {
        if (PermissionUtils.INSTANCE.isBackgroundLocationSupported()) {
            return PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(this) && PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(this);
        } else {
            return PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(this);
        }
    }

    /**
     * Safe to call when nothing is showing; the field is cleared only after a dismiss.
     */
    void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Cancels and releases the countdown; repeated calls do nothing once it is null.
     */
    private void clearTimedReportTimer() {
        if (mTimedReportCountDown != null) {
            mTimedReportCountDown.cancel();
            mTimedReportCountDown = null;
        }
    }

    private void getAddressForScheduledReport() {
        // Precondition: the presenter must have a last location. The picker opens on it, and the
        // search zone is a rectangle with both corners on that point.
        LatLng latLng = new LatLng(this.getPresenter().getLastLocation().getLatitude(), this.getPresenter().getLastLocation().getLongitude());
        LocationPickerActivity.Builder builder = new LocationPickerActivity.Builder();
        builder.withLegacyLayout().withLocation(latLng)
                .withGooglePlacesApiKey(getString(R.string.google_API_key))
                .withSearchZone(new SearchZoneRect(latLng, latLng))
                .withDefaultLocaleSearchZone()
                .shouldReturnOkOnBackPressed()
                .withCityHidden()
                .withGoogleTimeZoneEnabled()
                .withUnnamedRoadHidden();

        Intent locationPicker = builder.build(this);
        // Extra search settings are passed as raw extras besides the builder options.
        locationPicker.putExtra("search_zone", "iw_IW");
        locationPicker.putExtra("search_zone_default_locale", true);
        this.startActivityForResult(locationPicker, MAP_BUTTON_REQUEST_CODE);
    }

    /**
     * Compares the is_hebrew string resource with a fixed one-letter literal, so the answer
     * follows whichever localized resource set is active; every layout and bar choice in the timed
     * report flow uses it.
     */
    private boolean isHebrew() {
        String selectedLanguage = getString(R.string.is_hebrew);
        return selectedLanguage.equals("ה");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAP_BUTTON_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                // Only a successful picker result with an address extra is used. A parcelable
                // address fills the dialog directly from its first line; otherwise the coordinates
                // are geocoded behind a progress dialog. Missing coordinates default to 0.0.
                if (data != null && data.hasExtra("location_address")) {

                    Double pickedLatitude = data.getDoubleExtra("latitude", 0.0);
                    Double pickedLongitude = data.getDoubleExtra("longitude", 0.0);
                    Address fullAddress;
                    if (data.getParcelableExtra("address") != null) {
                        fullAddress = data.getParcelableExtra("address");
                        String formattedAddress = fullAddress.getAddressLine(0);
                        if (timedReportView != null) {
                            ((TextView) timedReportView.findViewById(R.id.address)).setText(formattedAddress);
                        }
                    } else {
                        this.showProgressBar();
                        this.requestDirection(pickedLatitude, pickedLongitude);
                    }

                    Location location = new Location("test");
                    location.setLatitude(pickedLatitude);
                    location.setLongitude(pickedLongitude);

                    // The dialog map's marker moves to the picked point in both cases.
                    mMarkerManager.updateUserMarker(location, true, false);
                }
            }
        }

    }

    /**
     * Shares mProgressDialog with showProgressDialog, so the geocoding callbacks close it through
     * hideProgressDialog.
     */
    private void showProgressBar() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading_direction));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    //===================== //Listeners //===================== //Listeners //===================== //Listeners
    @Override
    public void onPageSelected(int position) {
        // Keeps the map following the pager: every card selection centers the map on that report.
        this.getPresenter().centerMapOnReport(position);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Bottom tabs swap between map and assigned list. The report segment passes a fixed code
        // per button, "1" to "4", to the presenter's card filter.
        switch (group.getId()) {
            case R.id.bottom_radio_navigation:
                switch (checkedId) {
                    case R.id.situation_bottom_ext_reports:
                        this.showAssignedList();
                        break;
                    case R.id.situation_bottom_map:
                        this.showMap();
                        break;
                }
                break;
            case R.id.situation_radio_reports:
                switch (checkedId) {
                    case R.id.situation_received:
                        this.getPresenter().filterAssignedCards("1");
                        break;
                    case R.id.situation_process:
                        this.getPresenter().filterAssignedCards("2");
                        break;
                    case R.id.situation_closed:
                        this.getPresenter().filterAssignedCards("3");
                        break;

                    case R.id.situation_training:
                        this.getPresenter().filterAssignedCards("4");
                        break;
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btn_toggle_map_type_cb:
                if (isChecked) {
                    this.getPresenter().changeMapType(GoogleMap.MAP_TYPE_HYBRID);
                    new LocalHelper(this).setIsMapSatellite(true);
                } else {
                    this.getPresenter().changeMapType(GoogleMap.MAP_TYPE_NORMAL);
                    new LocalHelper(this).setIsMapSatellite(false);
                }

                break;
            case R.id.btn_toggle_reports_cb:
                if (isChecked) {
                    // Showing reports refreshes them and slides the cards back in; hiding removes
                    // them and pushes the cards two pager heights down.
                    this.getPresenter().refreshReports();
                    showReportsCardsAnimated();
                } else {
                    this.getPresenter().hideReports();
                    hideReportsCardsAnimatedGone();
                }
                break;
            case R.id.btn_toggle_patrols_cb:

                if (isChecked) {
                    this.getPresenter().refreshPatrols();
                } else {
                    this.getPresenter().hidePatrols();
                }
                break;

            case R.id.btn_toggle_vp:
                // A checked box hides the cards, so the box means "cards hidden" while checked.
                if (isChecked) {
                    hideReportsCardsAnimated();
                } else {
                    showReportsCardsAnimated();
                }
                break;

            case R.id.situation_received:
                this.getPresenter().setReceivedStateAndFilter(isChecked);
                break;
            case R.id.situation_process:
                this.getPresenter().setInProcessStateAndFilter(isChecked);
                break;
            case R.id.situation_closed:
                this.getPresenter().setClosedStateAndFilter(isChecked);
                break;
            case R.id.situation_training:
                this.getPresenter().setTrainingStateAndFilter(isChecked);
                break;
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' layout space, so the map and list keep
     * their sizes when switching.
     */
    private void showMap() {
        findViewById(R.id.map_wrapper).setVisibility(View.VISIBLE);
        findViewById(R.id.report_cards_vp).setVisibility(View.VISIBLE);
        findViewById(R.id.reports_status_lin_lay).setVisibility(View.VISIBLE);
        findViewById(R.id.assigned_reports_fragment).setVisibility(View.INVISIBLE);
    }

    private void showAssignedList() {
        findViewById(R.id.assigned_reports_fragment).setVisibility(View.VISIBLE);
        findViewById(R.id.map_wrapper).setVisibility(View.INVISIBLE);
        findViewById(R.id.reports_status_lin_lay).setVisibility(View.INVISIBLE);
        findViewById(R.id.report_cards_vp).setVisibility(View.INVISIBLE);
    }

    private void showReportsCardsAnimated() {
        mReportsVP.animate()
                .translationY(0);
        reportsStatusLinLay.animate()
                .translationY(0);
    }

    /**
     * Example: with a 300 px pager, the cards move 350 px down and the status row 300 px, so both
     * leave the bottom edge.
     */
    private void hideReportsCardsAnimated() {
        mReportsVP.animate()
                .translationY(mReportsVP.getHeight() + 50);
        reportsStatusLinLay.animate()
                .translationY(mReportsVP.getHeight());

    }

    /**
     * Twice the pager height, e.g. 600 px for a 300 px pager, puts both further off screen than
     * hideReportsCardsAnimated.
     */
    private void hideReportsCardsAnimatedGone() {
        mReportsVP.animate()
                .translationY(mReportsVP.getHeight() * 2);
        reportsStatusLinLay.animate()
                .translationY(mReportsVP.getHeight() * 2);
    }

    /**
     * Presenter callback for a failed reload; no UI change is made.
     */
    public void onAssignedFailedToReload() {
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so its ticks stop writing into views of a destroyed
        // activity.
        clearTimedReportTimer();
        super.onDestroy();
    }


    //===================== //LifeCycle //===================== //LifeCycle //===================== //LifeCycle
    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so reloads reach only a visible screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("RELOAD_REPORTS_SITUATION_ACTIVITY"));

        isAppInForeground = true;

        LocalHelper localHelper = new LocalHelper(this);
        // A report id stored as pending, with a saved bundle, reopens its incoming-report dialog
        // each time the screen resumes while both stay stored.
        String reportIDToReceive = localHelper.getLastReportIDToReceive();
        if (reportIDToReceive != null) {
            if (localHelper.getBundleForReportId(reportIDToReceive) != null) {
                Intent intent = FireMessageService.createDialogIntent(localHelper.getBundleForReportId(reportIDToReceive), this);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        isAppInForeground = false;
    }

    /**
     * The dialog appears only when data is present and the window has focus; otherwise the report
     * is not shown from here.
     */
    public void showReportDialogForPatrolCar(@Nullable Bundle data, String receivedReportId, Location location) {
        if (data != null) {
            if (this.hasWindowFocus()) {
                this.showPatrolIncomingReportDialog(data, receivedReportId, location);
            }
        }
    }

    private void showPatrolIncomingReportDialog(@Nullable Bundle data, String receivedReportId, Location location) {
        GlobalData globalData = GlobalData.getInstance();
        // The bundle's ReportID is added to GlobalData's set of ids received from notifications
        // and written back.
        Set<String> reportIds = globalData.getReportIdFromNotification();
        PatrolReportAssignmentDialog patrolIncomingReportDialog = PatrolReportAssignmentDialog.getInstance(this, data, receivedReportId, location,
                null, true);
        patrolIncomingReportDialog.show();
        if (data != null) {
            reportIds.add((String) data.get("ReportID"));
            globalData.setReportIdFromNotification(reportIds);
        }
    }


    /**
     * Reloads reports only for the expected action and only when the broadcast carries extras; an
     * extras-free broadcast is ignored.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals("RELOAD_REPORTS_SITUATION_ACTIVITY")) {
                    if (intent.getExtras() != null) {
                        getPresenter().loadReports();
                    }
                }
            }
        }
    };

    /**
     * Presenter entry point for opening a report; delegates to the base class's startReportWithId.
     */
    public void activeReportTransition(@NonNull String reportId, boolean isNew, Boolean isPatrolReport) {
        this.startReportWithId(reportId, isNew, isPatrolReport);
    }
}
