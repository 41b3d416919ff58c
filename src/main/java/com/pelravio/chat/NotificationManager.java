/*
 * Posts one system notification per report, tagged with the report ID and id 0, so a new message
 * for the same report replaces the earlier one. Reports with a posted notification are remembered
 * in mShown. closeNotification cancels one, and updateVisibility cancels all of them once the app
 * is visible. Every public method locks the instance, so posting and clearing do not interleave.
 */
package com.pelravio.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.VisibilityManager;

import java.util.HashSet;
import java.util.Set;

/**
 * One notification per report chat with its newest message; tapping it opens the app on the
 * report's chat. The notifications go away when the chat is read or the app comes to the front.
 */
public class NotificationManager {

    private static final String CHANNEL_ID = "chat";

    /**
     * Report IDs with a posted notification; the system holds the notifications themselves.
     */
    private final Set<String> mShown = new HashSet<>();

    /**
     * The notifications open the app through the IntentManager's app-state intents.
     */
    public NotificationManager(IntentManager intentManager) {
    }

    public synchronized void showNotification(String reportId, DisplayChatMessage message) {
        Context context = PelraVioApplication.getAppContext();
        android.app.NotificationManager system = getSystemManager();
        // Channels exist from API 26 on; creating a channel whose ID already exists keeps the
        // existing channel, so repeating this call on each post is fine.
        if (Build.VERSION.SDK_INT >= 26) {
            system.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = IntentManager.createIntentByAppState(context)
                .putExtra(ReportActivity.REPORT_EXTRA, reportId)
                .putExtra(ReportActivity.OPEN_CHAT, true);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("#" + reportId)
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(IntentManager.createPendingIntentByAppState(context, intent));
        // The tag and id together identify the notification, so closeNotification cancels with the
        // same pair.
        system.notify(reportId, 0, builder.build());
        mShown.add(reportId);
    }

    public synchronized void closeNotification(String reportId) {
        getSystemManager().cancel(reportId, 0);
        mShown.remove(reportId);
    }

    private static android.app.NotificationManager getSystemManager() {
        return (android.app.NotificationManager) PelraVioApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public synchronized void updateVisibility() {
        if (VisibilityManager.isVisible()) {
            // Loops over a copy because closeNotification removes entries from mShown.
            for (String reportId : new HashSet<>(mShown)) {
                closeNotification(reportId);
            }
        }
    }
}
