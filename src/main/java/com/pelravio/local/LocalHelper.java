/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Flags, strings and
 * counts use the matching SharedPreferences calls. Objects and lists go through getObject and
 * setObject, which convert them to and from JSON with the shared Gson instance. Per-report values
 * add the report id to a key prefix, so each report has its own entry. Writes use apply(), which
 * updates memory at once and saves to disk in the background.
 */
package com.pelravio.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.pelravio.model.Geofences;
import com.pelravio.model.POI;
import com.pelravio.model.ResponseTeams;
import com.pelravio.util.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Small values the app keeps between runs, in its own SharedPreferences file. Objects and lists
 * are stored as JSON.
 */
public class LocalHelper {

    /**
     * This is the name of the preferences file. Renaming it, or any key below, loses the values
     * saved under the old name.
     */
    private static final String PREFS_NAME = "local_helper";
    private static final String KEY_GEOFENCES = "geofences";
    private static final String KEY_POI_LIST = "poiList";
    private static final String KEY_MAP_SATELLITE = "isMapSatellite";
    private static final String KEY_LAST_REPORT_ID_TO_RECEIVE = "lastReportIDToReceive";
    private static final String KEY_BUNDLE_PREFIX = "bundle_";
    private static final String KEY_SHIFT_PERMISSION_ALERT = "shownShiftPermissionDialogAlert";
    private static final String KEY_EXITING_FROM_ANOTHER_PLACE = "exitingFromAnotherPlace";
    private static final String KEY_CATEGORY_ID = "idCategoryReport";
    private static final String KEY_SUB_CATEGORY_ID = "idSubCategoryReport";
    private static final String KEY_EXIT_AUTO_JOIN_COUNT = "exitAutoJoinCount";
    private static final String KEY_IN_VIDEO_CALL = "isInVideoCall";
    private static final String KEY_REPORT_IDS_SHOWN_TO_PATROL = "reportIdsShownToPatrol";
    /**
     * The report id is appended to these prefixes, e.g. "responseTeams_" plus "42" gives
     * "responseTeams_42".
     */
    private static final String KEY_RESPONSE_TEAMS_PREFIX = "responseTeams_";
    private static final String KEY_AUDIOS_PLAYED = "listOfAudiosPlayed";

    private final SharedPreferences mPrefs;

