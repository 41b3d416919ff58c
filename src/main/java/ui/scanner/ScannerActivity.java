package ui.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.databinding.ActivityScannerBinding;
import com.pelravio.rest.RestClient;
import com.pelravio.scanner.adapter.BuildingsAdapter;
import com.pelravio.scanner.model.Building;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import ui.controller.ControllerActivity;

/**
 * The scanner's menu: collect scans for a room of a building chosen from the server's list
 * (ScannerActivityMVP), or manage the buildings (ControllerActivity, root when this screen was
 * started with "isRoot").
 */
public class ScannerActivity extends AppCompatActivity implements BuildingsAdapter.onBuildingSelectedListener {

    private List<Building> mBuildings;
    private AlertDialog mBuildingsDialog;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScannerBinding binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.tvCollect.setOnClickListener(v -> chooseBuilding());
        binding.tvManage.setOnClickListener(v -> startActivity(new Intent(this, ControllerActivity.class)
                .putExtra("isRoot", getIntent().getBooleanExtra("isRoot", false))));
    }

    private void chooseBuilding() {
        mSubscription = RestClient.getAPI().getBuildings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildings -> {
                    mBuildings = buildings;
                    View list = getLayoutInflater().inflate(R.layout.building_list, null);
                    RecyclerView rvBuildings = list.findViewById(R.id.rv_buildings);
                    rvBuildings.setLayoutManager(new LinearLayoutManager(this));
                    rvBuildings.setAdapter(new BuildingsAdapter(buildings, this, this));
                    mBuildingsDialog = new AlertDialog.Builder(this).setView(list).show();
                }, throwable -> Toast.makeText(this, "Error in Locations Retrieval", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onBuildingSelected(String name, int id) {
        mBuildingsDialog.dismiss();
        for (int i = 0; i < mBuildings.size(); i++) {
            if (mBuildings.get(i).getId() == id) {
                startActivity(new Intent(this, ScannerActivityMVP.class)
                        .putExtra(ScannerActivityMVP.PARAM_BUILDING_POSITION_IN_ARRAY, i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
