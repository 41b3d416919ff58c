package com.pelravio.managers.state;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.pelravio.PelraVioApplication;
import com.pelravio.model.KeyValueList;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;

import java.util.UUID;

/**
 * Validates the user's session at the server. A valid session broadcasts 4500; a rejected session
 * (HTTP 401) is error 4502, any other failure 4501.
 */
public class SessionManager extends EventBroadcaster<SessionManager.SessionEvent, ErrorEvent> {

    private static final String PREFS_NAME = "session";
    private static final String KEY_UDID = "udid";

    /**
     * A session event: its code and, for 4504 and 4506, the new value.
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
        broadcastEvent(new SessionEvent(4500));
    }

    private void onSessionError(Throwable e) {
        if (e instanceof ServerErrorException && ((ServerErrorException) e).isHttpError()
                && ((retrofit2.HttpException) e.getCause()).code() == 401) {
            mSessionValid = false;
            mSessionCleared = true;
            broadcastError(new ErrorEvent(4502, e));
        } else {
            broadcastError(new ErrorEvent(4501, e));
        }
    }
}
