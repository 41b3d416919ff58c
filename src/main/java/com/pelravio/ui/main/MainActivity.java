/*
 * The starting intent shapes the screen on creation. A geofence alert opens its bottom sheet,
 * patrol and contact-reporter actions open the assignment screen, a chat flag opens that report's
 * chat, and the widget action creates a report. A custom-location extra replaces the current
 * location for both the address bar and the report button. The shift and over-watch buttons follow
 * the presenter's user type and attendance, and the presenter reports back through
 * updateAttendance and the over-watch methods. The timed report dialog stores its finish time and
 * text in GlobalData and schedules the job service; initTimedReportModeState turns that stored
 * time into the blinking countdown bar.
 */
package com.pelravio.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;
import com.akexorcist.snaptimepicker.TimeValue;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.pelravio.R;
import com.pelravio.databinding.ActivityMainBinding;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.MarkersManager;
import com.pelravio.permissions.PermissionUtils;
import com.pelravio.ui.JobServiceSporadicIntentServiceNew;
import com.pelravio.ui.base.BaseNavigationActivity;
import com.pelravio.ui.dialogs.ShiftWarningDialog;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.settings.AlertGeofenceBottomSheet;
import com.pelravio.ui.situation.SituationActivity;
import com.schibstedspain.leku.LocationPickerActivity;
import com.schibstedspain.leku.locale.SearchZoneRect;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nucleus.factory.RequiresPresenter;

/**
 * The map-view home screen. The report button creates the user's report (at the current location,
 * or at the place the screen was opened for) and opens it; the address bar shows where the report
 * will be; the action menu holds the shift, I'm OK, timed report and over-watch controls of the
 * situation screen.
 */
