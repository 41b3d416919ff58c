/*
 * Shows a menu with three actions: collecting scans for a building, classifying the device's
 * position from one Wi-Fi scan, and managing buildings. Collecting fetches the building list from
 * the server through RestClient and shows it in a dialog, and picking a building starts
 * ScannerActivityMVP with that building's index in the list. Classifying registers a one-shot
 * receiver for scan results, starts a scan, and sends each access point's BSSID and signal level
 * to the server, then shows the named location or the server's error in a toast. The building
 * request and the classification request share one subscription field, so starting either one
 * cancels the other if it is still running. onDestroy releases the receiver and the subscription.
 */
package ui.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelravio.R;
import com.pelravio.databinding.ActivityScannerBinding;
import com.pelravio.model.WifiClassificationBody;
import com.pelravio.model.WifiClassificationResponse;
import com.pelravio.rest.RestClient;
import com.pelravio.scanner.adapter.BuildingsAdapter;
import com.pelravio.scanner.model.Building;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import ui.controller.ControllerActivity;

/**
 * The scanner's menu: collect scans for a room of a building chosen from the server's list
 * (ScannerActivityMVP), have the server place the device by one scan, or manage the buildings
 * (ControllerActivity, root when this screen was started with "isRoot").
 */
public class ScannerActivity extends AppCompatActivity implements BuildingsAdapter.onBuildingSelectedListener {

    /**
     * The last list the server returned. onBuildingSelected looks the chosen id up here, so the
     * extra it passes is an index into this list.
     */
    private List<Building> mBuildings;
    /**
     * Set only once the buildings arrive, and dismissed when one is chosen.
     */
    private AlertDialog mBuildingsDialog;
    /**
     * Each request unsubscribes the previous one before replacing it, so at most one is live at a
     * time.
     */
    private Subscription mSubscription;
    /**
     * Non-null only from the moment classify() registers it until the first scan-results
     * broadcast. It is used to avoid registering twice and to unregister in onDestroy.
     */
    private BroadcastReceiver mClassifyReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScannerBinding binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.tvCollect.setOnClickListener(v -> chooseBuilding());
        binding.tvClassify.setOnClickListener(v -> classify());
        // The "isRoot" flag this screen was started with is passed on unchanged to
        // ControllerActivity; when it is absent, false is passed.
        binding.tvManage.setOnClickListener(v -> startActivity(new Intent(this, ControllerActivity.class)
                .putExtra("isRoot", getIntent().getBooleanExtra("isRoot", false))));
    }

    private void chooseBuilding() {
        // Tapping collect again cancels a request still in flight, so only the latest tap opens a
        // list dialog.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Results are observed on the main thread because the handler inflates views and shows a
        // dialog. A failed request shows a short toast and no dialog.
        mSubscription = RestClient.getAPI().getBuildings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildings -> {
                    mBuildings = buildings;
                    // Inflated without a parent because the dialog supplies the container.
                    View list = getLayoutInflater().inflate(R.layout.building_list, null);
                    RecyclerView rvBuildings = list.findViewById(R.id.rv_buildings);
                    rvBuildings.setLayoutManager(new LinearLayoutManager(this));
                    // The activity serves as both the context and the selection listener, so a tap
                    // on a row calls onBuildingSelected.
                    rvBuildings.setAdapter(new BuildingsAdapter(buildings, this, this));
                    mBuildingsDialog = new AlertDialog.Builder(this).setView(list).show();
                }, throwable -> Toast.makeText(this, "Error in Locations Retrieval", Toast.LENGTH_SHORT).show());
    }

    private void classify() {
        // The receiver below captures this manager to read the scan results.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A second tap before results arrive drops the earlier receiver, so only one set of
        // results is sent.
        if (mClassifyReceiver != null) {
            unregisterReceiver(mClassifyReceiver);
        }
        mClassifyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering on the first broadcast makes the receiver one-shot; later scan
                // broadcasts are ignored until classify() runs again.
                unregisterReceiver(this);
                mClassifyReceiver = null;
                List<WifiClassificationBody.Scan> scans = new ArrayList<>();
                // Each visible access point becomes one entry of BSSID and signal level in dBm. An
                // empty scan still sends an empty list.
                for (ScanResult result : wifiManager.getScanResults()) {
                    scans.add(new WifiClassificationBody.Scan(result.BSSID, result.level));
                }
                // Cancels a building request that is still running.
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                }
                mSubscription = RestClient.getAPI().sendWifiMetaOnReport(new WifiClassificationBody(scans))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Gson parses the response into WifiClassificationResponse. If it
                            // carries an error, that text is shown; otherwise the location and
                            // area names are, e.g. "Location is Room 3, in Floor 1".
                            WifiClassificationResponse classification = new Gson().fromJson(response, WifiClassificationResponse.class);
                            Toast.makeText(ScannerActivity.this, classification.getError() != null ? classification.getError()
                                    : String.format("Location is %s, in %s", classification.getName(), classification.getAreaName()),
                                    Toast.LENGTH_LONG).show();
                        }, throwable -> Toast.makeText(ScannerActivity.this, "Location could not be classified", Toast.LENGTH_SHORT).show());
            }
        };
        // The receiver is registered before the scan starts, so the results of this scan cannot be
        // missed.
        registerReceiver(mClassifyReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    @Override
    public void onBuildingSelected(String name, int id) {
        // The dialog was shown together with the list that delivered this tap, so it is set by
        // now.
        mBuildingsDialog.dismiss();
        // The id is matched against the stored list, and its index, not the id, is what
        // ScannerActivityMVP receives.
        for (int i = 0; i < mBuildings.size(); i++) {
            if (mBuildings.get(i).getId() == id) {
                startActivity(new Intent(this, ScannerActivityMVP.class)
                        .putExtra(ScannerActivityMVP.PARAM_BUILDING_POSITION_IN_ARRAY, i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A receiver still waiting for results is unregistered so it does not outlive the
        // activity.
        if (mClassifyReceiver != null) {
            unregisterReceiver(mClassifyReceiver);
        }
        // Unsubscribing keeps a late response from showing a dialog or toast on a destroyed
        // activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
