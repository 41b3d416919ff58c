/*
 * The constructor takes the report coordinator, the report manager, and the shake and Bluetooth
 * managers from the application component. It subscribes to their three event buses on the main
 * thread, and only then initialises the notification view. Events flow from a bus through the
 * presenter to view callbacks, while the view's actions come back as request methods that delegate
 * to the managers. The subscriptions and the view live until onDestroy, which the hosting service
 * calls from its own onDestroy.
 */
package com.pelravio.ui.foreground;

import android.app.Notification;

import com.pelravio.PelraVioApplication;
import com.pelravio.dagger.components.AppComponent;
import com.pelravio.managers.BluetoothManager;
import com.pelravio.managers.ShakeManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs the over-watch notification's actions through the report, shake and Bluetooth managers,
 * and redraws the notification as their events arrive. Lives as long as its service.
 */
public class ForegroundNotificationPresenter {

    private final ForegroundNotificationService mService;
    private final ReportCoordinator mReportCoordinator;
    private final ReportManager mReportManager;
    private final ShakeManager mShakeManager;
    private final BluetoothManager mBluetoothManager;
    /**
     * Holds the three bus subscriptions so that onDestroy can drop them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final ForegroundNotificationView mView;

    public ForegroundNotificationPresenter(ForegroundNotificationService service) {
        mService = service;
        AppComponent app = PelraVioApplication.getAppComponent();
        mReportCoordinator = app.reportCoordinator();
        // The reporting state is cast to ReportManager, so the component must supply that concrete
        // type or construction throws a ClassCastException.
        mReportManager = (ReportManager) app.reportingState();
        mShakeManager = app.shakeManager();
        mBluetoothManager = app.bluetoothManager();
        mView = new ForegroundNotificationView(service, this);

        // 3001: the report reached the server; 3007: the report was closed.
        mSubscriptions.add(mReportCoordinator.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event.getCode() == 3001) {
                // The callback is chosen by whether the open report is the user's own at the
                // moment the event arrives.
                if (isOwnReport()) mView.ownReportSentCallback();
                else mView.externalReportSentCallback();
            } else if (event.getCode() == 3007) {
                mView.resetViewAfterReportClose();
            }
        }));
        // A shake in shake mode reports, as the notification's Report button does.
        mSubscriptions.add(mShakeManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
            if (code == ShakeManager.EVENT_SHAKE_DETECTED) requestNotificationReport();
        }));
        mSubscriptions.add(mBluetoothManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
            // Any other code leaves the view untouched.
            switch (code) {
                case BluetoothManager.EVENT_SCANNING: mView.updateViewForScanningBluetooth(); break;
                case BluetoothManager.EVENT_NOT_FOUND: mView.updateViewForBluetoothNotFound(); break;
                case BluetoothManager.EVENT_CONNECTED: mView.updateViewForConnectedBluetooth(); break;
                case BluetoothManager.EVENT_DISCONNECTED: mView.updateViewForDisconnectedBluetooth(); break;
            }
        }));

        // The view is initialised last, once every field it may call back into is set.
        mView.initForegroundView();
    }

    void onDestroy() {
        // The subscriptions are cleared before the view closes, so no bus event can reach a closed
        // notification.
        mSubscriptions.clear();
        mView.closeForegroundView();
    }

    public void requestStartForegroundView(int id, Notification notification) {
        // Promotes the hosting service to a foreground service with this id and notification.
        mService.startForeground(id, notification);
    }

    public void requestStopForegroundView() {
        // Stopping the service leads to its onDestroy, which calls this presenter's onDestroy.
        mService.stopSelf();
    }

    /**
     * Creates the user's report where the user is, unless a report is open already.
     */
    public void requestNotificationReport() {
        // While a report is open the request is ignored, so repeated shakes or taps create no
        // second report.
        if (!isActiveReport()) {
            mReportManager.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, mReportManager.getDefaultReportCategory(), LocationManager.getCurrentLocation());
        }
    }

    public void requestCloseReport() {
        mReportCoordinator.closeReport();
    }

    public void requestStartRecording() {
        mReportCoordinator.requestStartRecordingForReport(false, true);
    }

    public void requestStopRecording() {
        mReportCoordinator.requestStopRecordingForReport();
    }

    public void requestStartShakeDetection() {
        // Each shake-mode switch updates the manager first and the view second.
        mShakeManager.startShakeDetection();
        mView.updateViewAfterShakeDetectionStart();
    }

    public void requestStopShakeDetection() {
        mShakeManager.stopShakeDetection();
        mView.updateViewAfterShakeDetectionStop();
    }

    public void requestConnectBluetoothDevice() {
        mBluetoothManager.connectDevice();
    }

    public boolean isActiveReport() {
        return mReportCoordinator.isActiveReport();
    }

    public boolean isOwnReport() {
        return mReportCoordinator.isOwnReport();
    }

    public boolean isShakeModeActive() {
        return mShakeManager.isShakeModeActive();
    }

    public boolean isBluetoothConnected() {
        return mBluetoothManager.isConnected();
    }
}
