/*
 * Keeps one ongoing notification in step with a presenter. It redraws that notification for the
 * idle, Bluetooth, shake-detection, active-report and audio-recording states, and turns taps on
 * its buttons into presenter requests. Taps arrive as package-only broadcasts carrying private
 * action strings, which an inner receiver registered as not exported dispatches by action. Every
 * view mutates one shared NotificationCompat.Builder, so most redraws first clear its actions, and
 * fields they don't set (title, tap target, icons) carry over from earlier builds. Recording runs
 * on a ten-second CountDownTimer that updates the text each second and asks the presenter to stop
 * when it ends or is reset.
 */
package com.pelravio.ui.foreground;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.situation.SituationActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.util.LanguageManager;

import java.util.ArrayList;
import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

public class ForegroundNotificationView {

    public static final String LOG_TAG = ForegroundNotificationView.class.getSimpleName();

    /**
     * Every notify and cancel call and the foreground start use this one id, so each update
     * replaces the same notification instead of adding another.
     */
    private static final int VIEW_ID = 405;

    /**
     * Each action string serves as a key into mActionIntents and, except the two open-app keys, as
     * the broadcast action the receiver filters on; both open-app intents carry the action
     * ACTION_OPEN_APP instead.
     */
    private static final String INTENT_OPEN_APP_CLOSED = "INTENT_OPEN_APP_CLOSED";
    private static final String INTENT_OPEN_APP_RUNNING = "INTENT_OPEN_APP_RUNNING";
    private static final String INTENT_CONNECT_BLUETOOTH = "INTENT_CONNECT_BLUETOOTH";
    private static final String INTENT_START_SHAKE_DETECTION = "INTENT_START_SHAKE_DETECTION";
    private static final String INTENT_STOP_SHAKE_DETECTION = "INTENT_STOP_SHAKE_DETECTION";
    private static final String INTENT_NEW_REPORT = "INTENT_NEW_REPORT";
    private static final String INTENT_CLOSE_REPORT = "INTENT_CLOSE_REPORT";
    private static final String INTENT_CLOSE_VIEW = "INTENT_CLOSE_VIEW";
    private static final String INTENT_START_RECORDING = "INTENT_START_RECORDING";
    private static final String INTENT_STOP_RECORDING = "INTENT_STOP_RECORDING";

    private ForegroundNotificationPresenter mPresenter;
    private NotificationManager mNotificationManager;
    /**
     * Shared by every view method; because it is reused, a build keeps whatever an earlier build
     * set unless that field is overwritten. Null until initForegroundView and again after
     * closeForegroundView.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * The latest built notification; initForegroundView hands it to the presenter, and every
     * redraw replaces it.
     */
    private Notification mCurrentNotification;
    private Context mContext;
    /**
     * Filled once in the constructor, so every view method reuses the same PendingIntents.
     */
    private HashMap<String, PendingIntent> mActionIntents;
    private NotificationActionReceiver mReceiver;
    /**
     * Non-null only while a recording countdown runs; resetViewActions and onFinish set it back to
     * null.
     */
    private CountDownTimer mRecordingTimer;
    /**
     * True from the timer's first tick until the recording is stopped; while set,
     * resetViewAfterRecordingStop and resetViewAfterReportClose leave the recording view alone.
     */
    private boolean isRecording = false;

    /**
     * Builds the PendingIntents and registers the receiver right away, so button broadcasts are
     * handled from construction on. The builder and notification manager stay null until
     * initForegroundView, which must run before the update methods that use them.
     */
    public ForegroundNotificationView(Context context, ForegroundNotificationPresenter presenter) {
        mContext = context;
        mPresenter = presenter;

        mActionIntents = new HashMap<String, PendingIntent>();

        initActionIntents();
        initListeners();
    }

    /**
     * Registration is tracked in isRegistered, so register and unregister can each be called
     * repeatedly without registering twice or unregistering a receiver that isn't registered.
     */
    private class NotificationActionReceiver extends BroadcastReceiver {
        public boolean isRegistered;

