/*
 * Runs Wi-Fi scans and passes each batch of access points to a listener as a
 * WifiClassificationBody made of BSSID and signal-level pairs. One shared instance, from
 * getWifiController, holds at most one registered receiver. initiateWifiScan removes any earlier
 * receiver before registering its own, and stopWifiCollection removes it. The receiver is
 * registered on the application context.
 */
package com.pelravio.ui.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.pelravio.PelraVioApplication;
import com.pelravio.model.WifiClassificationBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the Wi-Fi access points around the device for the classification of a report's location:
 * each finished scan goes to the listener as the access points and their signal levels, until the
 * collection is stopped.
 */
public class WiFiController {

    public interface WifiScanListener {
        void onWifiScanned(WifiClassificationBody wifiMeta);
    }

    /**
     * Created on first use; getWifiController is synchronized, so two threads calling it at the
     * same time still create only one.
     */
    private static WiFiController wifiController;

    private BroadcastReceiver scanReceiver;

    public static synchronized WiFiController getWifiController() {
        if (wifiController == null) {
            wifiController = new WiFiController();
        }
        return wifiController;
    }

    public void initiateWifiScan(WifiScanListener listener) {
        // Removes the earlier receiver, so a second call replaces the first listener instead of
        // adding another.
        stopWifiCollection();
        Context context = PelraVioApplication.getAppContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                List<WifiClassificationBody.Scan> scans = new ArrayList<>();
                // Reads the manager's latest results on each broadcast. Every scan-results
                // broadcast after registration reaches the listener, not only the one for the scan
                // started here.
                for (ScanResult result : wifiManager.getScanResults()) {
                    scans.add(new WifiClassificationBody.Scan(result.BSSID, result.level));
                }
                listener.onWifiScanned(new WifiClassificationBody(scans));
            }
        };
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    public void stopWifiCollection() {
        if (scanReceiver != null) {
            PelraVioApplication.getAppContext().unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }
}
