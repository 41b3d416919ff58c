/*
 * Turns Android's connectivity broadcasts into one app event: 5000 on each change from no
 * connection to a connected network. The constructor seeds mConnected from the current state and
 * registers a receiver on the application context. Each broadcast recomputes the state and
 * compares it with the last one.
 */
package com.pelravio.managers.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.pelravio.PelraVioApplication;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;

/**
 * Follows the device's network state and broadcasts 5000 each time a connection comes up.
 */
public class ConnectivityManager extends EventBroadcaster<ConnectivityManager.ConnectivityEvent, ErrorEvent> {

    /**
     * A connectivity event (5000: connected).
     */
    public static class ConnectivityEvent {

        private final int code;

        ConnectivityEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final android.net.ConnectivityManager mSystemManager;
    /**
     * Last known state; the receiver reads it to detect a rising edge and then overwrites it.
     */
    private boolean mConnected;

    @SuppressWarnings("deprecation")
    public ConnectivityManager() {
        Context context = PelraVioApplication.getAppContext();
        mSystemManager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mConnected = isConnectionAvailable();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = isConnectionAvailable();
                // A switch between two connected networks, or a disconnect, broadcasts nothing.
                if (connected && !mConnected) {
                    broadcastEvent(new ConnectivityEvent(5000));
                }
                mConnected = connected;
            }
        }, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectionAvailable() {
        NetworkInfo networkInfo = mSystemManager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
