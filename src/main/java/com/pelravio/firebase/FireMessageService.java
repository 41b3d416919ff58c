/*
 * Runs once per incoming message intent: onStartCommand hands the extras to onMessageReceived and
 * then stops itself for that start id. onMessageReceived drops the message if no user is loaded
 * and picks the intent for the message type. It lets ReportCoordinator handle every type except
 * chat and call, then posts a notification that launches the chosen intent. Fields are injected in
 * onCreate, before any message is handled.
 */
package com.pelravio.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.pelravio.PelraVioApplication;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.VideoChatViewActivity;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

/**
 * Receives the server's push messages (firebase-messaging isn't served: a message arrives as the
 * extras of an intent to this service). Its "type" is the app event it raises: 6502/6508 a report
 * assigned to the user, 11002 a chat message, 6509 a video call, or another IntentManager code
 * (classification 3750, call-center content 6500, attendance 6503, status 6504, municipal user
 * 6507) and 3016 an audio request. Each message is shown as a notification that opens its screen.
 */
public class FireMessageService extends Service {

    private static final String LOG_TAG = "FireMessageService";
    private static final String CHANNEL_ID = "reports";
    static final int TYPE_CHAT = 11002, TYPE_CALL = 6509;

    @Inject
    UserState mUserState;
    @Inject
    ReportCoordinator mReportCoordinator;
    @Inject
    FireBase mFirebase;

    @Override
    public void onCreate() {
        super.onCreate();
        PelraVioApplication.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(intent.getExtras());
        }
        // stopSelf with this start id stops the service only if no later start is still pending.
        // START_NOT_STICKY avoids a restart with a null intent after the process is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void onMessageReceived(Bundle data) {
        if (!mUserState.isUserDataLoaded()) {
            LogHelper.log('i', LOG_TAG, "No user, push message dropped");
            return;
        }
        // A missing type becomes 0 and takes the default branch; a non-numeric one throws
        // NumberFormatException.
        int type = Integer.parseInt(data.getString("type", "0"));
        String reportId = data.getString("ReportID");
        Intent intent;
        switch (type) {
            case 6502:
            case 6508:
                // The receipt result is only logged; a failure is logged through the error
                // consumer and does not stop the notification.
                RestClient.getAPI().receivedExternalReport(mUserState.getUserReporterID(), mUserState.getUserLoginToken(), reportId)
                        .subscribe(received -> LogHelper.log('i', LOG_TAG, "Assignment received: " + reportId),
                                e -> LogHelper.logException(e, "Assignment receipt failed", LOG_TAG));
                LocalHelper localHelper = new LocalHelper(this);
                // The full message is stored under its report id, and the id is recorded as the
                // last one received, before the prompt intent is built.
                localHelper.setBundleForReportId(reportId, data);
                localHelper.setLastReportIDToReceive(reportId);
                intent = createDialogIntent(data, this);
                break;
            case TYPE_CHAT:
                intent = IntentManager.createIntentByAppState(this).putExtras(data)
                        .putExtra(ReportActivity.REPORT_EXTRA, reportId)
                        .putExtra(ReportActivity.OPEN_CHAT, true);
                break;
            case TYPE_CALL:
                // The call screen is addressed by class name and started in a new task, with an
                // extra telling it the start came from the notification.
                intent = new Intent().setClassName(this, "com.pelravio.ui.VideoChatViewActivity").putExtras(data)
                        .putExtra(VideoChatViewActivity.REPORT_ID_EXTRA, reportId)
                        .putExtra("isComingFromNotificationCall", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:
                intent = IntentManager.createIntentByAppState(this).putExtras(data);
        }
        // Chat and call messages only produce a notification; every other type, including unknown
        // ones, also reaches the coordinator.
        if (type != TYPE_CHAT && type != TYPE_CALL) {
            mReportCoordinator.handleIncomingMessage(type, data);
        }
        showNotification(data, type, intent);
    }

    private void showNotification(Bundle data, int type, Intent intent) {
        android.app.NotificationManager system = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Recreating the same channel id on each message leaves its importance as first set.
            system.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reports", android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        // Example request code: ReportID "R1" and type 6504 give 31 * 2591 + 6504 = 86825, and a
        // missing ReportID hashes the text "null". The same report and type reuse one
        // PendingIntent, whose extras FLAG_UPDATE_CURRENT replaces.
        builder.setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle(data.getString("title"))
                .setContentText(data.getString("body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 31 * String.valueOf(data.getString("ReportID")).hashCode() + type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (type == TYPE_CALL) {
            // the call screen dismisses the call's notification by this id
            system.notify(1234, builder.build());
        } else {
            // Tag plus id means a new message of the same type for the same report replaces its
            // notification, while other pairs stack.
            system.notify(String.valueOf(data.getString("ReportID")), type, builder.build());
        }
    }

    /**
     * Opens the app on the prompt for an assigned report (accept, observe or decline).
     */
    public static Intent createDialogIntent(Bundle data, Context context) {
        return IntentManager.createIntentByAppState(context)
                .setAction("ACTION_REPORT_FOR_PATROL_CAR")
                .putExtras(data);
    }
}
