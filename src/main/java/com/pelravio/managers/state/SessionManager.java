/*
 * validateSession sends the connect call with the reporter's token and several device details: the
 * app version, the audio-permission state, the Android ID, an installation id kept in private
 * preferences and build data. Success goes to onSessionValid, which stores the returned settings
 * and compares three of them with their old values; failure goes to onSessionError. Both handlers
 * update the two session flags that the getters expose to other code.
 */
package com.pelravio.managers.state;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.model.KeyValueData;
import com.pelravio.model.KeyValueList;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Validates the user's session at the server. A valid session brings the server's settings, which
 * are stored in GlobalData; a changed reporter type broadcasts 4504, a changed skin 4505 and a
 * changed call center 4506 (each with the new value), then 4500. A rejected session (HTTP 401) is
 * error 4502, any other failure 4501.
 */
public class SessionManager extends EventBroadcaster<SessionManager.SessionEvent, ErrorEvent> {

    private static final String PREFS_NAME = "session";
    private static final String KEY_UDID = "udid";
    /** Settings whose change since the last validation is broadcast, with the event code beside each. */
    private static final String[] CHANGE_KEYS = {"ReporterType", "SkinID", "CallCenterID"};
    /**
     * Parallel to CHANGE_KEYS by index, so both arrays must keep the same length and order: index
     * 1 pairs SkinID with 4505.
     */
    private static final int[] CHANGE_EVENTS = {4504, 4505, 4506};

    /**
     * A session event: its code and, for 4504, 4505 and 4506, the new value.
     */
    public static class SessionEvent {

        private final int code;
        private final String data;

        SessionEvent(int code) {
            this(code, null);
        }

        SessionEvent(int code, String data) {
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * Starts true, so the session counts as valid until the server rejects it.
     */
    private boolean mSessionValid = true;
    private boolean mSessionCleared;

    public boolean isSessionValid() {
        return mSessionValid;
    }

    /**
     * True once the server has rejected the session.
     */
    public boolean isSessionCleared() {
        return mSessionCleared;
    }

    private SharedPreferences prefs() {
        return PelraVioApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressLint("HardwareIds")
    public void validateSession(String reporterId, String loginToken) {
        Context context = PelraVioApplication.getAppContext();
        // Stays null when the package lookup fails, and is then sent as null.
        Integer version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        boolean audioPermission = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        RestClient.getAPI().isUserConnectedNew(reporterId, loginToken, version,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), getUdid(),
                Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.DEVICE, audioPermission)
                .subscribe(this::onSessionValid, this::onSessionError);
    }

    /**
     * An id of this installation, made once.
     */
    private String getUdid() {
        // The first call stores a random UUID; apply writes it in the background, and each later
        // call reads the same value back.
        String udid = prefs().getString(KEY_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }

    private void onSessionValid(KeyValueList settings) {
        mSessionValid = true;
        mSessionCleared = false;
        // A null data list gives an empty map; a key sent twice keeps its last value.
        Map<String, String> values = new HashMap<>();
        if (settings.getData() != null) {
            for (KeyValueData setting : settings.getData()) {
                values.put(setting.getKey(), setting.getValue());
            }
        }
        // Old values must be read before setServerSettings replaces them, or every comparison
        // below would see the new value.
        String[] previous = new String[CHANGE_KEYS.length];
        for (int i = 0; i < CHANGE_KEYS.length; i++) {
            previous[i] = GlobalData.getInstance().getSetting(CHANGE_KEYS[i]);
        }
        GlobalData.getInstance().setServerSettings(values);
        for (int i = 0; i < CHANGE_KEYS.length; i++) {
            String value = values.get(CHANGE_KEYS[i]);
            // An event needs both an old and a new value, so nothing is broadcast on the first
            // validation or when the server omits the key. Example: SkinID 2 before and 3 now
            // broadcasts 4505 with 3.
            if (previous[i] != null && value != null && !value.equals(previous[i])) {
                broadcastEvent(new SessionEvent(CHANGE_EVENTS[i], value));
            }
        }
        // 4500 follows any change events on each successful validation.
        broadcastEvent(new SessionEvent(4500));
    }

    private void onSessionError(Throwable e) {
        // Only HTTP 401 counts as a rejected session; the cast takes the cause to be Retrofit's
        // HttpException whenever isHttpError is true.
        if (e instanceof ServerErrorException && ((ServerErrorException) e).isHttpError()
                && ((retrofit2.HttpException) e.getCause()).code() == 401) {
            mSessionValid = false;
            mSessionCleared = true;
            broadcastError(new ErrorEvent(4502, e));
        } else {
            // Network failures and other HTTP codes leave both session flags as they were.
            broadcastError(new ErrorEvent(4501, e));
        }
    }
}
