/*
 * Builds and posts Android notifications through the application-wide context, and cancels them by
 * id. Each public createNewNotification overload funnels into the CharSequence builder, which sets
 * icon, title, text, the default notification sound, priority and a tap intent that opens
 * SplashActivity. Overloads taking a PendingIntent replace that tap intent, and the longer ones
 * add one or two action buttons. The int overloads first resolve string resource ids. Every
 * notification then passes through notify, which adds light and auto-cancel flags and posts it
 * under the caller's id, so posting again with the same id replaces the earlier one.
 */
package com.pelravio.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.pelravio.PelraVioApplication;
import com.pelravio.ui.splash.SplashActivity;

public class PelravioNotificationManager extends BaseUtils {
    private static final String TAG = "PelravioNotificationManager";


    public static void createNewNotification(CharSequence title, CharSequence body, int icon, boolean autoCancel, int priority, int id) {
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority).build());
    }

    public static void createNewNotification(CharSequence title, CharSequence body, int icon, boolean autoCancel, int priority, PendingIntent mainOptionPendingIntent, int id) {
        // setContentIntent here overrides the SplashActivity intent that the builder already set.
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority).setContentIntent(mainOptionPendingIntent).build());
    }

    /**
     * title and body are string resource ids, resolved by the int builder overload.
     */
    public static void createNewNotification(int title, int body, int icon, boolean autoCancel, int priority, int id) {
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority).build());
    }

    public static void createNewNotification(int title, int body, int icon, boolean autoCancel, int priority,
                                             PendingIntent mainOptionPendingIntent, int id) {
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority).setContentIntent(mainOptionPendingIntent).build());
    }


    /**
     * option1 is a string resource id for the action button label, resolved through the
     * application context.
     */
    public static void createNewNotification(int title, int body, int icon, boolean autoCancel, int priority,
                                             PendingIntent mainOptionPendingIntent, int option1, int option1Icon,
                                             PendingIntent option1PendingIntent, int id) {

        Context context = PelraVioApplication.getAppContext();
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority)
                .setContentIntent(mainOptionPendingIntent)
                .addAction(option1Icon, context.getString(option1), option1PendingIntent)
                .build());
    }

    /**
     * Actions appear in the order added: option1 first, then option2.
     */
    public static void createNewNotification(int title, int body, int icon, boolean autoCancel, int priority,
                                             PendingIntent mainOptionPendingIntent, int option1, int option1Icon,
                                             PendingIntent option1PendingIntent,
                                             int option2, int option2Icon, PendingIntent option2PendingIntent, int id) {

        Context context = PelraVioApplication.getAppContext();
        notify(id, notificationBuilder(title, body, icon, autoCancel, priority)
                .setContentIntent(mainOptionPendingIntent)
                .addAction(option1Icon, context.getString(option1), option1PendingIntent)
                .addAction(option2Icon, context.getString(option2), option2PendingIntent)
                .build());
    }

    private static void notify(int id, Notification notification) {
        Context context = PelraVioApplication.getAppContext();
        // These flags are OR'ed in after build(), so the posted notification is auto-cancelled on
        // tap even when the caller passed autoCancel as false.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // Posting with an id that is already showing updates that notification instead of adding a
        // second one.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    private static NotificationCompat.Builder notificationBuilder(int title, int body, int icon, boolean autoCancel, int priority) {
        Context context = PelraVioApplication.getAppContext();
        // Each lookup is wrapped on its own, so if a resource id fails to resolve, the exception
        // is logged, that field stays blank, and the notification is still posted.
        String notificationTitle = "";
        String notificationBody = "";
        try {
            notificationTitle = context.getString(title);
        } catch (Exception e) {
            LogHelper.logException(e, e.getMessage(), TAG);
        }
        try {
            notificationBody = context.getString(body);
        } catch (Exception e) {
            LogHelper.logException(e, e.getMessage(), TAG);
        }
        return notificationBuilder(notificationTitle, notificationBody, icon, autoCancel, priority);
    }

    private static NotificationCompat.Builder notificationBuilder(CharSequence title, CharSequence body, int icon, boolean autoCancel, int priority) {
        Context context = PelraVioApplication.getAppContext();

        // A channel with this id must already be registered for the notification to show on
        // Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "notification_channel_default");

        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and FLAG_UPDATE_CURRENT make every notification reuse the same
        // PendingIntent for SplashActivity. FLAG_IMMUTABLE is required when targeting Android 12
        // and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setSmallIcon(icon)
                .setAutoCancel(autoCancel)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(defaultRingtoneUri)
                .setPriority(priority)
                .setContentIntent(pendingIntent);
        return notificationBuilder;
    }

    /**
     * Pass the same id that was given to createNewNotification.
     */
    public static void closeNotification(int notificationId) {
        Context context = PelraVioApplication.getAppContext();
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(notificationId);
    }
}
