/*
 * Tracks the device location through the fused location provider and broadcasts results as
 * LocationEvent codes. Static fields hold the current location, address and geocode, shared by the
 * static helpers, the instance methods and the geocoding tasks; the constructor seeds them from
 * default shared preferences. Work starts from the Google API client event or app bus codes and
 * runs through requestLocationSamplingChange, generateLocationRequest,
 * checkLocationRequestSettings and registerLocationRequest, with one-second retries on a worker
 * HandlerThread and a one-hour Timer that refreshes the strategy. Each received fix is checked for
 * accuracy and age, then tested against locally stored circular geofences, and entering or leaving
 * one sends a broadcast and a notification.
 */
package com.pelravio.managers.geo;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.firebase.FireBase;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserState;
import com.pelravio.model.Geofences;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.payload.LocationEventPayload;
import com.pelravio.rx.events.success.LocationEvent;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.util.Converter;
import com.pelravio.util.LogHelper;
import com.pelravio.util.VisibilityManager;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationManager extends EventBroadcaster<LocationEvent, ErrorEvent> implements LocationListener {

    /**
     * Keys for the last fix in default shared preferences, written by
     * saveCurrentLatLongToSharedPreferences and read by loadLastLatLongFromSharedPreferences.
     */
    public static final String LATITUDE_KEY = "lat";
    public static final String LONGITUDE_KEY = "lng";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String ACCURACY_KEY = "acc";
    /**
     * Provider name given to locations rebuilt from preferences;
     * isCurrentLocationDefaultOrStoredOrInvalid uses it to tell a stored fix from a live one.
     */
    private static final String LOCATION_SOURCE_LAST_KNOWN = "2";
    /**
     * Zero bits decode through Double.longBitsToDouble to 0.0, so with nothing saved the loaded
     * location sits at 0,0 and isLocationAvailable reports false.
     */
    private static final long LATITUDE_DEFAULT_VALUE = 0;
    private static final long LONGITUDE_DEFAULT_VALUE = 0;
    private static final long TIMESTAMP_DEFAULT_VALUE = 0;
    /**
     * Accuracy used when none was saved, in meters, far above MIN_ACCURACY.
     */
    private static final long ACCURACY_DEFAULT_VALUE = 100000;
    /**
     * Base wait after an invalid fix, multiplied by the invalid counter, so the third invalid fix
     * in a row waits three hours before resampling.
     */
    private static final long LOCATION_REQUEST_RETRY_DELAY = 3600000; //1 hour
    /**
     * A fix whose time is more than 30 minutes behind the device clock counts as invalid.
     */
    private static final long MIN_TIMESTAMP_DIFF = 1800000; //30 mins
    private static final long LOCATION_SETTING_VALIDATION_DELAY = 3600000; //1 hour
    /**
     * A fix whose accuracy radius is above 50 meters counts as invalid.
     */
    private static final int MIN_ACCURACY = 50;
    /**
     * One-second wait used while the client is missing or disconnected, or while a local user's
     * data is not loaded.
     */
    private static final long LOCATION_REQUEST_GOOGLE_API_NOT_READY_RETRY_DELAY = 1000;
    private static final String LOG_TAG = "LocationManager";
    private static final String LOCALE = "he";
    private static final String DEFAULT_ADDRESS = "";
    /**
     * More than this many invalid fixes in a row makes the next invalid one, the sixth, become the
     * current location anyway.
     */
    private static final int INACCURATE_LOCATION_RETRIES = 5;
    /**
     * Shared by every instance and the static helpers; replaced only through
     * updateCurrentLocation.
     */
    public static Location mCurrentLocation;
    private static String mCurrentGeocode;
    private static Address mCurrentAddress;
    /**
     * Fallback with empty address line and locality; convertToAddressBlocking returns this very
     * instance on failure, and CurrentGeoCodingTask compares by identity against it to decide on a
     * retry.
     */
    private static Address mDefaultAddress;
    private static Geocoder mGeocoder;
    private final Context mContext;
    private final LocationRequestsManager mLocationRequestsManager;
    private final FireBase mFirebase;
    private final UserState mUserState;
    private final GoogleApiManager mGoogleApiManager;
    /**
     * Runs the one-shot settings validation task on its own thread.
     */
    private Timer mSettingsTimer;
    private TimerTask mSettingsTask;
    private HandlerThread mWorkerThread;
    /**
     * Handler on mWorkerThread; every delayed retry in this class is posted here, so those retries
     * run off the main thread.
     */
    private Handler mWorkerHandler;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mCurrentLocationRequest;
    private LocationSettingsRequest mCurrentLocationSettingRequest;
    private Status mLocationSettingStatus;
    /**
     * Invalid fixes in a row; reset to zero by a valid fix or when an invalid fix is accepted.
     */
    private int mInvalidLocationCounter = 0;
    /**
     * Code of the request last built by generateLocationRequest, compared with newly chosen codes
     * to skip a rebuild.
     */
    private int mCurrentRequestCode = 0;
    /**
     * Set by a successful settings check or by locationSettingConfirmed; cleared when the client
     * is removed or the settings need resolution.
     */
    private boolean mIsSettingConfirmed = false;
    /**
     * Result of the accuracy and age checks on the most recent fix.
     */
    private boolean mIsLocationValid = false;
    /**
     * Separate preferences file for the set of entered geofence IDs, apart from the default
     * preferences that hold the last fix.
     */
    private static final String PREFS_NAME = "GeofencePrefs";
    private static final String PREFS_ENTERED_GEOFENCES = "EnteredGeofences";

    // Keeps the IDs of the geofences the user is currently inside
    private SharedPreferences sharedPreferences;

    /**
     * Starts the worker thread, seeds the current location from stored preferences, starts
     * geocoding it, and subscribes to the app bus and the Google API manager; those two
     * subscriptions drive all later location work.
     */
    @Inject
    public LocationManager(UserState userState, LocationRequestsManager locationRequestsManager, GoogleApiManager googleApiManager, FireBase firebase) {
        LogHelper.log('i', LOG_TAG, "LocationManager online.");

        mContext = PelraVioApplication.getAppContext();
        mLocationRequestsManager = locationRequestsManager;
        mUserState = userState;
        mGoogleApiManager = googleApiManager;
        mFirebase = firebase;

        // The thread is started before getLooper is called, since the handler needs a running
        // looper.
        mWorkerThread = new HandlerThread("Location Thread");

        mWorkerThread.start();

        mWorkerHandler = new Handler(mWorkerThread.getLooper());

        mSettingsTimer = new Timer();

        // Built in the LOCALE language with empty lines, so failed lookups still give an address
        // whose lines are empty strings.
        mDefaultAddress = new Address(new Locale(LOCALE));
        mDefaultAddress.setAddressLine(0, DEFAULT_ADDRESS);
        mDefaultAddress.setLocality(DEFAULT_ADDRESS);
        // A geocoder created earlier, possibly with another language through setLocalForGeocoder,
        // is kept rather than reset.
        if (mGeocoder == null) {
            setLocalForGeocoder(LOCALE);
        }
        // The stored fix carries the LOCATION_SOURCE_LAST_KNOWN provider, so it stays treated as
        // stored until a live valid fix replaces it.
        Location lastSavedLocation = loadLastLatLongFromSharedPreferences(mContext);
        updateCurrentLocation(lastSavedLocation);
        new CurrentGeoCodingTask().execute();

        /**
         * Re-evaluate the location sampling when the app bus reports codes 10007 or 10008.
         */
        PelraVioApplication.getAppBus().subscribe(event -> {

            switch (event.intValue()) {
                case 10007:
                case 10008:

                    requestLocationSamplingChange();
                    break;
            }
        });

        mGoogleApiManager.getEventBus().subscribe(event -> {
            LogHelper.log('i', LOG_TAG, "Google Api manager event received: " + event.getCode());
            switch (event.getCode()) {
                // Storing the client lets the one-second retries in generateLocationRequest and
                // registerLocationRequest go through once it is connected.
                case 7000:
                    LogHelper.log('i', LOG_TAG, "Google Api client received");
                    mGoogleApiClient = event.getData().getClient();
                    // The fused last location seeds the current location only when none is held
                    // or the held one is unavailable, and fine location permission is granted.
                    if ((mCurrentLocation == null || !isLocationAvailable()) && EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (lastLocation != null) {
                            updateCurrentLocation(lastLocation);
                        }
                    }
                    // With the client now set this goes straight into
                    // requestLocationSamplingChange.
                    refreshLocationStrategy();
                    break;
                // Clearing the confirmation makes the next sampling change rebuild the request
                // instead of treating the code as a duplicate.
                case 7001:
                    LogHelper.log('i', LOG_TAG, "Google Api client removed... :(");
                    mGoogleApiClient = null;
                    mIsSettingConfirmed = false;
                    break;
            }
        });
    }

    /**
     * No validation; any caller, including null, replaces the shared location used by geocoding
     * and availability checks.
     */
    public static void updateCurrentLocation(Location location) {
        mCurrentLocation = location;
    }

    /**
     * Schedules a one-shot task that calls refreshLocationStrategy after an hour; it repeats only
     * because a successful settings check and a refresh without client each re-arm it.
     */
    private void setLocationSettingValidationTimer() {

        mSettingsTask = new TimerTask() {
            @Override
            public void run() {

                LogHelper.log('i', LOG_TAG, "Refreshing location request, current code: " + mCurrentRequestCode);

                // Background codes only add a log line; the refresh runs for every code.
                if (mLocationRequestsManager.isRequestCodeForBackground(mCurrentRequestCode)) {
                    LogHelper.log('i', LOG_TAG, "Background location code found: " + mCurrentRequestCode + ", attempting to elevate");
                }

                refreshLocationStrategy();
            }
        };

        LogHelper.log('i', LOG_TAG, "Setting location validation timer with " + LOCATION_SETTING_VALIDATION_DELAY + "ms interval");
        mSettingsTimer.schedule(mSettingsTask, LOCATION_SETTING_VALIDATION_DELAY);
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, which is why
     * setLocationSettingValidationTimer creates a fresh one each time; purge drops the cancelled
     * task from the timer queue.
     */
    private void clearLocationSettingValidationTimer() {

        if (mSettingsTask != null) {
            mSettingsTask.cancel();
            mSettingsTimer.purge();
        }
    }

    /**
     * Replaces the shared geocoder, so later address lookups return text in the new language.
     */
    public static void setLocalForGeocoder(String language) {
        mGeocoder = new Geocoder(PelraVioApplication.getAppContext(), new Locale(language));
    }

    /**
     * A coordinate of exactly zero on either axis means no location, e.g. the 0,0 loaded from
     * empty preferences; mCurrentLocation must already be set.
     */
    public static boolean isLocationAvailable() {

        if (mCurrentLocation.getLatitude() != 0 && mCurrentLocation.getLongitude() != 0)
            return true;

        return false;
    }

    /**
     * Bounds are inclusive: latitude 90.0 with longitude -180.0 passes, latitude 90.1 fails.
     */
    public static boolean isValidLatLng(double Latitude, double Longitude) {
        if (Latitude < -90.0)
            return false;
        if (Latitude > 90.0)
            return false;
        if (Longitude < -180.0)
            return false;
        if (Longitude > 180.0)
            return false;

        return true;
    }

    public static Location getCurrentLocation() {

        return mCurrentLocation;
    }

    public static Address getCurrentAddress() {

        return mCurrentAddress;
    }

    /**
     * True when no location is held, it has a zero coordinate, it came from preferences, or the
     * last fix failed validation; any one of these makes requestLocationSamplingChange use the
     * startup request code.
     */
    private boolean isCurrentLocationDefaultOrStoredOrInvalid() {

        return mCurrentLocation == null ||
                !isLocationAvailable() ||
                mCurrentLocation.getProvider().equals(LOCATION_SOURCE_LAST_KNOWN) ||
                !mIsLocationValid;
    }

    /**
     * Blocks on the geocoder, so callers run it on an AsyncTask or the io scheduler. Any exception
     * is logged, and a failure or empty result returns mDefaultAddress, so the result is never
     * null.
     */
    private static Address convertToAddressBlocking(double latitude, double longitude) {

        Address result = null;

        LogHelper.log('i', LOG_TAG, "Converting location to address");

        try {
            List<Address> addresses = mGeocoder.getFromLocation(latitude, longitude, 1);

            if (!addresses.isEmpty())
                result = addresses.get(0);

        } catch (Exception e) {

            LogHelper.logException(e, LOG_TAG, "Geocoding failed: " + e.getMessage());
        }

        return (result == null ? mDefaultAddress : result);
    }

    /**
     * Static overload for a Location; the result falls back to mDefaultAddress the same way.
     */
    public static Address convertToAddress(Location location) {
        return convertToAddressBlocking(location.getLatitude(), location.getLongitude());
    }

    public Address convertToAddress(LatLng location) {
        return convertToAddressBlocking(location.latitude, location.longitude);
    }

    /**
     * Rebuilds a Location from the stored bit patterns; with nothing stored it yields 0,0 with
     * time 0 and accuracy 100000.
     */
    public static Location loadLastLatLongFromSharedPreferences(Context context) {
        LogHelper.log('i', LOG_TAG, "Loading last saved location from shared prefs.");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        long latitude = sp.getLong(LATITUDE_KEY, LATITUDE_DEFAULT_VALUE);
        long longitude = sp.getLong(LONGITUDE_KEY, LONGITUDE_DEFAULT_VALUE);
        long timestamp = sp.getLong(TIMESTAMP_KEY, TIMESTAMP_DEFAULT_VALUE);
        long accuracy = sp.getLong(ACCURACY_KEY, ACCURACY_DEFAULT_VALUE);

        Location location = new Location(LOCATION_SOURCE_LAST_KNOWN);
        location.setLatitude(Double.longBitsToDouble(latitude));
        location.setLongitude(Double.longBitsToDouble(longitude));
        location.setTime(timestamp);
        location.setAccuracy(accuracy);

        LogHelper.log('i', LOG_TAG, "Location from shared prefs loaded: " + location.getLatitude() + ", " + location.getLongitude());

        return location;
    }

    /**
     * Null until the first CurrentGeoCodingTask has finished.
     */
    public String getCurrentGeoCode() {
        return mCurrentGeocode;
    }

    /**
     * Picks a request code for the current app state and generates a new location request when the code,
     * the settings, the location validity or the Google API client call for it.
     * Reschedules itself while the data of a local user is not loaded yet.
     */
    public void requestLocationSamplingChange() {
        LogHelper.log('i', LOG_TAG, "Location sampling change request received");
        int newCode;

        // A code is chosen only once user data is loaded; a local user without loaded data retries
        // every second, and any other user leaves the request as it is.
        if (mUserState.isUserDataLoaded()) {

            if (isCurrentLocationDefaultOrStoredOrInvalid()) {
                newCode = mLocationRequestsManager.generateLocationRequestCodeForAppStartup();
            } else {
                newCode = mLocationRequestsManager.generateLocationRequestCodeByCurrentAppState();
            }

            LogHelper.log('i', LOG_TAG, "New code: " + newCode +
                    ", current code: " + mCurrentRequestCode +
                    ", Setting: " + mIsSettingConfirmed +
                    ", Valid: " + mIsLocationValid);

            // Any one of four conditions forces a rebuild. Example: same code, confirmed settings,
            // valid fix and a client present skip it and only recheck the settings with
            // registration off, so existing updates keep running.
            if (
                    newCode != mCurrentRequestCode ||
                            !mIsSettingConfirmed ||
                            !mIsLocationValid ||
                            mGoogleApiClient == null) {
                generateLocationRequest(newCode);
            } else {

                LogHelper.log('i', LOG_TAG, "Ignoring duplicate request code with confirmed settings and valid location");

                checkLocationRequestSettings(newCode, false);
            }
        } else if (mUserState.isLocalUser()) {

            LogHelper.log('i', LOG_TAG, "User data not loaded, rescheduling location request");
            // Posted on the worker thread, so from then on this method runs off the main thread.
            mWorkerHandler.postDelayed(this::requestLocationSamplingChange, LOCATION_REQUEST_GOOGLE_API_NOT_READY_RETRY_DELAY);
        }
    }

    /**
     * Retries on the worker thread until the Google API client is connected.
     */
    private synchronized void generateLocationRequest(int requestCode) {
        // The method is synchronized, so one caller at a time updates the code and the two request
        // objects together.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {

            LogHelper.log('i', LOG_TAG, "GoogleApi not ready, retrying in: " + LOCATION_REQUEST_GOOGLE_API_NOT_READY_RETRY_DELAY + " ms");
            // The lambda keeps the requested code, so a retry builds that code even if a newer one
            // was asked for meanwhile.
            mWorkerHandler.postDelayed(() -> generateLocationRequest(requestCode), LOCATION_REQUEST_GOOGLE_API_NOT_READY_RETRY_DELAY);
        } else {

            LogHelper.log('i', LOG_TAG, "Processing location request " + requestCode);

            // Stored before building so the settings callback and later duplicate checks compare
            // against this code.
            mCurrentRequestCode = requestCode;

            mCurrentLocationRequest = createLocationRequest(mCurrentRequestCode);
            // The settings request is built from mCurrentLocationRequest assigned just above, so
            // these two lines must stay in this order.
            mCurrentLocationSettingRequest = createLocationRequestSetting();

            checkLocationRequestSettings(mCurrentRequestCode, true);
        }
    }

    /**
     * Marks the settings confirmed without running a settings check, then registers the current
     * request.
     */
    public void locationSettingConfirmed() {

        mIsSettingConfirmed = true;
        registerLocationRequest();

    }

    /**
     * Registers this listener for mCurrentLocationRequest once the client is connected. With
     * neither fine nor coarse permission it returns without retrying, and with no request built it
     * does nothing.
     */
    public void registerLocationRequest() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            if (ActivityCompat.checkSelfPermission(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (mCurrentLocationRequest != null) {
                // Before the app-started flag is set, updates are requested only when
                // getUserMunicipalAttendance or manual overwatch is on.
                if (!PelraVioApplication.APP_STARTED) {
                    if (mUserState.getUserMunicipalAttendance()
                            || GlobalData.getInstance().isManualOverWatchEnabled())
                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mCurrentLocationRequest, this);
                } else {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mCurrentLocationRequest, this);
                }
            }
        } else {

            // No retry limit: this reposts every second until the client exists and is connected.
            mWorkerHandler.postDelayed(this::registerLocationRequest, LOCATION_REQUEST_GOOGLE_API_NOT_READY_RETRY_DELAY);
        }
    }

    /**
     * Stops updates for this listener; with no client it only logs, and a disconnected client is
     * left as it is.
     */
    public void removeLocationUpdates() {

        if (mGoogleApiClient == null) {
            Log.d(LOG_TAG, "onApplicationStopped mGoogleApiClient == null");
            return;
        }

        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Without a client no request is built; the hour timer is re-armed instead, so the next try
     * comes from the timer or from the client event.
     */
    private void refreshLocationStrategy() {
        if (mGoogleApiClient != null) {

            requestLocationSamplingChange();
        } else {

            LogHelper.log('i', LOG_TAG, "Missing Google API client for a location strategy refresh, rescheduling");
            clearLocationSettingValidationTimer();
            setLocationSettingValidationTimer();
        }
    }

    /**
     * Asks the settings API whether the current settings request can be met and reacts in the
     * callback. The flag decides whether a success also registers the request, so duplicate checks
     * from requestLocationSamplingChange leave existing updates as they are.
     */
    private void checkLocationRequestSettings(int requestCode, boolean isRequestRegistrationCallAllowed) {

        /**
         * The settings API is only checked on Play Services versions above 7500000.
         */
        if (GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE > 7500000) {

            LogHelper.log('i', LOG_TAG, "Checking for location settings");
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mCurrentLocationSettingRequest);
            result.setResultCallback(locationSettingsResult -> {

                // The status is kept in a field so it travels in the 4003 payload for the caller
                // to resolve.
                mLocationSettingStatus = locationSettingsResult.getStatus();

                switch (mLocationSettingStatus.getStatusCode()) {

                    case LocationSettingsStatusCodes.SUCCESS:
                        mIsSettingConfirmed = true;

                        LogHelper.log('i', LOG_TAG, "Sufficient location setting found.");
                        broadcastEvent(new LocationEvent(4002));

                        if (isRequestRegistrationCallAllowed) {

                            LogHelper.log('i', LOG_TAG, "Registering location request " + requestCode);
                            registerLocationRequest();
                        } else {

                            LogHelper.log('i', LOG_TAG, "Ignoring request registration " + requestCode);
                        }

                        // Cancelling first keeps a single validation task scheduled.
                        clearLocationSettingValidationTimer();
                        setLocationSettingValidationTimer();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LogHelper.log('i', LOG_TAG, "Location settings missing.");

                        mIsSettingConfirmed = false;

                        // Asks for activation when the request is REQUEST_ACTIVE_REPORT or the app
                        // is visible; if the app runs but is hidden nothing happens until a later
                        // refresh; with no UI it broadcasts 4004 and falls back.
                        if (requestCode == LocationRequestsManager.REQUEST_ACTIVE_REPORT ||
                                VisibilityManager.isVisible()) {

                            LogHelper.log('i', LOG_TAG, "Asking user for activation.");
                            broadcastEvent(new LocationEvent(4003,
                                    new LocationEventPayload(requestCode, mLocationSettingStatus)
                            ));
                        } else if (VisibilityManager.isRunning()) {
                            LogHelper.log('i', LOG_TAG, "App not visible but running, waiting to go visible");

                        } else {

                            LogHelper.log('i', LOG_TAG, "No available UI, requesting lower priority location");
                            broadcastEvent(new LocationEvent(4004));

                            // Builds and checks the reduced-priority code chosen by the manager,
                            // which comes back into this callback with that code.
                            generateLocationRequest(mLocationRequestsManager.generateReducedPriorityLocationRequest(requestCode));
                        }
                        break;

                    // Only broadcasts 4004; the confirmation flag and registration are left
                    // untouched.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LogHelper.log('i', LOG_TAG, "Location settings unavailable, fallback to old location dialog");
                        broadcastEvent(new LocationEvent(4004));
                        break;
                }
            });
        } else {

            broadcastEvent(new LocationEvent(4003, new LocationEventPayload(requestCode, null)));
        }
    }


    private LocationRequest createLocationRequest(int requestCode) {

        return mLocationRequestsManager.getLocationRequest(requestCode);
    }

    /**
     * The varargs let a caller pass a specific request; with none or a null first element the
     * current request is used.
     */
    private LocationSettingsRequest createLocationRequestSetting(LocationRequest... locationRequests) {
        LocationRequest request = (locationRequests.length > 0 && locationRequests[0] != null) ? locationRequests[0] : mCurrentLocationRequest;
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .setAlwaysShow(true)
                .build();
    }

    /**
     * Every fix goes through the geofence check at the end, whether or not it passed the accuracy
     * and age checks.
     */
    @Override
    public void onLocationChanged(final Location newLocation) {

        LogHelper.log('i', LOG_TAG, "*********New location received*********");
        LogHelper.log('i', LOG_TAG, "New location: (" + newLocation.getLatitude() + "," + newLocation.getLongitude() + "),Accuracy: " + newLocation.getAccuracy() + ", Provider: " + newLocation.getProvider() + ". Time: " +
                DateFormat.getDateTimeInstance().format(newLocation.getTime()));

        long currentTime = System.currentTimeMillis();

        boolean isValidLocation = true;

        if (newLocation.getAccuracy() > MIN_ACCURACY) {

            LogHelper.log('i', LOG_TAG, "Location accuracy is over " + MIN_ACCURACY + " meters.");
            isValidLocation = false;
        }

        // Example: a fix stamped 31 minutes ago gives 1,860,000 ms, above 1,800,000, so it is
        // invalid; a timestamp ahead of the clock gives a negative difference and passes.
        if (currentTime - newLocation.getTime() > MIN_TIMESTAMP_DIFF) {

            LogHelper.log('i', LOG_TAG, "Location time stamp difference is over " + MIN_TIMESTAMP_DIFF + " ms.");
            isValidLocation = false;
        }

        if (!isValidLocation) {

            mIsLocationValid = false;
            mInvalidLocationCounter++;

            LogHelper.log('i', LOG_TAG, "Location is not valid, retrying for the " + mInvalidLocationCounter + " time in " + mInvalidLocationCounter * LOCATION_REQUEST_RETRY_DELAY + " ms");

            // Example with a usable location held: the third invalid fix sets the counter to 3 and
            // resamples after three hours; the sixth exceeds 5, is accepted, resets the counter to
            // 0, and the resample below is posted with zero delay.
            if (mInvalidLocationCounter > INACCURATE_LOCATION_RETRIES || !isLocationAvailable()) {
                // if location is not available at all, the first bogus one is better than nothing
                LogHelper.log('i', LOG_TAG, "Invalid location set as current as no other currently available");
                mInvalidLocationCounter = 0;
                updateCurrentLocation(newLocation);
                broadcastEvent(new LocationEvent(4000, new LocationEventPayload(newLocation)));

                new CurrentGeoCodingTask().execute();
            }

            // The delay is computed after any reset above, so it is the counter value at this
            // point times one hour.
            mWorkerHandler.postDelayed(this::requestLocationSamplingChange, LOCATION_REQUEST_RETRY_DELAY * mInvalidLocationCounter);
        } else {

            mIsLocationValid = true;
            mInvalidLocationCounter = 0;

            LogHelper.log('i', LOG_TAG, "Updating current location.");

            // Kept before the replacement so the distance check below can compare with it.
            Location oldLocation = LocationManager.mCurrentLocation;
            // mIsLocationValid was just set true, so this reduces to no location, a zero
            // coordinate, or a stored fix; the new fix is set first so
            // requestLocationSamplingChange picks the by-app-state code rather than the startup
            // one.
            if (isCurrentLocationDefaultOrStoredOrInvalid()) {

                updateCurrentLocation(newLocation);
                requestLocationSamplingChange();
            }

            updateCurrentLocation(newLocation);
            // Broadcast 4000 carries the new fix to subscribers.
            broadcastEvent(new LocationEvent(4000, new LocationEventPayload(newLocation)));

            // Only valid fixes reach mFirebase and preferences; an invalid fix accepted above is
            // never saved.
            mFirebase.setLocationData(newLocation);
            saveCurrentLatLongToSharedPreferences(newLocation);

            // Geocoding reruns only when the fix moved any distance from the previous one.
            if (newLocation.distanceTo(oldLocation) > 0) {
                new CurrentGeoCodingTask().execute();
            }
        }
        //Geofence check
        sharedPreferences = PelraVioApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The preferences field is set just before the loop because geofencePreviouslyInside and
        // the mark methods read it; with no geofences stored locally the check is skipped.
        Geofences geofences = new LocalHelper(PelraVioApplication.getAppContext()).getGeofences();
        if (geofences != null) {
            for (Geofences.Geofence geofence : geofences.getData()) {
                float[] distance = new float[1];
                // distanceBetween writes meters into distance[0], with getPointX used as latitude
                // and getPointY as longitude; e.g. 120 m from a fence of radius 150 counts as
                // inside, and exactly 150 m still counts.
                android.location.Location.distanceBetween(newLocation.getLatitude(), newLocation.getLongitude(), geofence.getPointX(), geofence.getPointY(), distance);
                boolean isInside = distance[0] <= geofence.getRadius();
                if (isInside && !geofencePreviouslyInside(geofence.getGeofenceID())) {
                    // The user has just entered the geofence; location updates while
                    // the user stays inside do not trigger this again.
                    onGeofenceEnter(geofence);
                    // Store the fact that the user has entered in SharedPreferences
                    markGeofenceAsEntered(geofence.getGeofenceID());
                } else if (!isInside && geofencePreviouslyInside(geofence.getGeofenceID())) {
                    // The user has exited the geofence
                    onGeofenceExit(geofence);
                    // Store the fact that the user has exited in SharedPreferences
                    markGeofenceAsExited(geofence.getGeofenceID());
                }
            }
        }
    }

    /**
     * With no stored set the default is empty, so every ID reads as not entered.
     */
    private boolean geofencePreviouslyInside(String id) {
        // If the Geofence ID was found, the geofence must have
        // been previously entered
        return sharedPreferences.getStringSet(PREFS_ENTERED_GEOFENCES, new HashSet<>()).contains(id);
    }

    private void markGeofenceAsEntered(String id) {
        // Copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> entered = new HashSet<>(sharedPreferences.getStringSet(PREFS_ENTERED_GEOFENCES, new HashSet<>()));
        // Put the Geofence ID into SharedPreferences to keep track of our status
        entered.add(id);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(PREFS_ENTERED_GEOFENCES, entered);
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // geofencePreviouslyInside call already sees this set.
        editor.apply();
    }

    /**
     * Removing an ID that is not present leaves the stored set as it was.
     */
    private void markGeofenceAsExited(String id) {
        // Copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> entered = new HashSet<>(sharedPreferences.getStringSet(PREFS_ENTERED_GEOFENCES, new HashSet<>()));
        // Remove the Geofence ID from SharedPreferences to keep track of our status
        entered.remove(id);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(PREFS_ENTERED_GEOFENCES, entered);
        editor.apply();
    }

    /**
     * Entry both logs and notifies; exit only notifies.
     */
    private void onGeofenceEnter(Geofences.Geofence geofence) {
        LogHelper.log('i', LOG_TAG, "Entered geofence: " + geofence.getGeofenceID());
        sendNotificationOfGeofence(geofence, true, PelraVioApplication.getAppContext());
    }

    private void onGeofenceExit(Geofences.Geofence geofence) {
        sendNotificationOfGeofence(geofence, false, PelraVioApplication.getAppContext());
    }

    /**
     * Sends an app broadcast with event 1 for entry or 2 for exit plus the fence ID, then builds a
     * notification that opens SplashActivity. On API 26 and later the sound is picked by the
     * user's language on the main thread first.
     */
    private void sendNotificationOfGeofence(Geofences.Geofence geofence, boolean enterEvent, Context appContext) {
        appContext.sendBroadcast((new Intent("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT")).putExtra("GEOFENCE_EVENT",
                enterEvent ? 1 : 2).putExtra(
                "GEOFENCE_ID", geofence.getGeofenceID()
        ));

        Intent notificationIntent = new Intent(appContext, SplashActivity.class);
        notificationIntent.setAction("ACTION_GEOFENCE_EVENT");
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task, replacing any task the app
        // already has.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.report);
        String geofenceId = geofence.getGeofenceID();
        // Starts as the exit title and is replaced by the arrival title for an entry.
        String eventTitle = appContext.getString(R.string.geofence_update_exit);
        if (enterEvent)
            eventTitle = appContext.getString(R.string.geofence_update_arrival);

        // From API 26, which needs a channel, one is created per language and direction once the
        // language value arrives. Before it the builder's channel ID is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            // Effectively final copy so the lambda can read the title.
            String finalEventTitle = eventTitle;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The language ID from user data is resolved asynchronously to the language's
                // display name, which chooses the sound.
                String lang = mUserState.getUserData().getLanguageId();
                RealmManager.getGlobalData().getLanguageValueAsync(lang)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // When the language lookup fails, the notification is shown with the English
                    // sounds.
                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log('e', LOG_TAG, "Error retrieving language value: " + e.getMessage());
                        onNext("English");
                    }

                    @Override
                    public void onNext(String lang) {

                        // Each known display name picks its own entry or exit sound, and any other
                        // name uses the English ones; every branch overwrites this initial value.
                        int sound = R.raw.enter_geofence_english;
                        if (Objects.equals(lang, "Español")) {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_spanish;
                            } else {
                                sound = R.raw.exit_geofence_spanish;
                            }
                        } else if (Objects.equals(lang, "English")) {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_english;
                            } else {
                                sound = R.raw.exit_geofence_english;

                            }
                        } else if (Objects.equals(lang, "עברית")) {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_hebrew;
                            } else {
                                sound = R.raw.exit_geofence_hebrew;

                            }
                        } else if (Objects.equals(lang, "Deutsche")) {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_german;
                            } else {
                                sound = R.raw.exit_geofence_german;

                            }
                        } else if (Objects.equals(lang, "Português")) {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_portugal;
                            } else {
                                sound = R.raw.exit_geofence_portugal;

                            }
                        } else {
                            if (enterEvent) {
                                sound = R.raw.enter_geofence_english;
                            } else {
                                sound = R.raw.exit_geofence_english;

                            }
                        }
                        // ID and name include language and direction, e.g. English entry gives
                        // "NOTIFICATION_CHANNEL_GEOFENCE_ALERTEnglishtrue"; an existing channel
                        // keeps its sound when created again, so each language and direction pair
                        // gets its own channel.
                        NotificationChannel notificationChannel = new NotificationChannel("NOTIFICATION_CHANNEL_GEOFENCE_ALERT" + lang + enterEvent, finalEventTitle + lang + enterEvent, NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setDescription(finalEventTitle + lang + enterEvent);
                        notificationChannel.enableVibration(true);
                        // Android reads this as a 0 ms wait, then alternating on and off durations
                        // in milliseconds.
                        notificationChannel.setVibrationPattern(new long[]{0, 200, 500, 1000, 1000, 1000, 1000, 1000});
                        notificationChannel.setSound(Uri.parse("android.resource://" + appContext.getPackageName() + "/" + sound),
                                new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                        .build());
                        notificationChannel.setShowBadge(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        appContext.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
                        // The builder is tied to the channel just created, so the notification
                        // uses that channel's sound.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(PelraVioApplication.getAppContext(), "NOTIFICATION_CHANNEL_GEOFENCE_ALERT" + lang + enterEvent);
                        continueToCreateGeofenceNotification(builder, bitmap, enterEvent, notificationIntent, finalEventTitle, geofenceId, appContext);

                    }
                });
            });
        } else {
            // Below API 26 the channel ID is ignored and the builder's own sound applies.
            continueToCreateGeofenceNotification(new NotificationCompat.Builder(appContext, "NOTIFICATION_CHANNEL_GEOFENCE_ALERT"), bitmap, enterEvent, notificationIntent, eventTitle, geofenceId, appContext);

        }
    }

    /**
     * Sets icons, auto-cancel, the default notification sound and max priority, and tags the
     * intent with event "1" or "0". On API 26 and later the channel's sound is used instead of the
     * builder's.
     */
    private void continueToCreateGeofenceNotification(NotificationCompat.Builder builder, Bitmap bitmap, boolean enterEvent, Intent notificationIntent, String eventTitle, String geofenceId, Context appContext) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSmallIcon(R.drawable.reportmarker)
                .setLargeIcon(bitmap)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        if (enterEvent) {
            notificationIntent.putExtra("event", "1");
        } else {
            notificationIntent.putExtra("event", "0");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Details come from the local geofence list; when it is empty they are fetched from
            // the REST API and stored first. A failed fetch is only logged and no notification is
            // posted.
            if (mUserState != null) {
                Geofences geofencesLocal = new LocalHelper(PelraVioApplication.getAppContext()).getGeofences();
                if (geofencesLocal == null || geofencesLocal.getData().size() <= 0) {
                    RestClient.getAPI().getGeofences(mUserState.getUserReporterID(), mUserState.getUserLoginToken()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            geofences -> {
                                // Saving the fetched list lets later events use the local copy
                                // instead of fetching again.
                                new LocalHelper(PelraVioApplication.getAppContext()).setGeofences(geofences);
                                subscribeToList(geofences, geofenceId, builder, notificationIntent, eventTitle, appContext);
                            },
                            throwable -> {
                                LogHelper.log('e', LOG_TAG, "Error retrieving remote geofences: " + throwable.getMessage());
                                PelraVioApplication.LogCrashlyticsException(throwable);
                            }
                    );
                } else {
                    subscribeToList(geofencesLocal, geofenceId, builder, notificationIntent, eventTitle, appContext);
                }
            }
        });
    }

    /**
     * Finds the fence by ID, sets the title as the geofence_title string, the event title and the
     * name, with the description as big text, and copies the fence data into the intent extras. If
     * no ID matches, the notification is posted without those.
     */
    private void subscribeToList(Geofences geofences, String geofenceId, NotificationCompat.Builder builder, Intent notificationIntent, String eventTitle, Context appContext) {
        if (geofences != null && geofences.getData() != null && !geofences.getData().isEmpty()) {
            String geofenceName = "";
            String geofenceDesc = "";
            for (Geofences.Geofence geofence : geofences.getData()) {
                if (geofenceId.equals(geofence.getGeofenceID())) {
                    geofenceName = geofence.getName();
                    geofenceDesc = geofence.getDescription();
                    builder.setContentTitle(appContext.getString(R.string.geofence_title) + ": " + eventTitle + " - " + geofenceName);
                    builder.setStyle(
                            new NotificationCompat.BigTextStyle().bigText(geofenceDesc));
                    notificationIntent.putExtra("description", geofenceDesc);
                    notificationIntent.putExtra("name", geofenceName);
                    notificationIntent.putExtra("radius", geofence.getRadius());
                    if (notificationIntent.getStringExtra("locationX") == null) {
                        notificationIntent.putExtra("locationX", (float) geofence.getPointX());
                        notificationIntent.putExtra("locationY", (float) geofence.getPointY());
                    }
                    break;
                }
            }
            // FLAG_IMMUTABLE is only added from API 23; request code 0 with FLAG_UPDATE_CURRENT
            // means each new notification replaces the extras of the existing pending intent.
            builder.setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(appContext, 0, notificationIntent, 0));
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager)
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed ID, so each geofence notification replaces the one shown before.
            notificationManager.notify(324535, notification);
        }
    }

    /**
     * Lazy: nothing is geocoded until subscription, then the lookup runs on the io scheduler and
     * its address is turned into a geocode string.
     */
    public Observable<String> getGeoLocation(com.google.android.gms.maps.model.LatLng latLng) {
        return getAddressFromLocation(latLng)
                .flatMap(address -> Observable.just(Converter.extractGeocode(address)))
                .onBackpressureBuffer();
    }

    /**
     * Errors in the blocking lookup become mDefaultAddress, so subscribers never receive onError
     * from this step.
     */
    public Observable<Address> getAddressFromLocation(com.google.android.gms.maps.model.LatLng latLng) {
        return Observable.fromCallable(() -> convertToAddress(latLng))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> mDefaultAddress);
    }

    /**
     * Static twin for a Location, with the same io scheduling and fallback.
     */
    public static Observable<String> getGeoLocation(Location location) {
        return getAddressFromLocation(location)
                .flatMap(address -> Observable.just(Converter.extractGeocode(address)))
                .onBackpressureBuffer();
    }

    public static Observable<Address> getAddressFromLocation(Location location) {
        return Observable.fromCallable(() -> convertToAddress(location))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> mDefaultAddress);
    }

    private void saveCurrentLatLongToSharedPreferences(Location location) {

        LogHelper.log('i', LOG_TAG, "Saving location to shared prefs: " + location.getLatitude() + ", " + location.getLongitude());

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sp.edit();
        // SharedPreferences has no double type, so each coordinate is written as its raw bit
        // pattern and read back with Double.longBitsToDouble. Time and accuracy are plain longs.
        editor.putLong(LATITUDE_KEY, Double.doubleToRawLongBits(location.getLatitude()));
        editor.putLong(LONGITUDE_KEY, Double.doubleToRawLongBits(location.getLongitude()));
        editor.putLong(TIMESTAMP_KEY, location.getTime());
        // Accuracy is rounded to whole meters, e.g. 12.6 becomes 13.
        editor.putLong(ACCURACY_KEY, Math.round(location.getAccuracy()));
        editor.apply();
    }

    /**
     * Only forwards the report state to the request-code manager; no new request is generated
     * here.
     */
    public void notifyReportActive(boolean isActive) {

        mLocationRequestsManager.updateReportState(isActive);
    }

    /**
     * Sensors-only maps to "medium", high accuracy to "high", and battery saving, off or any other
     * value to "low".
     */
    public String getLocationModeLevel() {

        switch (getLocationMode(mContext)) {
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                return "medium";
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                return "high";
            default:
                return "low";
        }
    }

    /**
     * From KitKat the mode is read directly; if the setting is missing it stays LOCATION_MODE_OFF
     * and the stack trace is printed.
     */
    private static int getLocationMode(Context context) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Derive the mode from the enabled providers on older versions
            String providers = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Example: "gps,network" gives high accuracy, "gps" alone sensors-only, "network"
            // alone battery saving, and an empty or null string leaves the mode off.
            if (!TextUtils.isEmpty(providers)) {
                if (providers.contains("gps") && providers.contains("network")) {
                    locationMode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
                } else if (providers.contains("gps")) {
                    locationMode = Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
                } else if (providers.contains("network")) {
                    locationMode = Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
                }
            }
        }

        return locationMode;
    }

    /**
     * Geocodes one given location in the background and hands the extracted geocode to the
     * callback on the main thread. Exceptions from extraction or from onGeoCodingCompleted go to
     * onGeoCodingFailed; with a null callback nothing is reported.
     */
    public static class CurrentGeoCodingScheduleReportTask extends AsyncTask<Void, Void, Address> {
        private static final int RETRY = 5;
        private Location locationToGeocode;
        private GeoCodingCallback callback;
        private int mRetryNumber;

        /**
         * this(RETRY) runs the private constructor first, which logs and stores the retry count
         * before the location and callback are set.
         */
        public CurrentGeoCodingScheduleReportTask(Location location, GeoCodingCallback callback) {
            this(RETRY);
            locationToGeocode = location;
            this.callback = callback;
        }

        private CurrentGeoCodingScheduleReportTask(int retryNumber) {
            LogHelper.log('i', LOG_TAG, "CurrentGeoCodingTask retry " + retryNumber);
            mRetryNumber = retryNumber;
        }

        @Override
        protected Address doInBackground(Void... locations) {
            LogHelper.log('i', LOG_TAG, "Processing request for current geocode");
            return convertToAddress(locationToGeocode);
        }

        @Override
        protected void onPostExecute(Address address) {
            try {

                if (callback != null)
                    callback.onGeoCodingCompleted(Converter.extractGeocode(address));
            } catch (Exception e) {
                if (callback != null)
                    callback.onGeoCodingFailed(e);
                e.printStackTrace();
            }
        }

        public interface GeoCodingCallback {
            void onGeoCodingCompleted(String address);

            void onGeoCodingFailed(Exception e);
        }
    }

    /**
     * Geocodes the shared current location, stores the address and geocode in the static fields
     * and broadcasts 4001 with the geocode. When the lookup fell back to the default address it
     * starts another task with one fewer retry.
     */
    private class CurrentGeoCodingTask extends AsyncTask<Void, Void, Address> {
        private final static int RETRY = 5;
        private int mRetryNumber;

        CurrentGeoCodingTask() {
            this(RETRY);
        }

        CurrentGeoCodingTask(int retryNumber) {
            LogHelper.log('i', LOG_TAG, "CurrentGeoCodingTask retry" + retryNumber);
            mRetryNumber = retryNumber;
        }

        @Override
        protected Address doInBackground(Void... locations) {
            LogHelper.log('i', LOG_TAG, "Processing request for current geocode");
            // mCurrentLocation is read when the task runs, so a location set after the task was
            // started is the one geocoded.
            return convertToAddress(mCurrentLocation);
        }

        @Override
        protected void onPostExecute(Address address) {
            mCurrentAddress = address;

            mCurrentGeocode = Converter.extractGeocode(mCurrentAddress);

            LogHelper.log('i', LOG_TAG, "Current geocode: " + mCurrentGeocode);

            try {
                broadcastEvent(new LocationEvent(4001, new LocationEventPayload(mCurrentGeocode)));
            } catch (Exception ex) {
                broadcastEvent(new LocationEvent(4001, new LocationEventPayload(mCurrentGeocode)));
            }

            // Identity comparison works because a failed lookup returns the mDefaultAddress
            // instance itself. Starting from 5, each failure starts a task with one fewer, so at
            // most six lookups run before the count reaches 0.
            if (address == mDefaultAddress && mRetryNumber > 0) {
                new CurrentGeoCodingTask(mRetryNumber - 1).execute();
            }
        }
    }
}
