package com.pelravio.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.UserState;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

/**
 * Receives the geofencing client's intent for the registered geofences and hands each transition
 * to the GeofenceManager as the "ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT" broadcast (extras
 * "GEOFENCE_EVENT", the transition, and "GEOFENCE_ID"). An error is passed on with its code as the
 * event and no id, so GEOFENCE_NOT_AVAILABLE lets the fences be registered again.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    private static final String LOG_TAG = "GeofenceTransitions";

    @Inject
    UserState mUserState;

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    public static String getGeofenceTrigger(int geofenceTransition) {
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "EXIT";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "DWELL";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PelraVioApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        if (event.hasError()) {
            LogHelper.log('e', LOG_TAG, "Geofencing error: " + event.getErrorCode());
            sendBroadcast(new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT").putExtra("GEOFENCE_EVENT", event.getErrorCode()));
            return;
        }
        // Transitions only matter to a signed-in user, whose fences these are.
        if (!mUserState.isLocalUser()) {
            LogHelper.log('i', LOG_TAG, "No user loaded, ignoring geofence transition");
            return;
        }
        int transition = event.getGeofenceTransition();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            LogHelper.log('i', LOG_TAG, "Geofence " + geofence.getRequestId() + " " + getGeofenceTrigger(transition));
            sendBroadcast(new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT")
                    .putExtra("GEOFENCE_EVENT", transition)
                    .putExtra("GEOFENCE_ID", geofence.getRequestId()));
        }
    }
}
