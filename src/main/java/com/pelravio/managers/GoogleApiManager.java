/*
 * Builds a GoogleApiClient for the location services API on the app context and starts connecting
 * it in the constructor. This object serves as both the connection callback and the failure
 * callback. On success it broadcasts a GoogleApiEvent with code 7000, carrying the client in the
 * payload. Suspension and failure both broadcast code 7001 with no payload, so subscribers cannot
 * tell them apart from the event alone.
 */
package com.pelravio.managers;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.pelravio.PelraVioApplication;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.payload.GoogleApiEventPayload;
import com.pelravio.rx.events.success.GoogleApiEvent;
import com.pelravio.util.LogHelper;

/**
 * Owns the app's GoogleApiClient (location services) and connects it when created. Broadcasts 7000
 * with the client once it is connected, and 7001 when the connection is suspended or fails.
 */
public class GoogleApiManager extends EventBroadcaster<GoogleApiEvent, ErrorEvent>
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String LOG_TAG = "GoogleApiManager";

    private final GoogleApiClient mGoogleApiClient;

    public GoogleApiManager() {
        mGoogleApiClient = new GoogleApiClient.Builder(PelraVioApplication.getAppContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect() returns at once, and the result arrives later through the callbacks. Events
        // can therefore fire after the constructor has returned.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LogHelper.log('i', LOG_TAG, "Google API client connected");
        broadcastEvent(new GoogleApiEvent(7000, new GoogleApiEventPayload(mGoogleApiClient)));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogHelper.log('i', LOG_TAG, "Google API client suspended: " + cause);
        // The suspend cause is only logged; the event carries just the code.
        broadcastEvent(new GoogleApiEvent(7001));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        LogHelper.log('e', LOG_TAG, "Google API client connection failed: " + result.getErrorCode());
        // A failure logs its error code and broadcasts the same 7001 code as a suspension.
        broadcastEvent(new GoogleApiEvent(7001));
    }
}