        /**
         * Returns what registerReceiver returns, or null without registering when already
         * registered. RECEIVER_NOT_EXPORTED keeps broadcasts sent from other apps out.
         */
        public Intent register(Context context, IntentFilter filter) {
            if (!this.isRegistered) {
                this.isRegistered = true;
                return ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            return null;
        }

        /**
         * Returns true only when a registration was actually removed.
         */
        public boolean unregister(Context context){
            if (this.isRegistered){
                return this.unregisterInternal(context);
            }
            return false;
        }

        private boolean unregisterInternal(Context context) {
            context.unregisterReceiver(this);
            this.isRegistered = false;
            return true;
        }

        /**
         * Runs for every action in the filter built by initListeners and forwards it to the
         * dispatcher below.
         */
        @Override
        public void onReceive(Context context, Intent intent){
            startListeners(intent.getAction(), context);
        }


        /**
         * hasPermissions starts true, so on devices below Android 12 the Bluetooth request goes
         * through without any check.
         */
        private void startListeners(String action, Context context) {
            boolean hasPermissions = true;
            switch (action) {
                case INTENT_CLOSE_REPORT:
                    // Stops a running recording first, so isRecording no longer holds back the redraw below.
                    resetViewActions();
                    mPresenter.requestCloseReport();
                    resetViewAfterReportClose();

                    // resetViewActions above has already cancelled a running timer and stopped
                    // its recording, so no timer is left here.
                    if (mRecordingTimer != null) mRecordingTimer.cancel();
                    mRecordingTimer = null;

                    break;

                case INTENT_CONNECT_BLUETOOTH:
                    // From Android 12 on, Bluetooth scan, connect and advertise are runtime
                    // permissions; if any one of the three is missing, the tap is ignored without
                    // feedback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        String[] permissions = new String[]{
                                android.Manifest.permission.BLUETOOTH_SCAN,
                                android.Manifest.permission.BLUETOOTH_CONNECT,
                                android.Manifest.permission.BLUETOOTH_ADVERTISE
                        };
                        for (String permission : permissions){
                            int granted = ContextCompat.checkSelfPermission(PelraVioApplication.getAppContext(), permission);
                            if (granted != PackageManager.PERMISSION_GRANTED){
                               hasPermissions = false;
                            }
                        }
                    }
                    if (hasPermissions) mPresenter.requestConnectBluetoothDevice();
                    break;

                case INTENT_START_SHAKE_DETECTION:
                    // The interim text goes up before the presenter call; updateNotificationText
                    // keeps the current title and buttons because the builder's actions are left
                    // as they were.
                    updateNotificationText(context.getString(R.string.overwatch_message_activating_shake));

                    mPresenter.requestStartShakeDetection();
                    break;

                case INTENT_STOP_SHAKE_DETECTION:
                    mPresenter.requestStopShakeDetection();
                    break;

                case INTENT_NEW_REPORT:
                    // Same pattern as shake activation: a progress text is shown first, keeping
                    // the existing buttons, then the presenter is asked to send the report.
                    updateNotificationText(context.getString(R.string.overwatch_message_sending_report_data));

                    mPresenter.requestNotificationReport();
                    break;

                case INTENT_CLOSE_VIEW:
                    mPresenter.requestStopForegroundView();
                    break;

                case INTENT_START_RECORDING:
                    // The presenter is asked first, then the redraw swaps in the Stop button and
                    // starts the countdown timer.
                    mPresenter.requestStartRecording();
                    resetViewAfterRecordingStart();
                    break;

                case INTENT_STOP_RECORDING:
                    // Cleared before the redraw so resetViewAfterRecordingStop passes its guard,
                    // and so the resetViewActions it calls cancels the timer without a second
                    // requestStopRecording.
                    isRecording = false;

                    mPresenter.requestStopRecording();
                    resetViewAfterRecordingStop();
                    // The posted notification already holds its buttons; this call only empties
                    // the builder's action list for the next build, with the timer already gone.
                    resetViewActions();
                    break;

            }

        }
    }

    /**
     * Guarded on mReceiver so repeated calls register once; closeForegroundView sets it to null so
     * a later call registers a fresh receiver. All eight button actions go into one filter.
     */
    public void initListeners() {
        if (mReceiver == null) {
            mReceiver = new ForegroundNotificationView.NotificationActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(INTENT_CONNECT_BLUETOOTH);
            filter.addAction(INTENT_CLOSE_VIEW);
            filter.addAction(INTENT_NEW_REPORT);
            filter.addAction(INTENT_CLOSE_REPORT);
            filter.addAction(INTENT_START_SHAKE_DETECTION);
            filter.addAction(INTENT_STOP_SHAKE_DETECTION);
            filter.addAction(INTENT_START_RECORDING);
            filter.addAction(INTENT_STOP_RECORDING);

            mReceiver.register(mContext, filter);
        }
    }

    public void initForegroundView() {
        LanguageManager.updateConfigHack(mContext);

        mBuilder = new NotificationCompat.Builder(mContext, "notification_channel_foreground_view");
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any notification left under the same id before the rebuild; skipped when the
        // system service is unavailable.
        if (mNotificationManager != null){
            mNotificationManager.cancel(VIEW_ID);
        }

        // Builds the idle view into mCurrentNotification without posting it, so there is a
        // notification to hand over even if no state branch below applies.
        createForegroundViewNotification();

        // Without fine location permission the method returns here, so the presenter is never
        // asked to start the foreground view.
        if (!EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) return;

        // Precedence is active report, then shake mode, then a connected Bluetooth device; each
        // branch posts its own view and replaces mCurrentNotification before the handover.
        if (mPresenter.isActiveReport()){
            if (mPresenter.isOwnReport()) ownReportSentCallback();
            else externalReportSentCallback();

        } else if (mPresenter.isShakeModeActive()){
            updateViewAfterShakeDetectionStart();

        } else if (mPresenter.isBluetoothConnected()){
            updateViewForConnectedBluetooth();
        }

        // Passes the same id used by every notify call, together with whichever notification was
        // built last.
        mPresenter.requestStartForegroundView(VIEW_ID, mCurrentNotification);
    }

    /**
     * The timer is cancelled without running onFinish, and the unregistered receiver means
     * notification button taps no longer reach this object.
     */
    public void closeForegroundView() {
        if (mRecordingTimer != null) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }

        if (mReceiver != null) {
            mReceiver.unregister(mContext);
            mReceiver = null;
        }

        // With the builder gone, only createDefaultNotificationView rebuilds it on its own; the
        // other update methods need initForegroundView to run again.
        mBuilder = null;
    }

    /**
     * Changes only the text; title, tap target and buttons stay as the builder last had them.
     */
    public void updateNotificationText(String newText) {
        mCurrentNotification = mBuilder.setContentText(newText).build();
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * The four Bluetooth methods share one pattern: clear actions, build the default view with a
     * status text, and post it.
     */
    public void updateViewForScanningBluetooth() {
        resetViewActions();

        // createDefaultNotificationView resets the title and tap target to the idle values, so
        // only the text differs between the four Bluetooth views.
        mCurrentNotification = createDefaultNotificationView(R.string.overwatch_bluetooth_scanning);
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    public void updateViewForBluetoothNotFound() {
        resetViewActions();

        mCurrentNotification = createDefaultNotificationView(R.string.overwatch_bluetooth_device_not_found);
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    public void updateViewForConnectedBluetooth() {
        resetViewActions();

        mCurrentNotification = createDefaultNotificationView(R.string.overwatch_bluetooth_device_connected);
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    public void updateViewForDisconnectedBluetooth() {
        resetViewActions();

        mCurrentNotification = createDefaultNotificationView(R.string.overwatch_bluetooth_device_disconnected);
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * Sets the title and text explicitly but keeps the builder's earlier tap target and icons. The
     * shake button here sends the stop action, so a second tap turns detection off.
     */
    public void updateViewAfterShakeDetectionStart() {
        resetViewActions();

        mCurrentNotification = mBuilder.setContentText(mContext.getString(R.string.overwatch_message_shake_active))
                .setContentTitle(mContext.getString(R.string.overwatch_message_welcome))
                .addAction(R.drawable.reportmarker, mContext.getString(R.string.overwatch_report), mActionIntents.get(INTENT_NEW_REPORT))
                .addAction(R.drawable.ic_stat_device_bluetooth, "BT", mActionIntents.get(INTENT_CONNECT_BLUETOOTH))
                .addAction(R.drawable.ic_vibration_black_24dp, mContext.getString(R.string.overwatch_shake), mActionIntents.get(INTENT_STOP_SHAKE_DETECTION))
                .build();
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * Rebuilds the idle view, whose shake button sends the start action again, and posts it.
     */
    public void updateViewAfterShakeDetectionStop() {
        createForegroundViewNotification();
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * Switches the title to the ongoing-report state and points a tap on the notification at the
     * screen chosen by getOpenAppPendingIntent.
     */
    public void ownReportSentCallback() {
        resetViewActions();

        NotificationCompat.Builder builder = mBuilder.setContentTitle(mContext.getString(R.string.overwatch_message_ongoing_report))
                .setContentText(mContext.getString(R.string.overwatch_message_report_sent))
                .setContentIntent(getOpenAppPendingIntent())
                .addAction(R.drawable.ic_stat_navigation_close, mContext.getString(R.string.overwatch_close_report), mActionIntents.get(INTENT_CLOSE_REPORT));

        // The record button is added only when audio permission is held; without it the view
        // offers only the close button.
        if (EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), android.Manifest.permission.RECORD_AUDIO)){
            builder.addAction(R.drawable.ic_done_black_24dp, mContext.getString(R.string.overwatch_record), mActionIntents.get(INTENT_START_RECORDING));
        }

        mCurrentNotification = builder.build();

        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * Both a tap on the notification and the open button use a freshly built open-app intent, so
     * they follow the current control-view setting.
     */
    public void externalReportSentCallback() {
        resetViewActions();

        mCurrentNotification = mBuilder.setContentTitle(mContext.getString(R.string.overwatch_message_ongoing_report))
                .setContentText(mContext.getString(R.string.overwatch_message_monitoring_external))
                .setContentIntent(getOpenAppPendingIntent())
                .addAction(R.drawable.ic_stat_navigation_close, mContext.getString(R.string.overwatch_close_report), mActionIntents.get(INTENT_CLOSE_REPORT))
                .addAction(R.drawable.reportmarker, mContext.getString(R.string.overwatch_open), getOpenAppPendingIntent())
                .build();
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);
    }

    /**
     * Keeps the title and tap target from the report view, replacing the text and buttons with a
     * single Stop button before the countdown starts.
     */
    public void resetViewAfterRecordingStart() {
        resetViewActions();

        mCurrentNotification = mBuilder.setContentText(mContext.getString(R.string.overwatch_message_recording))
                .addAction(R.drawable.ic_check_white_24dp, mContext.getString(R.string.overwatch_stop), mActionIntents.get(INTENT_STOP_RECORDING))
                .build();
        mNotificationManager.notify(VIEW_ID, mCurrentNotification);


        // Counts down ten seconds with a tick every second; onFinish stops the recording by itself
        // if the user never taps Stop.
        mRecordingTimer = new CountDownTimer(10 * 1000L, 1000L) {
            // Starts at 1 so the first tick reads one second; the following ticks read 2, 3 and so
            // on.
            private int ticks = 1;

            @Override
            public void onTick(long millisUntilFinished) {
                // Set on the tick rather than before start(), so isRecording becomes true only
                // once the first tick runs.
                isRecording = true;

                String recordingFor = mContext.getString(R.string.overwatch_message_recording_for);
                String seconds = mContext.getString(R.string.overwatch_message_seconds);

                // For example, the third tick builds the recording-for text, a space, 3, a space,
                // and the seconds text.
                mCurrentNotification = mBuilder.setContentText(recordingFor + " " + ticks + " " + seconds).build();
                ticks++;

                mNotificationManager.notify(VIEW_ID, mCurrentNotification);
            }

            @Override
            public void onFinish() {
                // Cleared first so resetViewAfterRecordingStop passes its guard.
                isRecording = false;

                // Nulled before the redraw, so the resetViewActions inside
                // resetViewAfterRecordingStop finds no timer and doesn't request a second stop.
                mRecordingTimer = null;
                mPresenter.requestStopRecording();
                resetViewAfterRecordingStop();
            }
        }.start();
    }

    public void resetViewAfterRecordingStop() {
        // While a recording is ticking, this redraw is skipped so the countdown view stays up.
        if (!isRecording){
            resetViewActions();

            // Offers close and a new recording; the record button here is added without the audio
            // permission check used in ownReportSentCallback.
            mCurrentNotification = mBuilder.setContentTitle(mContext.getString(R.string.overwatch_message_ongoing_report))
                    .setContentText(mContext.getString(R.string.overwatch_message_recording_sent))
                    .addAction(R.drawable.ic_stat_navigation_close, mContext.getString(R.string.overwatch_close), mActionIntents.get(INTENT_CLOSE_REPORT))
                    .addAction(R.drawable.ic_done_black_24dp, mContext.getString(R.string.overwatch_record), mActionIntents.get(INTENT_START_RECORDING))
                    .build();
            mNotificationManager.notify(VIEW_ID, mCurrentNotification);
        }
    }

    /**
     * Returns to whichever base view still applies: shake mode first, then a connected device,
     * otherwise the idle view.
     */
    public void resetViewAfterReportClose() {
        if (!isRecording){
            if (mPresenter.isShakeModeActive()) updateViewAfterShakeDetectionStart();
            else if (mPresenter.isBluetoothConnected()) updateViewForConnectedBluetooth();
            else createForegroundViewNotification();

            // Needed for the idle branch, since createForegroundViewNotification only builds; the
            // other two branches have already posted and this repeats the same notification.
            mNotificationManager.notify(VIEW_ID, mCurrentNotification);
        }

    }

    /**
     * Every PendingIntent uses request code 0 but a different action or kind (activity versus
     * broadcast), so each one stays distinct instead of replacing another.
     */
    private void initActionIntents() {
        Intent intent = new Intent(mContext, SplashActivity.class).setAction("ACTION_OPEN_APP");

        // NEW_TASK is required to start an activity from a context that may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent openAppPendingIntent = PendingIntent
                .getActivity(mContext,
                        0,
                        intent,
                        (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_OPEN_APP_CLOSED, openAppPendingIntent);

        intent = new Intent().setAction("ACTION_OPEN_APP");
        openAppPendingIntent = PendingIntent
                .getBroadcast(mContext,
                        0,
                        intent,
                        (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_OPEN_APP_RUNNING, openAppPendingIntent);


        // setPackage limits each broadcast to this app, which fits a receiver registered as not
        // exported.
        intent = new Intent().setAction(INTENT_CONNECT_BLUETOOTH).setPackage(mContext.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_CONNECT_BLUETOOTH, pendingIntent);


        intent = new Intent().setAction(INTENT_START_SHAKE_DETECTION).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_START_SHAKE_DETECTION, pendingIntent);


        intent = new Intent().setAction(INTENT_STOP_SHAKE_DETECTION).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_STOP_SHAKE_DETECTION, pendingIntent);


        intent = new Intent().setAction(INTENT_NEW_REPORT).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_NEW_REPORT, pendingIntent);


        intent = new Intent().setAction(INTENT_CLOSE_REPORT).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_CLOSE_REPORT, pendingIntent);


        intent = new Intent().setAction(INTENT_CLOSE_VIEW).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_CLOSE_VIEW, pendingIntent);

        intent = new Intent().setAction(INTENT_START_RECORDING).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_START_RECORDING, pendingIntent);

        intent = new Intent().setAction(INTENT_STOP_RECORDING).setPackage(mContext.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        mActionIntents.put(INTENT_STOP_RECORDING, pendingIntent);
    }

    /**
     * Recreates the builder when closeForegroundView has cleared it, then resets everything to the
     * idle view before applying the status text.
     */
    private Notification createDefaultNotificationView(int resId) {
        if (mBuilder == null)
            mBuilder = new NotificationCompat.Builder(mContext, "notification_channel_foreground_view");

        createForegroundViewNotification();
        // The idle build has just added its own three buttons; clearing them here keeps the
        // buttons below from being appended to those.
        resetViewActions();

        return mBuilder.setContentText(mContext.getString(resId))
                .addAction(R.drawable.reportmarker, mContext.getString(R.string.overwatch_report), mActionIntents.get(INTENT_NEW_REPORT))
                .addAction(R.drawable.ic_stat_device_bluetooth, "BT", mActionIntents.get(INTENT_CONNECT_BLUETOOTH))
                .addAction(R.drawable.ic_vibration_black_24dp, mContext.getString(R.string.overwatch_shake), mActionIntents.get(INTENT_STOP_SHAKE_DETECTION))
                .build();
    }

    /**
     * Reads the control-view flag on every call, so each rebuild points the tap at the screen
     * currently chosen.
     */
    private PendingIntent getOpenAppPendingIntent() {
        boolean isDefaultControlView = GlobalData.getInstance().isDefaultControlView();

        Intent notificationIntent;
        if (isDefaultControlView)
            notificationIntent = new Intent(mContext, SituationActivity.class);
        else
            notificationIntent = new Intent(mContext, MainActivity.class);

        notificationIntent.putExtra("comesFromForegroundService", true);
        // CLEAR_TASK with NEW_TASK replaces any existing task of the app with the chosen activity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with UPDATE_CURRENT means a later call refreshes the extras of a matching
        // PendingIntent instead of creating a second one.
        return PendingIntent.getActivity(mContext,
                0,
                notificationIntent,
                (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Builds the idle view into mCurrentNotification but doesn't post it; callers post it or hand
     * it to the presenter.
     */
    public void createForegroundViewNotification() {
        resetViewActions();

        // Decoded again on every idle rebuild, since nothing caches the bitmap.
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notif_btn_new_report);

        // The ongoing flag stops the user from swiping the notification away. PRIORITY_HIGH
        // applies below Android 8; from then on the channel's importance takes its place.
        mCurrentNotification = mBuilder.setContentTitle(mContext.getString(R.string.overwatch_message_welcome))
                .setTicker(mContext.getString(R.string.overwatch_message_welcome))
                .setContentText(mContext.getString(R.string.overwatch_message_click_open_app))
                .setSmallIcon(R.drawable.reportmarker)
                .setLargeIcon(icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(getOpenAppPendingIntent())
                .setOngoing(true)
                .addAction(R.drawable.reportmarker, mContext.getString(R.string.overwatch_report), mActionIntents.get(INTENT_NEW_REPORT))
                .addAction(R.drawable.ic_vibration_black_24dp, mContext.getString(R.string.overwatch_shake), mActionIntents.get(INTENT_START_SHAKE_DETECTION))
                .addAction(R.drawable.ic_stat_device_bluetooth, "BT", mActionIntents.get(INTENT_CONNECT_BLUETOOTH))
                .build();
    }

    // Clears the builder's actions and stops a running recording timer
    private void resetViewActions() {
        // Replacing the list is what keeps addAction from piling up buttons across redraws; any
        // notification already built keeps the buttons it was built with.
        if (mBuilder != null) mBuilder.mActions = new ArrayList<NotificationCompat.Action>();

        if (mRecordingTimer != null) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
            // cancel() skips onFinish, so a recording in progress is stopped here.
            if (isRecording) {
                isRecording = false;
                mPresenter.requestStopRecording();
            }
        }
    }
}
