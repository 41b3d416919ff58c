/*
 * setChosenBuilding must come first: it takes the application context and Wi-Fi manager and loads
 * the building list, keeping the building at the given position. runWifiScan registers a
 * scan-result receiver and keeps a delayed rescan going on a main-thread handler. Each new result
 * set is appended to mEntries and shown by the view. sendEntries posts a snapshot of the list in
 * order. initState stops scanning and empties the list, and it runs after a successful send and on
 * room change; onDestroy stops scanning.
 */
package com.pelravio.scanner.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelravio.rest.RestClient;
import com.pelravio.scanner.model.Building;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nucleus.presenter.RxPresenter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import ui.scanner.ScannerActivityMVP;

/**
 * Collects Wi-Fi scans for one room of the chosen building: while scanning, every finished scan
 * of the device becomes an entry {BuildingID, RoomID, Scans: [{BSSID, level}]}; the entries are
 * sent to the server one by one. A room change, or leaving, purges what was collected.
 */
public class ScannerPresenter extends RxPresenter<ScannerActivityMVP> {

    private static final int RESTARTABLE_BUILDINGS = 1;
    private static final int RESTARTABLE_SEND_ENTRIES = 2;
    /**
     * This is the wait between one scan's results arriving and the next scan starting.
     */
    private static final long RESCAN_DELAY_MS = 5000;

    private Context mContext;
    private WifiManager mWifiManager;
    private BroadcastReceiver mScanReceiver;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * This uses mWifiManager, which only setChosenBuilding assigns.
     */
    private final Runnable mRescan = () -> mWifiManager.startScan();
    private int mBuildingPosition;
    private Building mBuilding;
    private String mRoomName;
    private String mRoomId;
    /**
     * The receiver adds to this list, the send chain removes from it and initState clears it, all
     * on the main thread.
     */
    private final List<JsonObject> mEntries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(RESTARTABLE_BUILDINGS,
                () -> RestClient.getAPI().getBuildings().observeOn(AndroidSchedulers.mainThread()),
                (view, buildings) -> {
                    // mBuildingPosition is read when the list arrives, so the position from the
                    // latest setChosenBuilding call is used.
                    mBuilding = buildings.get(mBuildingPosition);
                    view.setChosenBuilding(mBuilding);
                    view.populateSpinner(mBuilding);
                },
                (view, throwable) -> Toast.makeText(view, "Error in Locations Retrieval", Toast.LENGTH_SHORT).show());
        // The factory copies mEntries so that removing accepted entries cannot disturb the
        // iteration. concatMap posts one entry at a time in order, and doOnNext removes each
        // accepted entry on the main thread. last passes on only the final response. For example,
        // if the third of five posts fails, two entries are removed, the rest are skipped, and the
        // error callback shows 3.
        restartableFirst(RESTARTABLE_SEND_ENTRIES,
                () -> Observable.from(new ArrayList<>(mEntries))
                        .concatMap(entry -> RestClient.getAPI().sendEntries(entry)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(accepted -> mEntries.remove(entry)))
                        .last()
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, state) -> {
                    // Clearing here also drops any entry added after the snapshot was taken.
                    initState();
                    view.setJsonObject(state);
                    Toast.makeText(view, "Data sent", Toast.LENGTH_SHORT).show();
                },
                (view, throwable) -> {
                    // The counter now shows only the entries that the server has not accepted.
                    view.setCounter(mEntries.size());
                    Toast.makeText(view, "Sending failed, the data is kept", Toast.LENGTH_SHORT).show();
                });
    }

    public void setChosenBuilding(int buildingPositionInArray, ScannerActivityMVP activity) {
        // The application context is used so that the receiver registration does not hold the
        // activity.
        mContext = activity.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mBuildingPosition = buildingPositionInArray;
        start(RESTARTABLE_BUILDINGS);
    }

    /** A new room: what was collected for the previous one is purged. */
    public void roomSelected() {
        initState();
        if (getView() != null) {
            getView().updateState();
        }
    }

    /**
     * The receiver is non-null only between runWifiScan and stopWifiScan.
     */
    public boolean isStopped() {
        return mScanReceiver == null;
    }

    /**
     * Scans again a while after each scan finishes, until stopWifiScan. A scan that the system
     * refused or throttled brings back old results, which are not collected again.
     */
    public void runWifiScan() {
        mScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The rescan is posted for every broadcast, stale ones too, so one refused or
                // throttled scan does not end the loop.
                mHandler.postDelayed(mRescan, RESCAN_DELAY_MS);
                // A broadcast without this extra counts as carrying new results.
                if (!intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)) {
                    return;
                }
                JsonArray scans = new JsonArray();
                // Each result contributes its BSSID and its signal level in dBm.
                for (ScanResult result : mWifiManager.getScanResults()) {
                    JsonObject scan = new JsonObject();
                    scan.addProperty("BSSID", result.BSSID);
                    scan.addProperty("level", result.level);
                    scans.add(scan);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("BuildingID", mBuilding.getId());
                entry.addProperty("RoomID", mRoomId);
                entry.add("Scans", scans);
                mEntries.add(entry);
                if (getView() != null) {
                    getView().setCounter(mEntries.size());
                    getView().setJsonObject(entry);
                }
            }
        };
        // With no handler given, onReceive runs on the main thread.
        mContext.registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Only the first scan starts here; mRescan starts the later ones.
        mWifiManager.startScan();
        if (getView() != null) {
            getView().changeFABScanState();
        }
    }

    public void stopWifiScan() {
        // The pending rescan is removed first, so no scan starts after stopping.
        mHandler.removeCallbacks(mRescan);
        if (mScanReceiver != null) {
            mContext.unregisterReceiver(mScanReceiver);
            // Nulling the receiver marks the scan as stopped, and a second call then skips
            // unregistering.
            mScanReceiver = null;
        }
        if (getView() != null) {
            getView().changeFABScanState();
        }
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    /** Stops the scan and asks before sending what was collected. */
    public void sendData() {
        if (isDataEmpty()) {
            Toast.makeText(getView(), "No data to send, run a scan first", Toast.LENGTH_SHORT).show();
            return;
        }
        stopWifiScan();
        // Scanning has just stopped, so the count shown stays the number that sendEntries will
        // post.
        getView().showDialog(String.format(Locale.getDefault(), "Send %d scans of %s?", mEntries.size(), mRoomName),
                "Send", "Cancel");
    }

    public void sendEntries() {
        start(RESTARTABLE_SEND_ENTRIES);
    }

    public boolean isDataEmpty() {
        return mEntries.isEmpty();
    }

    /** Stops the scan and purges the collected entries. */
    public void initState() {
        stopWifiScan();
        mEntries.clear();
        if (getView() != null) {
            getView().setCounter(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the presenter is destroyed keeps scan callbacks from reaching it
        // afterwards.
        stopWifiScan();
        super.onDestroy();
    }
}