@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseNavigationActivity<MainPresenter> {

    /**
     * Request code for the location picker opened from the timed report dialog's map.
     */
    private static final int MAP_BUTTON_REQUEST_CODE = 999;

    ActivityMainBinding binding;

    private ProgressDialog mProgressDialog;
    /**
     * onActivityResult writes the picked address into timedReportView, so a result is applied only
     * while this view exists.
     */
    private AlertDialog timedReportDialog;
    private View timedReportView;
    /**
     * The running countdown; it is cancelled before a new one starts and when the screen is
     * destroyed.
     */
    private CountDownTimer mTimedReportCountDown;
    private final MarkersManager mMarkerManager = new MarkersManager();
    /**
     * The duration picked for the timed report, in hours and minutes. It resets to 0, or is taken
     * from the remaining time, each time the dialog opens.
     */
    private int hour = 0;
    private int minute = 0;

    /**
     * Two digits for an hour or a minute: 5 gives "05", 12 gives "12".
     */
    public static String convertDate(int input) {
        return input < 10 ? "0" + input : String.valueOf(input);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityMainBinding) viewBinding();
        askForAppPermissions();

        Intent intent = getIntent();
        // A geofence alert copies its extras into the sheet's arguments; a missing radius or
        // coordinate becomes -1.
        if (intent.getBooleanExtra("geoFenceAlert", false)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", intent.getStringExtra("name"));
            bundle.putString("description", intent.getStringExtra("description"));
            bundle.putString("event", intent.getStringExtra("event"));
            bundle.putInt("radius", intent.getIntExtra("radius", -1));
            bundle.putFloat("locationX", intent.getFloatExtra("locationX", -1));
            bundle.putFloat("locationY", intent.getFloatExtra("locationY", -1));

            AlertGeofenceBottomSheet geofenceBottomSheet = new AlertGeofenceBottomSheet();
            geofenceBottomSheet.setArguments(bundle);
            geofenceBottomSheet.show(getSupportFragmentManager(), "alert-geofence");
        }

        // An incoming report for a patrol car, or one a contact reported, is offered on its own
        // screen, unless a report is on.
        if (("ACTION_REPORT_FOR_PATROL_CAR".equals(intent.getAction()) || "ACTION_REPORT_FOR_CONTACT_REPORTER".equals(intent.getAction()))
                && intent.getExtras() != null && !getPresenter().isActiveReport()) {
            startActivity(new Intent(this, PatrolAssignReportActivity.class).putExtras(intent.getExtras()));
        }
        // A chat message's notification opens its report's chat.
        if (intent.getBooleanExtra(ReportActivity.OPEN_CHAT, false)) {
            onChatMessageReportNavigation(intent.getStringExtra(ReportActivity.REPORT_EXTRA));
        }
        // The widget starts the report as the report button does.
        if ("ACTION_REPORT_WIDGET".equals(intent.getAction())) {
            getPresenter().createReport(this, LocationManager.getCurrentLocation());
        }

        // A custom place is geocoded into the address bar. Otherwise the presenter's current
        // geocode is shown, and a null geocode leaves the bar's text unchanged.
        Location reportLocation = getReportLocation();
        if (reportLocation != null) {
            requestDirection(reportLocation, binding.tvAddress);
        } else {
            showAddress(getPresenter().getCurrentGeoCode());
        }

        binding.btnReport.setOnClickListener(v -> {
            // The location is read on each press, so the place extras keep winning over the user's
            // position.
            Location location = getReportLocation();
            getPresenter().createReport(this, location != null ? location : LocationManager.getCurrentLocation());
        });

        // Shown only when the opener passed patrolButton; pressing it replaces this screen with
        // the situation screen.
        binding.btnLaunchMapsPatrol.setVisibility(intent.getBooleanExtra("patrolButton", false) ? View.VISIBLE : View.GONE);
        binding.btnLaunchMapsPatrol.setOnClickListener(v -> {
            startActivity(new Intent(this, SituationActivity.class).putExtra("isFromHome", true));
            finish();
        });

        binding.fabShift.setOnClickListener(this::updateAttendanceClick);
        binding.fabImOk.setOnClickListener(v -> getPresenter().sendSmsImOk());
        binding.fabTimedReport.setOnClickListener(this::startTimedReport);
        binding.fabOverWatch.setOnClickListener(this::overWatchToggle);

        // Both training bars are hidden before the one for the current language is shown, and that
        // one only in trial mode. Its finish button hides it on this screen only.
        View trainingBar = isHebrew() ? binding.trainingBarHebrew : binding.trainingBar;
        binding.trainingBar.setVisibility(View.GONE);
        binding.trainingBarHebrew.setVisibility(View.GONE);
        trainingBar.setVisibility(GlobalData.getInstance().isTrialMode() ? View.VISIBLE : View.GONE);
        (isHebrew() ? binding.finishTrainingModeHebrew : binding.finishTrainingMode)
                .setOnClickListener(v -> trainingBar.setVisibility(View.GONE));

        // The patrol check arrives asynchronously and is paired with the attendance read at that
        // moment.
        getPresenter().mUserManager.isUserPatrolNew().subscribe(userIsPatrol -> setUserTypeAndAttendance(
                userIsPatrol, getPresenter().mUserManager.getAttendance()));

        // Restores the countdown bar when a timed report is still pending, for example after the
        // screen was recreated.
        initTimedReportModeState(GlobalData.getInstance().isTimedReportMode());
    }

    /**
     * The place the screen was opened for ("report here" on a place of the situation map), its
     * provider naming the place; null for the user's own location.
     */
    private Location getReportLocation() {
        if (!getIntent().getBooleanExtra("hasCustomLocation", false)) {
            return null;
        }
        Location location = new Location("Place-ID-" + getIntent().getStringExtra("placeID"));
        // Missing coordinates default to 0.
        location.setLatitude(getIntent().getDoubleExtra("locationX", 0));
        location.setLongitude(getIntent().getDoubleExtra("locationY", 0));
        return location;
    }

    public void showAddress(String address) {
        // A null address keeps the previous text.
        if (address != null) {
            binding.tvAddress.setText(address);
        }
    }

    @Override
    public int activityName() {
        return R.string.app_name;
    }

    @Override
    public int defineLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open action menu first and leaves the screen only on the next press.
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        clearTimedReportTimer();
        super.onDestroy();
    }

    //===================== shift and over-watch

    public void setUserTypeAndAttendance(boolean isPatrolUser, boolean attendance) {
        if (isPatrolUser) {
            binding.fabShift.setVisibility(View.VISIBLE);
            binding.fabShift.setActivated(attendance);
            // The attendance is passed on as the automatic over-watch switch.
            getPresenter().setAutomaticOverWatchActivation(attendance);
            // While on a shift over-watch is forced on; off shift it follows the manual setting.
            if (attendance) {
                updateOverWatchUI(true);
                enableOverWatchUI(false);
            } else {
                enableOverWatchUI(true);
                updateOverWatchUI(GlobalData.INSTANCE.isManualOverWatchEnabled());
            }
            setFabShiftLabelText(attendance);
        } else {
            // Users who are not patrol users get no shift button, and the over-watch button is
            // left as it was.
            binding.fabShift.setVisibility(View.GONE);
        }
    }

    private void updateAttendanceClick(View v) {
        // On a shift the press leaves it; off a shift it enters, after the warning when it was
        // never shown or location access is incomplete.
        if (getPresenter().mUserManager.getUserMunicipalAttendance()) {
            requestAttendanceUpdate(false);
            return;
        }
        LocalHelper localHelper = new LocalHelper(this);
        // The flag is set before the dialog shows, so after the first time the warning returns
        // only while location access is incomplete. The shift is entered only on the dialog's
        // confirm.
        if (!localHelper.hasShownShiftPermissionDialogAlert() || !hasLocationInApp()) {
            localHelper.setShownShiftPermissionDialogAlert(true);
            ShiftWarningDialog shiftWarningDialog = new ShiftWarningDialog();
            shiftWarningDialog.show(getSupportFragmentManager(), "shift-warning dialog");
            shiftWarningDialog.setOnConfirmListener(v1 -> requestAttendanceUpdate(true));
        } else {
            requestAttendanceUpdate(true);
        }
    }

    private void requestAttendanceUpdate(boolean clockedIn) {
        // The request goes out first; then a non-cancellable progress dialog blocks the screen
        // until updateAttendance hides it.
        getPresenter().requestAttendanceUpdate(clockedIn);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.dialog_message_retrieving_data));
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private boolean hasLocationInApp() {
        // Where background location exists, both the coarse and the background permission are
        // needed; otherwise coarse alone is enough.
        if (PermissionUtils.INSTANCE.isBackgroundLocationSupported()) {
            return PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(this) && PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(this);
        }
        return PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(this);
    }

    public void updateAttendance(boolean mAttendance, @StringRes int resId) {
        // The presenter's answer. The button, label and snackbar follow the new state, and the
        // progress dialog closes.
        binding.fabShift.setActivated(mAttendance);
        showSnackbarInfo(getString(resId));
        setFabShiftLabelText(mAttendance);
        hideProgressDialog();
    }

    private void setFabShiftLabelText(boolean isActivated) {
        binding.fabShift.setLabelText(getString(isActivated ? R.string.shift_exit : R.string.shift_enter));
    }

    private void overWatchToggle(View view) {
        // An activated button shows over-watch suspended: pressing it resumes over-watch.
        if (binding.fabOverWatch.isActivated()) {
            updateOverWatchUI(true);
            getPresenter().activateOverWatchManually();
        } else {
            updateOverWatchUI(false);
            getPresenter().deActivateOverWatchManually();
        }
    }

    public void updateOverWatchUI(boolean isAutomaticOverWatch) {
        binding.fabOverWatch.setLabelText(getString(isAutomaticOverWatch ? R.string.overwatch_enabled : R.string.overwatch_suspended));
        // Passing true shows the enabled label and clears the activated state, which
        // overWatchToggle reads on the next press.
        binding.fabOverWatch.setActivated(!isAutomaticOverWatch);
    }

    public void enableOverWatchUI(boolean enabled) {
        binding.fabOverWatch.setEnabled(enabled);
    }

    public void onImOkSmsSent(@StringRes int resId) {
        showSnackbarInfo(getString(resId));
    }

    private void hideProgressDialog() {
        // Nulled after dismissing, so a second call does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    //===================== timed report

    private void startTimedReport(View view) {
        // Without background location permission the dialog does not open.
        if (!askForBackgroundLocationPermission()) {
            return;
        }
        launchTimedReportDialog();
    }

    void launchTimedReportDialog() {
        timedReportDialog = new AlertDialog.Builder(this).create();
        timedReportView = LayoutInflater.from(this)
                .inflate(isHebrew() ? R.layout.timed_report_dialog_hebrew : R.layout.timed_report_dialog, null);
        timedReportDialog.setView(timedReportView);

        MapView mapView = timedReportView.findViewById(R.id.mapView);
        // A MapView inside a dialog gets no lifecycle from the activity, so it is created and
        // resumed here and paused and destroyed when the dialog is dismissed.
        mapView.onCreate(null);
        mapView.onResume();
        timedReportDialog.setOnDismissListener(dialog -> {
            mapView.onPause();
            mapView.onDestroy();
        });
        mapView.getMapAsync(map -> {
            mMarkerManager.setupMap(map);
            mMarkerManager.updateUserMarker(getPresenter().getLastLocation(), true, false);
        });
        // Tapping the map opens the location picker, whose result arrives in onActivityResult.
        timedReportView.findViewById(R.id.mapContainer).setOnClickListener(v -> getAddressForScheduledReport());

        TextView tv = timedReportView.findViewById(R.id.chosen_report_time);
        // A new timed report starts at a zero duration. The text shows 5 seconds, matching the 5
        // seconds the set button adds when the minute is 0.
        if (!GlobalData.getInstance().isTimedReportMode()) {
            hour = 0;
            minute = 0;
            tv.setText("0:0:05");
        } else {
            // A pending report reopens with its remaining time. With 5,400,000 ms left, minute =
            // (5400000 / 60000) % 60 = 30 and hour = (5400000 / 3600000) % 24 = 1, shown as
            // 01:30:00. Whole days are dropped by the % 24.
            long diff = GlobalData.getInstance().getTimedReportFinishDateTime() - System.currentTimeMillis();
            minute = (int) ((diff / (1000 * 60)) % 60);
            hour = (int) ((diff / (1000 * 60 * 60)) % 24);
            tv.setText(convertDate(hour) + ":" + convertDate(minute) + ":00");
        }

        // The address starts as the geocode of the last location and is replaced when a place is
        // picked.
        requestDirection(getPresenter().getLastLocation(), timedReportView.findViewById(R.id.address));

        tv.setOnClickListener(v -> {
            SnapTimePickerDialog picker = new SnapTimePickerDialog.Builder()
                    .setPrefix(R.string.hours_title)
                    .setSuffix(R.string.minutes_title)
                    .setTitle(R.string.timed_report_scheduled_report_time)
                    .setPreselectedTime(new TimeValue(hour, minute))
                    .build();
            // The picked values also become the preset for the next time the picker opens.
            picker.setListener((hourOfDay, minuteOfHour) -> {
                tv.setText(convertDate(hourOfDay) + ":" + convertDate(minuteOfHour) + ":00");
                hour = hourOfDay;
                minute = minuteOfHour;
            });
            picker.show(getSupportFragmentManager(), "hour-picker");
        });

        timedReportView.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            timedReportDialog.dismiss();
            showSnackbar(R.string.timed_report_canceled);
        });

        timedReportView.findViewById(R.id.setBtn).setOnClickListener(v -> {
            // The finish time is now plus the picked duration; a whole-hour choice gets 5 seconds.
            Calendar finish = Calendar.getInstance(Locale.getDefault());
            // For example, 1 hour and 30 minutes set now finishes 90 minutes from now;
            // Calendar.add rolls over into the next day when needed.
            finish.add(Calendar.HOUR_OF_DAY, hour);
            finish.add(Calendar.MINUTE, minute);
            if (minute == 0) {
                finish.add(Calendar.SECOND, 5);
            }
            GlobalData.getInstance().setTimedReportMode(true);
            GlobalData.getInstance().setTimedReportFinishDateTime(finish.getTimeInMillis());

            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.username_title)).append(":\n")
                    .append(getPresenter().mUserManager.getUserData().getName()).append("\n\n");
            String address = ((TextView) timedReportView.findViewById(R.id.address)).getText().toString();
            // The address is left out while it still shows the pick-an-address prompt.
            if (!address.equals(getString(R.string.timed_report_pick_address))) {
                appendField(sb, R.string.address_title, address);
            }
            appendField(sb, R.string.apartment_title, ((EditText) timedReportView.findViewById(R.id.flat_number_et)).getText().toString());
            appendField(sb, R.string.floor_title, ((EditText) timedReportView.findViewById(R.id.floor_number_et)).getText().toString());
            appendField(sb, R.string.comments_title, ((EditText) timedReportView.findViewById(R.id.description_et)).getText().toString());
            // The stored text is the user's name followed by each non-empty field, each as title,
            // colon, newline, value and a blank line.
            GlobalData.getInstance().setTimedReportMetaData(sb.toString());

            // The bar starts counting from the stored finish time, and then the job service is
            // asked to schedule the timed report.
            initTimedReportModeState(true);
            timedReportDialog.dismiss();
            JobServiceSporadicIntentServiceNew.scheduleTimedReport(this);
        });
        timedReportDialog.show();
        // Cancelling with back or an outside tap shows the same message as the cancel button.
        timedReportDialog.setOnCancelListener(dialog -> showSnackbar(R.string.timed_report_canceled));
    }

    private void appendField(StringBuilder sb, @StringRes int title, String value) {
        // Empty values add nothing, so the text holds only the filled fields.
        if (!value.isEmpty()) {
            sb.append(getString(title)).append(":\n").append(value).append("\n\n");
        }
    }

    /**
     * Shows the timed report bar counting down to the finish time, or hides it (and ends the timed
     * mode once the finish time has passed).
     */
    void initTimedReportModeState(boolean showTimer) {
        // The views for the current language are chosen, both bars are hidden and any running
        // countdown is cancelled, so each call starts from the same state.
        View bar = isHebrew() ? binding.timedReportBarHebrew : binding.timedReportBar;
        TextView blinking = isHebrew() ? binding.tvTimedReportTimerTextHebrew : binding.tvTimedReportTimerText;
        TextView timer = isHebrew() ? binding.tvTimedReportTimerHebrew : binding.tvTimedReportTimer;
        binding.timedReportBar.setVisibility(View.GONE);
        binding.timedReportBarHebrew.setVisibility(View.GONE);
        clearTimedReportTimer();

        long diff = GlobalData.getInstance().getTimedReportFinishDateTime() - System.currentTimeMillis();
        // Less than 2 seconds left, or a finish time in the past, ends timed mode even when
        // showTimer is true, and no bar is shown.
        if (diff < 2000) {
            blinking.clearAnimation();
            GlobalData.getInstance().setTimedReportMode(false);
            return;
        }
        if (!showTimer) {
            blinking.clearAnimation();
            return;
        }
        bar.setVisibility(View.VISIBLE);
        blinking.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        (isHebrew() ? binding.finishTimedReportModeHebrew : binding.finishTimedReportMode).setOnClickListener(v -> {
            hideTimedReportBar(bar, blinking);
            showSnackbar(R.string.timed_report_canceled);
            GlobalData.getInstance().setTimedReportMode(false);
        });

        // Ticks every second until the finish time; onFinish hides the bar but leaves timed mode
        // on.
        mTimedReportCountDown = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
                // For 3,725,000 ms: hours is 1, minutes is 62 − 60 = 2 and seconds is 3725 − 62 ×
                // 60 = 5, shown as 01:02:05.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) * 60;
                timer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
            }

            @Override
            public void onFinish() {
                hideTimedReportBar(bar, blinking);
            }
        }.start();
    }

    private void hideTimedReportBar(View bar, TextView blinking) {
        blinking.clearAnimation();
        clearTimedReportTimer();
        // The bar slides up by its height and fades out over 300 ms. Then its position and alpha
        // are reset and it is hidden, ready to show again.
        bar.animate()
                .translationY(-bar.getHeight())
                .alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        bar.setTranslationY(0);
                        bar.setAlpha(1);
                        bar.setVisibility(View.GONE);
                    }
                });
    }

    private void clearTimedReportTimer() {
        if (mTimedReportCountDown != null) {
            mTimedReportCountDown.cancel();
            mTimedReportCountDown = null;
        }
    }

    private void getAddressForScheduledReport() {
        // The picker opens at the last location, and its search zone is a rectangle whose two
        // corners are both that point.
        LatLng latLng = new LatLng(getPresenter().getLastLocation().getLatitude(), getPresenter().getLastLocation().getLongitude());
        Intent locationPicker = new LocationPickerActivity.Builder()
                .withLegacyLayout().withLocation(latLng)
                .withGooglePlacesApiKey(getString(R.string.google_API_key))
                .withSearchZone(new SearchZoneRect(latLng, latLng))
                .withDefaultLocaleSearchZone()
                .shouldReturnOkOnBackPressed()
                .withCityHidden()
                .withGoogleTimeZoneEnabled()
                .withUnnamedRoadHidden()
                .build(this);
        startActivityForResult(locationPicker, MAP_BUTTON_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAP_BUTTON_REQUEST_CODE && resultCode == RESULT_OK
                && data != null && data.hasExtra("location_address") && timedReportView != null) {
            Location location = new Location("picker");
            location.setLatitude(data.getDoubleExtra("latitude", 0.0));
            location.setLongitude(data.getDoubleExtra("longitude", 0.0));
            TextView addressView = timedReportView.findViewById(R.id.address);
            Address address = data.getParcelableExtra("address");
            // A returned Address supplies its first line; without one, the picked coordinates are
            // geocoded.
            if (address != null) {
                addressView.setText(address.getAddressLine(0));
            } else {
                requestDirection(location, addressView);
            }
            // The marker on the dialog's map moves to the picked place.
            mMarkerManager.updateUserMarker(location, true, false);
        }
    }

    /**
     * Geocodes the location into the given text view.
     */
    private void requestDirection(Location location, TextView target) {
        // The text view is filled when geocoding completes; a failure leaves its current text.
        new LocationManager.CurrentGeoCodingScheduleReportTask(location, new LocationManager.CurrentGeoCodingScheduleReportTask.GeoCodingCallback() {
            @Override
            public void onGeoCodingCompleted(String address) {
                target.setText(address);
            }

            @Override
            public void onGeoCodingFailed(Exception e) {
            }
        }).execute();
    }

    private boolean isHebrew() {
        // Picks the right-to-left layouts when the is_hebrew resource equals this fixed marker
        // string.
        return getString(R.string.is_hebrew).equals("ה");
    }
}
