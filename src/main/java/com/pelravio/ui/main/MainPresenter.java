package com.pelravio.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.pelravio.PelraVioApplication;
import com.pelravio.dagger.components.AppComponent;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.model.realm.User;
import com.pelravio.rx.events.payload.LocationEventPayload;
import com.pelravio.ui.base.BaseNavigationPresenter;
import com.pelravio.ui.base.BaseNavigationPresenter_MembersInjector;
import com.pelravio.ui.base.BasePresenter_MembersInjector;
import com.pelravio.ui.foreground.ForegroundNotificationService;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the map-view home screen: it creates the user's report and serves the shift, I'm OK
 * and over-watch controls through the same managers as the situation screen.
 */
public class MainPresenter extends BaseNavigationPresenter<MainActivity> {

    /**
     * The vendors' power-manager (auto-start, battery) settings screens, tried in order by the
     * shift warning dialog.
     */
    public static final List<Intent> POWERMANAGER_INTENTS = Arrays.asList(
            powerManagerIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            powerManagerIntent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            powerManagerIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            powerManagerIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            powerManagerIntent("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            powerManagerIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            powerManagerIntent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            powerManagerIntent("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            powerManagerIntent("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"));

    /**
     * Identifies the restartable; onCreate registers it, sendSmsImOk starts it, and both callbacks
     * stop it, so all of them must use this same value.
     */
    private static final int RESTARTABLE_SEND_IM_OK = 1;

    @Inject
    UserManager mUserManager;
    @Inject
    ReportCoordinator mReportCoordinator;
    @Inject
    ReportManager mReportManager;
    @Inject
    LocationManager mLocationManager;

    /**
     * Builds an explicit intent that has only a component set; nothing here checks whether that
     * component exists on the device.
     */
    private static Intent powerManagerIntent(String packageName, String className) {
        return new Intent().setComponent(new ComponentName(packageName, className));
    }

    @Override
    public void injectPresenter(PresenterComponent component) {
        // Filled from the app's singletons, as the presenter component fills the other presenters.
        AppComponent app = PelraVioApplication.getAppComponent();
        BasePresenter_MembersInjector.injectMConnectivityManager(this, app.connectivityManager());
        BasePresenter_MembersInjector.injectMIntentManager(this, app.intentManager());
        BasePresenter_MembersInjector.injectRealms(this, app.realmManager());
        // The base class's user manager and this class's mUserManager both receive the same
        // app.userManager() instance.
        BaseNavigationPresenter_MembersInjector.injectMUserManager(this, app.userManager());
        mUserManager = app.userManager();
        mReportCoordinator = app.reportCoordinator();
        // The cast fails with a ClassCastException unless reportingState() returns a
        // ReportManager; createReport needs its createNewReport and getDefaultReportCategory.
        mReportManager = (ReportManager) app.reportingState();
        mLocationManager = app.locationManager();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Both outcomes stop the restartable, so one start sends one message.
        restartableFirst(RESTARTABLE_SEND_IM_OK,
                () -> mUserManager.sendImOkSms().observeOn(AndroidSchedulers.mainThread()), (mainActivity, code) -> {
                    // The emitted code goes straight to the view; the error branch below passes a
                    // string resource through the same callback, so the view treats the argument
                    // as a message resource.
                    mainActivity.onImOkSmsSent(code);
                    // Stopping here means each later sendSmsImOk call starts a fresh send.
                    stop(RESTARTABLE_SEND_IM_OK);
                }, (mainActivity, throwable) -> {
                    // A failure shows the sms_not_sent message instead of propagating the
                    // throwable.
                    mainActivity.onImOkSmsSent(com.pelravio.R.string.sms_not_sent);
                    stop(RESTARTABLE_SEND_IM_OK);
                });
    }

    @Override
    protected void onTakeView(MainActivity view) {
        super.onTakeView(view);

        // 4750: the shift update came back, as on the situation screen.
        addSubscription(mUserManager, event -> {
            if (event.getCode() == 4750) {
                User user = event.getData();
                if (user != null) {
                    int updateText;
                    // Clocked in: shift tracking records are cleared, automatic over-watch is
                    // switched on, and the switch shows on but is disabled so it cannot be turned
                    // off during the shift.
                    if (user.isAttendance()) {
                        mReportCoordinator.clearShiftTrackingRecordsInFB();
                        setAutomaticOverWatchActivation(true);
                        view.updateOverWatchUI(true);
                        view.enableOverWatchUI(false);
                        // Patrol users get the patrol variant of the arrival text; the departure
                        // branch chooses its text the same way.
                        updateText = mUserManager.isUserPatrol() ?
                                com.pelravio.R.string.attendance_update_arrivalPatrol :
                                com.pelravio.R.string.attendance_update_arrival;
                    } else {
                        // Clocked out: automatic over-watch is switched off and the switch is
                        // enabled again, showing whatever manual state GlobalData holds.
                        setAutomaticOverWatchActivation(false);
                        view.enableOverWatchUI(true);
                        view.updateOverWatchUI(GlobalData.INSTANCE.isManualOverWatchEnabled());
                        updateText = mUserManager.isUserPatrol() ?
                                com.pelravio.R.string.attendance_update_departurePatrol :
                                com.pelravio.R.string.attendance_update_departure;
                    }
                    view.updateAttendance(user.isAttendance(), updateText);
                }
                // Sits outside the null check, so every 4750 event asks for a sampling change,
                // even one without a user.
                mLocationManager.requestLocationSamplingChange();
            }
        });

        // 4001: the current location's address was geocoded.
        addSubscription(mLocationManager, event -> {
            if (event.getCode() == 4001) {
                // Assumes every 4001 event carries a LocationEventPayload; any other payload type
                // throws a ClassCastException here.
                view.showAddress(((LocationEventPayload) event.getData()).getGeocode());
            }
        });
    }

    /**
     * Opens the active report, or creates the user's report at the given location and opens it (its
     * ID is the placeholder until the server registers it).
     */
    void createReport(MainActivity view, Location location) {
        // Only a missing active report creates one. The new report is opened with true, while an
        // existing active report is opened with false; both read the ID from the coordinator after
        // the branch.
        if (!mReportCoordinator.isActiveReport()) {
            mReportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, mReportManager.getDefaultReportCategory(), location);
            view.startReportWithId(mReportCoordinator.getCurrentReportID(), true, null);
        } else {
            view.startReportWithId(mReportCoordinator.getCurrentReportID(), false, null);
        }
    }

