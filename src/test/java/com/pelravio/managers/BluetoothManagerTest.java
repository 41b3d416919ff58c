/*
 * Checks BluetoothManager under Robolectric's Bluetooth shadows, with BLUETOOTH_CONNECT granted
 * and the adapter enabled. With no bonded devices, connectDevice emits scanning and then
 * not-found. With one bonded device it emits scanning, and ACL broadcasts sent through link switch
 * isConnected and emit connected and then disconnected. The event list is cleared between the two
 * phases so each sequence is checked on its own.
 */
package com.pelravio.managers;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The over-watch Bluetooth device: not found without a paired device, then connected and
 * disconnected as the system reports the link of a paired one.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothManagerTest {

    @Test
    public void aPairedDeviceIsFollowedAndNothingPairedIsNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothManager bluetoothManager = new BluetoothManager();
        List<Integer> events = new ArrayList<>();
        bluetoothManager.getEventBus().subscribe(events::add);

        bluetoothManager.connectDevice();
        // With no bonded devices both events arrive synchronously during connectDevice, with no
        // broadcast or looper idling needed.
        assertEquals(Arrays.asList(BluetoothManager.EVENT_SCANNING, BluetoothManager.EVENT_NOT_FOUND), events);

        BluetoothDevice paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        events.clear();
        bluetoothManager.connectDevice();
        // A link from a device other than the bonded one leaves the manager disconnected and adds
        // no event, as the final list shows.
        link(app, BluetoothDevice.ACTION_ACL_CONNECTED, ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"));
        assertFalse(bluetoothManager.isConnected());
        link(app, BluetoothDevice.ACTION_ACL_CONNECTED, paired);
        assertTrue(bluetoothManager.isConnected());
        link(app, BluetoothDevice.ACTION_ACL_DISCONNECTED, paired);
        assertFalse(bluetoothManager.isConnected());
        assertEquals(Arrays.asList(BluetoothManager.EVENT_SCANNING, BluetoothManager.EVENT_CONNECTED, BluetoothManager.EVENT_DISCONNECTED), events);
    }

    /**
     * Broadcasts the ACL action with the device as its extra, then runs the main looper. This way
     * the manager's receiver has handled the broadcast before the caller asserts.
     */
    private static void link(Application app, String action, BluetoothDevice device) {
        app.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
