package com.pelravio.managers.state;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.payload.IntentManagerPayload;
import com.pelravio.util.VisibilityManager;

import rx.Observable;

/**
 * Hands the actions that arrive from outside the app (push messages, notifications) to the
 * screens. The last action stays pending, and goes to each new subscriber too, until a screen
 * consumes it.
 */
public class IntentManager extends EventBroadcaster<IntentManager.IntentManagerEvent, ErrorEvent> {

    /**
     * An action: its code and data.
     */
    public static class IntentManagerEvent {

        private final int code;
        private final IntentManagerPayload data;

        IntentManagerEvent(int code, IntentManagerPayload data) {
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public IntentManagerPayload getData() {
            return data;
        }
    }

    private static final String SPLASH_ACTIVITY = "com.pelravio.ui.splash.SplashActivity";

    private IntentManagerEvent mPendingEvent;

    @Override
    public Observable<IntentManagerEvent> getEventBus() {
        return Observable.defer(() -> {
            IntentManagerEvent pending = mPendingEvent;
            return pending == null ? IntentManager.super.getEventBus() : IntentManager.super.getEventBus().startWith(pending);
        });
    }

    /**
     * Raises an action (e.g. 3750 classification, 6502 new external report) with its data.
     */
    public void handleIntentEvent(int code, IntentManagerPayload payload) {
        IntentManagerEvent event = new IntentManagerEvent(code, payload);
        mPendingEvent = event;
        broadcastEvent(event);
    }

    public void consumeEvent() {
        mPendingEvent = null;
    }

    /**
     * Opens the app: brings the running app's task to the front as it is, or starts the app from
     * its splash screen.
     */
    public static Intent createIntentByAppState(Context context) {
        Intent intent = new Intent().setClassName(context, SPLASH_ACTIVITY);
        if (VisibilityManager.isRunning()) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    public static PendingIntent createPendingIntentByAppState(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
