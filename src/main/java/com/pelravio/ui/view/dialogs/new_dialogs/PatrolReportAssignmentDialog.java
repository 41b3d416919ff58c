package com.pelravio.ui.view.dialogs.new_dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.Constants;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.NotificationPlayer;
import com.pelravio.interfaces.PatrolReportAssignmentListener;
import com.pelravio.jobservice.ReportUserInteractionJobIntentService;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.Meta;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BaseActivity;
import com.pelravio.ui.main.PatrolAssignReportActivity;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.settings.NavigationGpsElectionFragment;
import com.pelravio.ui.settings.OnGpsOptionSelectedListener;
import com.pelravio.ui.view.listener.OnDialogPatrollerStatus;
import com.pelravio.util.Converter;
import com.pelravio.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

import kotlin.Pair;

/**
 * Full-screen dialog letting a patrol accept, observe or decline an incoming report, filled from
 * the notification Bundle.
 */
public class PatrolReportAssignmentDialog extends Dialog {
  private static final String LOG_TAG = "PatrolReportAssignmentDialog";
  AppCompatActivity mHostActivity;
  OnDialogPatrollerStatus onDialogPatrollerStatus;
  private Bundle fragmentData;
  private Report report = new Report();

  private PatrolReportAssignmentDialog(AppCompatActivity hostActivity) {
    super(hostActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    this.mHostActivity = hostActivity;
  }

  private PatrolReportAssignmentDialog(BaseActivity hostActivity) {
    super(hostActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    this.mHostActivity = hostActivity;
  }

  /**
   * The BaseActivity path opens the report on accept or observe.
   */
  public static PatrolReportAssignmentDialog getInstance(BaseActivity activity, Bundle fragmentData, String reportLocationName, Location reportLocation, OnDialogPatrollerStatus onDialogPatrollerStatus,boolean shouldPlayRingTone) {
    PatrolReportAssignmentDialog df = new PatrolReportAssignmentDialog(activity);
    df.configure(fragmentData, reportLocationName, reportLocation, onDialogPatrollerStatus,activity,null, null, shouldPlayRingTone);
    return df;
  }

  /**
   * The listener path always plays the ring tone and reports accept or observe through
   * onTransitionAccepted(true/false).
   */
  public static PatrolReportAssignmentDialog getInstanceWithListener(PatrolReportAssignmentListener listener,AppCompatActivity activity, Bundle fragmentData, String reportLocationName, Location reportLocation, OnDialogPatrollerStatus onDialogPatrollerStatus) {
    PatrolReportAssignmentDialog df = new PatrolReportAssignmentDialog(activity);
    df.configure(fragmentData, reportLocationName, reportLocation, onDialogPatrollerStatus, null,activity, listener, true);
    return df;
  }

  /**
   * Builds, fills and shows the dialog. If neither activity is present and still running, it
   * returns early, and the caller still receives an instance that was never configured or shown.
   */
  private void configure(Bundle fragmentData,
                         String reportLocationName,
                         Location reportLocation,
                         OnDialogPatrollerStatus onDialogPatrollerStatus,
                         @Nullable BaseActivity activity, @Nullable AppCompatActivity mainActivity, @Nullable final PatrolReportAssignmentListener listener, boolean shouldPlayRingTone) {
    // proceed only when at least one of the given activities is present and not finishing
    if(!((mainActivity != null && !mainActivity.isFinishing()) || (activity != null && !activity.isFinishing()))){
      return;
    }

    this.onDialogPatrollerStatus = onDialogPatrollerStatus;

    LayoutInflater inflater;
    if(mainActivity != null)
      inflater = LayoutInflater
        .from(mainActivity);
    else {
      inflater = LayoutInflater
          .from(activity);
    }

    View dialogLayout = isHebrew() ? inflater.inflate(R.layout.dialog_report_patrol_hebrew, null, false) : inflater.inflate(R.layout.dialog_report_patrol, null, false);

    this.fragmentData = fragmentData;

    //region training mode

    if (!TextUtils.isEmpty(this.fragmentData.getString("Training")) &&
            Objects.equals(this.fragmentData.getString("Training"), "true") &&
            Boolean.parseBoolean(this.fragmentData.getString("Training"))) {

      LinearLayout coordinator = dialogLayout.findViewById(R.id.coordinator);
      if (coordinator != null) {
        int value = getContext().getResources().getColor(R.color.value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          coordinator.setBackgroundTintList(ColorStateList.valueOf(value));
        }
      }
    }

    //endregion

    //region Report

      User reporter = new User();
      reporter.setPhoneNumber(this.fragmentData.getString("phoneNumber"));
      reporter.setName(this.fragmentData.getString("userName"));

      List<Meta> metas = new ArrayList<>();
      // A meta entry is added only when reportPhoneNumber is present. getPhoneNumber(report) below
      // draws on these values and the reporter.
      if (this.fragmentData.getString("reportPhoneNumber") != null) {
        metas.add(new Meta(this.fragmentData.getString("reportPhoneNumber"), this.fragmentData.getString("reportName")));
      }
      report.setReportMetaDataItems(metas);
      report.setReporter(reporter);

      //endregion

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(dialogLayout);

    //setup map
    initView(this, reportLocationName, reportLocation);

    Pair<String, String> phoneAndName = Constants.Companion.getPhoneNumber(report);

    ((TextView) dialogLayout.findViewById(R.id.reportID)).setText(getContext().getText(R.string.activity_label_report) + " #" +
      fragmentData.get("ReportID"));

    // createdTime is a string of epoch milliseconds, and a non-numeric value throws here. When it
    // is missing or 0, the time row is hidden instead.
    long milliTime = 0;
    String createdTime = (String) fragmentData.get("createdTime");
    if(createdTime != null){
      milliTime = Long.parseLong(createdTime);
    }
    if(milliTime > 0)
      ((TextView) dialogLayout.findViewById(R.id.tv_reporter_phone_2_value)).setText(Converter.dateFromMilliSeconds(milliTime));
    else
      dialogLayout.findViewById(R.id.timeContainer).setVisibility(View.GONE);

    TextView tvPhone = dialogLayout.findViewById(R.id.tv_reporter_phone);
    TextView name = dialogLayout.findViewById(R.id.tv_reporter_name);

    // A null pair leaves the phone and name views with their layout text.
    if (phoneAndName != null) {
      tvPhone.setText(phoneAndName.getFirst());
      name.setText(phoneAndName.getSecond());
    }

    TextView description = dialogLayout.findViewById(R.id.report_place_desc);

    // This tests for the key, not the value, so a key mapped to null shows an empty description
    // instead of hiding the row.
    if (this.fragmentData.keySet().contains("Description")) {
      description.setText(this.fragmentData.getString("Description"));
    } else {
      dialogLayout.findViewById(R.id.containerDescription).setVisibility(View.GONE);
    }

    TextView placeName = dialogLayout.findViewById(R.id.report_place_name);

    if (this.fragmentData.keySet().contains("PlaceName")) {
      placeName.setText(this.fragmentData.getString("PlaceName"));
    } else {
      dialogLayout.findViewById(R.id.containerPlaces).setVisibility(View.GONE);
    }

    Toolbar toolbar = dialogLayout.findViewById(R.id.app_bar_include).findViewById(R.id.toolbar_include);
    String categoryValue = RealmManager.getGlobalData().getCategoryValue(this.fragmentData.getString("category"));


    // With an unknown category, the toolbar keeps its layout title.
    if (categoryValue != null) {

      String reportTypeText = getContext().getString(R.string.incoming_report) + " - " + categoryValue;

        toolbar.setTitle(reportTypeText);

    }

    toolbar.setNavigationIcon(R.drawable.notif_btn_new_report);
    TextView accept = dialogLayout.findViewById(R.id.tv_accept);
    final String reportId = this.fragmentData.getString("ReportID");
    // If a BaseActivity was given, it opens the report and the listener is ignored. Accept sets
    // observeReport to false, whereas observe sets it to true: the report screen sends that answer
    // unless the callbacks do.
    accept.setOnClickListener((v) -> {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
      sharedPreferences.edit().putBoolean("PatrolDialogPref", true).apply();

        PelraVioApplication.observeReport = false;
        if(activity != null)
            openReport(activity, reportId);
        else if(listener != null){
            listener.onTransitionAccepted(true);
        }
        if(onDialogPatrollerStatus != null)
            onDialogPatrollerStatus.onAccept();

        dismiss();
    });

    TextView observe = dialogLayout.findViewById(R.id.tv_observe);
    observe.setOnClickListener((v)-> {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
      sharedPreferences.edit().putBoolean("PatrolDialogPref", true).apply();

        PelraVioApplication.observeReport = true;
        if(activity != null)
            openReport(activity, this.fragmentData.getString("ReportID"));
        else if(listener != null){
            listener.onTransitionAccepted(false);
        }

        if(onDialogPatrollerStatus != null)
            onDialogPatrollerStatus.onObserve();

      dismiss();
    });

    TextView decline = dialogLayout.findViewById(R.id.tv_decline);
    // The decline is queued to the job service before dismissing. When hosted by
    // PatrolAssignReportActivity, that activity is backed out as well.
    decline.setOnClickListener((v) -> {
        declineReportToServer();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.edit().putBoolean("PatrolDialogPref", true).apply();

        if (onDialogPatrollerStatus != null) {
        onDialogPatrollerStatus.onDeclined();
      }

      dismiss();

      if(mHostActivity instanceof PatrolAssignReportActivity) {
        mHostActivity.onBackPressed();
      }
    });

    AppCompatImageView callIcon = dialogLayout.findViewById(R.id.ib_call);
    callIcon.setOnClickListener((v)-> callToReporter());

    AppCompatImageView navigationIcon = dialogLayout.findViewById(R.id.ib_navigate);

    navigationIcon.setOnClickListener((v)-> {
      // LocationX is used as latitude and LocationY as longitude. A bundle without them (the
      // report screen's) navigates to the report location that was passed in.
      Location location = new Location("");
      String x = this.fragmentData.getString("LocationX");
      String y = this.fragmentData.getString("LocationY");

      if(x == null && y == null && reportLocation != null)
        location.set(reportLocation);

      if(x != null)
        location.setLatitude(Double.parseDouble(x));

      if(y  != null)
        location.setLongitude(Double.parseDouble(y));

      getNavigationGpsElectionFragment(location).show(mHostActivity.getSupportFragmentManager(), "gps-fragment");
    });

      // The dialog is shown before the report is recorded as shown to the patrol, so a non-numeric
      // ReportID throws only after it is already visible.
      this.show();

    if (reportId != null) {
      LocalHelper localHelper = new LocalHelper(getContext());

      ArrayList<Long> reportIdsShownToPatrol = localHelper.getReportIdsShownToPatrol();
      long longReportId = Long.parseLong(reportId);
      reportIdsShownToPatrol.add(longReportId);
      localHelper.setReportIdsShownToPatrol(reportIdsShownToPatrol);

      // notify this report we know about it
      GlobalData globalData = GlobalData.getInstance();
      Set<String> reports = globalData.getReportIdFromNotification();
      reports.add(reportId);
      globalData.setReportIdFromNotification(reports);

      localHelper.removeBundleForReportId(reportId);
      localHelper.setLastReportIDToReceive(null);
    }

    // The ring loop is stopped in onDetachedFromWindow, so every dismissal path ends it.
    if(shouldPlayRingTone){
        NotificationPlayer.playNotificationLoop();
    }
  }

  private void openReport(BaseActivity activity, String reportId) {
    activity.startActivity(new Intent(activity, ReportActivity.class).putExtra(ReportActivity.REPORT_EXTRA, reportId)
        .putExtra(ReportActivity.REPORT_TYPE_STATUS_EXTRA, onDialogPatrollerStatus == null));
  }

  private NavigationGpsElectionFragment getNavigationGpsElectionFragment(Location location){
    NavigationGpsElectionFragment navigationGpsElectionFragment = new NavigationGpsElectionFragment();
    navigationGpsElectionFragment.setGpsOptionListener(new OnGpsOptionSelectedListener() {
      @Override
      public void onWazeSelected() {
        navigateToLocationWithGpsProvider(mHostActivity, location, true);
      }

      @Override
      public void onGoogleMapsSelected() {
        navigateToLocationWithGpsProvider(mHostActivity, location, false);
      }
    });

    return navigationGpsElectionFragment;
  }

  @Override
  public void onDetachedFromWindow() {
    NotificationPlayer.stopNotificationLoop();
    super.onDetachedFromWindow();
  }

  /**
   * Inside PatrolAssignReportActivity, back is passed to the activity instead of only dismissing.
   */
  @Override
  public void onBackPressed() {
    if(mHostActivity instanceof PatrolAssignReportActivity) {
      mHostActivity.onBackPressed();
    }else{
      dismiss();
    }
  }

  private void declineReportToServer() {
      Intent intentService = new Intent(PelraVioApplication.getAppContext(), ReportUserInteractionJobIntentService.class);
      intentService.putExtra("task", "task_extra_rejected_from_dialog");
      intentService.putExtra("ReportID", this.fragmentData.getString("ReportID"));
      ReportUserInteractionJobIntentService.enqueueWork(PelraVioApplication.getAppContext(), intentService);
  }

  private void navigateToLocationWithGpsProvider(AppCompatActivity activity, Location location, boolean showWaze) {
    if (!LocationUtil.navigateToLocation(location.getLatitude(), location.getLongitude(), showWaze)) {
      Toast.makeText(activity, "Unable to navigate - no navigation application found", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Without a phone number the dial intent has no data, which opens the dialer empty.
   */
  private void callToReporter() {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    if (Constants.Companion.getPhoneNumber(report) != null) {
      callIntent.setData(Uri.parse("tel:" + Constants.Companion.getPhoneNumber(report).getFirst()));
    }
    getContext().startActivity(callIntent);
  }

  /**
   * Compares the localized is_hebrew string with the literal "ה" to pick the Hebrew layout.
   */
  private boolean isHebrew(){
    String hebrew = mHostActivity.getString(R.string.is_hebrew);
    return hebrew.equals("ה");
  }

  /**
   * LocationManager.getCurrentLocation() must be non-null here. The camera is fitted only after
   * the first layout, because newLatLngBounds without a size fails while the map has no
   * dimensions. The listener removes itself so the fit runs once. The 50 is edge padding in
   * pixels.
   */
  private void initView(Dialog dialog, String reportLocationName, Location reportLocation) {

    Location currentLocation = LocationManager.getCurrentLocation();

    double currentUserX = currentLocation.getLatitude();
    double currentUserY = currentLocation.getLongitude();

    //distance
    ((TextView)dialog.findViewById(R.id.tv_distance)).setText(Converter.distance(reportLocation, currentLocation) + " " + getContext().getString(R.string.km));
    ((TextView)dialog.findViewById(R.id.tv_report_location)).setText(reportLocationName);

    final MapView mapView = dialog.findViewById(R.id.iv_map);
    mapView.onCreate(null);

    mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mapView.getMapAsync(googleMap -> {

          // currentUserX holds latitude and currentUserY holds longitude, matching LatLng's
          // argument order.
          LatLng currentLatLng = new LatLng(currentUserX, currentUserY);
          LatLng reportLatLng = new LatLng(reportLocation.getLatitude(), reportLocation.getLongitude());


          googleMap.addMarker(new MarkerOptions().position(currentLatLng).title("Current Location"));
          googleMap.addMarker(new MarkerOptions().position(reportLatLng).title("Report Location"));

          LatLngBounds.Builder builder = new LatLngBounds.Builder();
          builder.include(currentLatLng);
          builder.include(reportLatLng);

          googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));

        });
        mapView.onResume();
      }
    });
  }
}