    public LocalHelper(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent. Otherwise Gson parses the stored JSON into the type the
     * caller gives, so generic lists need a TypeToken.
     */
    private <T> T getObject(String key, Type type) {
        String json = mPrefs.getString(key, null);
        return json == null ? null : GsonHelper.gson.fromJson(json, type);
    }

    private void setObject(String key, Object value) {
        // Putting null into the editor removes the key, so after setting null the getter returns
        // null again.
        mPrefs.edit().putString(key, value == null ? null : GsonHelper.gson.toJson(value)).apply();
    }

    //region Geofences and places

    public Geofences getGeofences() {
        return getObject(KEY_GEOFENCES, Geofences.class);
    }

    public void setGeofences(Geofences geofences) {
        setObject(KEY_GEOFENCES, geofences);
    }

    public ArrayList<POI> getPOIList() {
        ArrayList<POI> list = getObject(KEY_POI_LIST, new TypeToken<ArrayList<POI>>() {}.getType());
        // A missing list comes back as a new empty list, never null. The other list getters below
        // follow the same rule.
        return list == null ? new ArrayList<>() : list;
    }

    public void setPOIList(ArrayList<POI> poiList) {
        setObject(KEY_POI_LIST, poiList);
    }

    //endregion

    //region Map

    public boolean getIsMapSatellite() {
        return mPrefs.getBoolean(KEY_MAP_SATELLITE, false);
    }

    public void setIsMapSatellite(boolean isSatellite) {
        mPrefs.edit().putBoolean(KEY_MAP_SATELLITE, isSatellite).apply();
    }

    //endregion

    //region Incoming reports

    public String getLastReportIDToReceive() {
        return mPrefs.getString(KEY_LAST_REPORT_ID_TO_RECEIVE, null);
    }

    public void setLastReportIDToReceive(String reportId) {
        mPrefs.edit().putString(KEY_LAST_REPORT_ID_TO_RECEIVE, reportId).apply();
    }

    /**
     * Returns the string extras stored for the report, or null when none are stored.
     */
    public Bundle getBundleForReportId(String reportId) {
        // The JSON is read back as a string map, so every restored extra is a string, whatever
        // type it had when it was saved.
        Map<String, String> extras = getObject(KEY_BUNDLE_PREFIX + reportId, new TypeToken<HashMap<String, String>>() {}.getType());
        if (extras == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            bundle.putString(extra.getKey(), extra.getValue());
        }
        return bundle;
    }

    /**
     * Keeps the bundle's string extras for the report.
     */
    public void setBundleForReportId(String reportId, Bundle bundle) {
        Map<String, String> extras = new HashMap<>();
        // Non-string extras are stored through toString(), e.g. an int 5 becomes "5". Null values
        // are skipped, so their keys are missing from the restored bundle.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                extras.put(key, value.toString());
            }
        }
        setObject(KEY_BUNDLE_PREFIX + reportId, extras);
    }

    public void removeBundleForReportId(String reportId) {
        // Once the prefixed key is deleted, getBundleForReportId returns null for this report.
        mPrefs.edit().remove(KEY_BUNDLE_PREFIX + reportId).apply();
    }

    public ArrayList<Long> getReportIdsShownToPatrol() {
        // The ids are read with a Long TypeToken, so they come back as Long values.
        ArrayList<Long> ids = getObject(KEY_REPORT_IDS_SHOWN_TO_PATROL, new TypeToken<ArrayList<Long>>() {}.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    public void setReportIdsShownToPatrol(ArrayList<Long> reportIds) {
        setObject(KEY_REPORT_IDS_SHOWN_TO_PATROL, reportIds);
    }

    //endregion

    //region Shift

    public boolean hasShownShiftPermissionDialogAlert() {
        return mPrefs.getBoolean(KEY_SHIFT_PERMISSION_ALERT, false);
    }

    public void setShownShiftPermissionDialogAlert(boolean shown) {
        mPrefs.edit().putBoolean(KEY_SHIFT_PERMISSION_ALERT, shown).apply();
    }

    //endregion

    //region Report screen

    public boolean isExitingFromAnotherPlace() {
        return mPrefs.getBoolean(KEY_EXITING_FROM_ANOTHER_PLACE, false);
    }

    public void setExitingFromAnotherPlace(boolean exiting) {
        mPrefs.edit().putBoolean(KEY_EXITING_FROM_ANOTHER_PLACE, exiting).apply();
    }

    public String getIDCategoryReportString() {
        return mPrefs.getString(KEY_CATEGORY_ID, null);
    }

    public void setIDCategoryReportString(String categoryId) {
        mPrefs.edit().putString(KEY_CATEGORY_ID, categoryId).apply();
    }

    public String getIDSubCategoryReportString() {
        return mPrefs.getString(KEY_SUB_CATEGORY_ID, null);
    }

    public void setIDSubCategoryReportString(String subCategoryId) {
        mPrefs.edit().putString(KEY_SUB_CATEGORY_ID, subCategoryId).apply();
    }

    public ResponseTeams getResponseTeams(String reportId) {
        return getObject(KEY_RESPONSE_TEAMS_PREFIX + reportId, ResponseTeams.class);
    }

    public void setResponseTeams(String reportId, ResponseTeams responseTeams) {
        // Each report gets its own key, so one report's teams never overwrite another's. Passing
        // null removes that report's entry.
        setObject(KEY_RESPONSE_TEAMS_PREFIX + reportId, responseTeams);
    }

    public ArrayList<String> getListOfAudiosPlayed() {
        ArrayList<String> list = getObject(KEY_AUDIOS_PLAYED, new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setListOfAudiosPlayed(ArrayList<String> audiosPlayed) {
        setObject(KEY_AUDIOS_PLAYED, audiosPlayed);
    }

    //endregion

    //region Video call

    /**
     * How many times the user left an automatically joined video call of the current report.
     */
    public int countOfExitsOfCall() {
        return mPrefs.getInt(KEY_EXIT_AUTO_JOIN_COUNT, 0);
    }

    public void setIncrementExitAutoJoinCount() {
        // Reads the current count, which is 0 when never set, and stores it plus one, e.g. 2
        // becomes 3.
        mPrefs.edit().putInt(KEY_EXIT_AUTO_JOIN_COUNT, countOfExitsOfCall() + 1).apply();
    }

    public void resetExitAutoJoinCount() {
        // Stores 0 instead of removing the key. Either way the count reads back as 0.
        mPrefs.edit().putInt(KEY_EXIT_AUTO_JOIN_COUNT, 0).apply();
    }

    public void setIsInVideoCall(boolean inCall) {
        mPrefs.edit().putBoolean(KEY_IN_VIDEO_CALL, inCall).apply();
    }

    //endregion
}