    boolean isActiveReport() {
        return mReportCoordinator.isActiveReport();
    }

    String getCurrentGeoCode() {
        return mLocationManager.getCurrentGeoCode();
    }

    void setAutomaticOverWatchActivation(boolean mode) {
        // apply() updates the in-memory preference at once and writes to disk asynchronously; the
        // service update follows so the notification reflects the new mode.
        PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .edit()
                .putBoolean("PREFS_FOREGROUND_VIEW_TAG", mode).apply();
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    void sendSmsImOk() {
        // Runs the restartable registered in onCreate, so this must not be called before onCreate.
        start(RESTARTABLE_SEND_IM_OK);
    }

    Location getLastLocation() {
        // Reads LocationManager's static current location rather than going through the injected
        // instance.
        return LocationManager.getCurrentLocation();
    }

    void activateOverWatchManually() {
        // The flag set here is what the clock-out branch in onTakeView reads back to restore the
        // switch.
        GlobalData.getInstance().setManualOverWatchEnabled(true);
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    void deActivateOverWatchManually() {
        GlobalData.getInstance().setManualOverWatchEnabled(false);
        ForegroundNotificationService.update(PelraVioApplication.getAppContext());
    }

    void requestAttendanceUpdate(boolean clockedIn) {
        // Only sends the request; the outcome reaches the view through the 4750 subscription in
        // onTakeView.
        mUserManager.updateUserAttendance(clockedIn);
    }
}
