package com.pelravio.managers.geo;

import com.google.android.gms.location.LocationRequest;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserState;
import com.pelravio.util.LogHelper;
import com.pelravio.util.VisibilityManager;

/**
 * Chooses how often and how precisely the LocationManager samples. A request code is the app state
 * (last two digits: 0 startup, 1 visible, 2 on shift or over-watch in the background, 3 active
 * report, 4 background) plus a hundreds digit that counts priority reductions, starting at 1.
 */
public class LocationRequestsManager {

    private static final String LOG_TAG = "LocationRequestsManager";

    static final int REQUEST_APP_STARTUP = 100;
    static final int REQUEST_APP_VISIBLE = 101;
    static final int REQUEST_BACKGROUND_ON_DUTY = 102;
    static final int REQUEST_ACTIVE_REPORT = 103;
    static final int REQUEST_BACKGROUND = 104;

    private static final int[] PRIORITIES = {
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            LocationRequest.PRIORITY_LOW_POWER,
            LocationRequest.PRIORITY_NO_POWER};

    // Per state: first index into PRIORITIES, interval and fastest interval in ms.
    private static final int[] STATE_PRIORITY = {0, 0, 0, 0, 1};
    private static final long[] STATE_INTERVAL = {5000, 10000, 60000, 5000, 900000};
    private static final long[] STATE_FASTEST_INTERVAL = {1000, 5000, 30000, 1000, 60000};

    private final UserState mUserState;
    private boolean mIsReportActive = false;

    public LocationRequestsManager(UserState userState) {
        mUserState = userState;
    }

    public void updateReportState(boolean isActive) {
        LogHelper.log('i', LOG_TAG, "Report active: " + isActive);
        mIsReportActive = isActive;
    }

    public int generateLocationRequestCodeForAppStartup() {
        return REQUEST_APP_STARTUP;
    }

    public int generateLocationRequestCodeByCurrentAppState() {
        if (mIsReportActive) {
            return REQUEST_ACTIVE_REPORT;
        }
        if (VisibilityManager.isVisible()) {
            return REQUEST_APP_VISIBLE;
        }
        if (mUserState.getUserMunicipalAttendance() || GlobalData.getInstance().isManualOverWatchEnabled()) {
            return REQUEST_BACKGROUND_ON_DUTY;
        }
        return REQUEST_BACKGROUND;
    }

    /**
     * The same state one priority lower; the lowest priority stays as it is.
     */
    public int generateReducedPriorityLocationRequest(int requestCode) {
        return priorityIndex(requestCode) < PRIORITIES.length - 1 ? requestCode + 100 : requestCode;
    }

    public boolean isRequestCodeForBackground(int requestCode) {
        int state = requestCode % 100;
        return state == REQUEST_BACKGROUND_ON_DUTY % 100 || state == REQUEST_BACKGROUND % 100;
    }

    public LocationRequest getLocationRequest(int requestCode) {
        int state = requestCode % 100;
        return LocationRequest.create()
                .setPriority(PRIORITIES[priorityIndex(requestCode)])
                .setInterval(STATE_INTERVAL[state])
                .setFastestInterval(STATE_FASTEST_INTERVAL[state]);
    }

    private static int priorityIndex(int requestCode) {
        return Math.min(STATE_PRIORITY[requestCode % 100] + requestCode / 100 - 1, PRIORITIES.length - 1);
    }
}
