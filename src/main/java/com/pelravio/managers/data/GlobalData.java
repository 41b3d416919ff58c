package com.pelravio.managers.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelravio.PelraVioApplication;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * App-wide modes and flags, kept in SharedPreferences. The server's settings (trial, video,
 * Wi-Fi classification, default view, involved-amount ids) arrive with each session validation;
 * the over-watch, timed-report and notified-report values are the app's own.
 */
public class GlobalData {

    public static final GlobalData INSTANCE = new GlobalData();

    private static final String PREFS_NAME = "global_data";
    private static final String SETTING_PREFIX = "setting_";
    private static final String KEY_TRIAL_MODE = "TrialMode";
    private static final String KEY_VIDEO_MODE = "ReportVideoMode";
    private static final String KEY_WIFI_CLASSIFICATION_MODE = "WifiClassificationMode";
    private static final String KEY_DEFAULT_CONTROL_VIEW = "DefaultControlView";
    private static final String KEY_INVOLVED_PREFIX = "Involved_";
    private static final String KEY_MANUAL_OVER_WATCH = "manualOverWatchEnabled";
    private static final String KEY_TIMED_REPORT_MODE = "timedReportMode";
    private static final String KEY_TIMED_REPORT_FINISH = "timedReportFinishDateTime";
    private static final String KEY_TIMED_REPORT_META = "timedReportMetaData";
    private static final String KEY_REPORT_IDS_FROM_NOTIFICATION = "reportIdFromNotification";

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PelraVioApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    //region Server settings

    /**
     * Replaces the stored server settings with the given key/value pairs.
     */
    public void setServerSettings(Map<String, String> settings) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(SETTING_PREFIX)) {
                editor.remove(key);
            }
        }
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            editor.putString(SETTING_PREFIX + setting.getKey(), setting.getValue());
        }
        editor.apply();
    }

    public String getSetting(String key) {
        return prefs().getString(SETTING_PREFIX + key, null);
    }

    private boolean isSettingOn(String key) {
        String value = getSetting(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public boolean isTrialMode() {
        return isSettingOn(KEY_TRIAL_MODE);
    }

    public boolean isReportVideoModeMode() {
        return isSettingOn(KEY_VIDEO_MODE);
    }

    public boolean isWifiClassificationMode() {
        return isSettingOn(KEY_WIFI_CLASSIFICATION_MODE);
    }

    /**
     * True when the situation map, not the map-view home, is the first screen.
     */
    public boolean isDefaultControlView() {
        return isSettingOn(KEY_DEFAULT_CONTROL_VIEW);
    }

    /**
     * The server's id for a number of people involved, e.g. "2" or "5+".
     */
    public String getNumberOfInvolvedID(String amount) {
        return getSetting(KEY_INVOLVED_PREFIX + amount);
    }

    //endregion

    //region App state

    public boolean isManualOverWatchEnabled() {
        return prefs().getBoolean(KEY_MANUAL_OVER_WATCH, false);
    }

    public void setManualOverWatchEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_MANUAL_OVER_WATCH, enabled).apply();
    }

    public boolean isTimedReportMode() {
        return prefs().getBoolean(KEY_TIMED_REPORT_MODE, false);
    }

    public void setTimedReportMode(boolean timedReportMode) {
        prefs().edit().putBoolean(KEY_TIMED_REPORT_MODE, timedReportMode).apply();
    }

    public long getTimedReportFinishDateTime() {
        return prefs().getLong(KEY_TIMED_REPORT_FINISH, 0);
    }

    public void setTimedReportFinishDateTime(long finishTime) {
        prefs().edit().putLong(KEY_TIMED_REPORT_FINISH, finishTime).apply();
    }

    public String getTimedReportMetaData() {
        return prefs().getString(KEY_TIMED_REPORT_META, null);
    }

    public void setTimedReportMetaData(String metaData) {
        prefs().edit().putString(KEY_TIMED_REPORT_META, metaData).apply();
    }

    /**
     * The ids of reports whose notification was already shown. The returned set is a copy.
     */
    public Set<String> getReportIdFromNotification() {
        return new HashSet<>(prefs().getStringSet(KEY_REPORT_IDS_FROM_NOTIFICATION, new HashSet<>()));
    }

    public void setReportIdFromNotification(Set<String> reportIds) {
        prefs().edit().putStringSet(KEY_REPORT_IDS_FROM_NOTIFICATION, new HashSet<>(reportIds)).apply();
    }

    //endregion
}
