/*
 * Tracks whether one of the phone's paired devices holds a Bluetooth link and reports changes as
 * integer events. connectDevice reads the bonded set from the system adapter. The first time that
 * set is non-empty, it registers a receiver for link connect and disconnect broadcasts on the app
 * context. The receiver ignores devices outside the last bonded set it read, then updates
 * mIsConnected and broadcasts the matching event. Nothing here opens a link itself; it only
 * follows links the system makes.
 */
package com.pelravio.managers;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.pelravio.PelraVioApplication;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.util.LogHelper;

import java.util.Set;

/**
 * The over-watch Bluetooth device: one of the devices paired with the phone. connectDevice
 * broadcasts EVENT_SCANNING, then EVENT_NOT_FOUND when Bluetooth is off or nothing is paired;
 * otherwise the link to a paired device is followed, broadcasting EVENT_CONNECTED and
 * EVENT_DISCONNECTED as the system reports it.
 */
@SuppressLint("MissingPermission")
public class BluetoothManager extends EventBroadcaster<Integer, ErrorEvent> {

    public static final int EVENT_SCANNING = 9100;
    public static final int EVENT_NOT_FOUND = 9101;
    public static final int EVENT_CONNECTED = 9102;
    public static final int EVENT_DISCONNECTED = 9103;

    private static final String LOG_TAG = "BluetoothManager";

    /**
     * Holds the bonded devices from the last connectDevice call. It is null when there is no
     * adapter or Bluetooth is off, and the receiver then ignores every broadcast.
     */
    private Set<BluetoothDevice> mPairedDevices;
    private boolean mIsConnected = false;
    /**
     * Stops the receiver from being registered twice. Nothing in this class unregisters it, so
     * once true it stays true.
     */
    private boolean mIsListening = false;

    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Broadcasts for unpaired devices, and any that arrive after Bluetooth was found off,
            // are dropped.
            if (mPairedDevices == null || !mPairedDevices.contains(device)) {
                return;
            }
            // Any action other than ACL_CONNECTED counts as a disconnect. The filter only lets in
            // the two ACL actions.
            mIsConnected = BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction());
            LogHelper.log('i', LOG_TAG, "Device " + device.getAddress() + (mIsConnected ? " connected" : " disconnected"));
            broadcastEvent(mIsConnected ? EVENT_CONNECTED : EVENT_DISCONNECTED);
        }
    };

    public boolean isConnected() {
        return mIsConnected;
    }

    public void connectDevice() {
        broadcastEvent(EVENT_SCANNING);
        Context context = PelraVioApplication.getAppContext();
        BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // A missing or disabled adapter is handled the same way as an empty bonded set.
        mPairedDevices = adapter == null || !adapter.isEnabled() ? null : adapter.getBondedDevices();
        if (mPairedDevices == null || mPairedDevices.isEmpty()) {
            LogHelper.log('i', LOG_TAG, "No paired device");
            broadcastEvent(EVENT_NOT_FOUND);
            return;
        }
        if (!mIsListening) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            // The three-argument registerReceiver with flags is used from API 26. Older versions
            // use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(mConnectionReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(mConnectionReceiver, filter);
            }
            mIsListening = true;
        }
    }
}
