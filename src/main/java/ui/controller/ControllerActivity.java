/*
 * Shows a list of buildings and, once one is picked, a room spinner with an activate/deactivate
 * toggle and a sample count. Every user action is forwarded to ControllerPresenter, and results
 * come back through the public callback methods. The isRoot intent extra, read in onCreate,
 * decides whether populateBuildings shows all buildings or only the one with id 20. Picking a
 * building moves the pager to its second page and asks the presenter for that building, and
 * onStateLoaded then fills the spinner and sets the toggle label. The toggle is deactivated while
 * an update is pending and re-activated by onStateUpdated or onStateUpdatedFailed.
 */
package ui.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.pelravio.R;
import com.pelravio.databinding.ActivityControllerBinding;
import com.pelravio.scanner.adapter.BuildingsAdapter;
import com.pelravio.scanner.adapter.ControllerPagerAdapter;
import com.pelravio.scanner.model.Building;
import com.pelravio.scanner.model.Room;
import com.pelravio.scanner.model.State;
import com.pelravio.scanner.presenter.ControllerPresenter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusAppCompatActivity;

@RequiresPresenter(ControllerPresenter.class)
public class ControllerActivity extends NucleusAppCompatActivity<ControllerPresenter> implements BuildingsAdapter.onBuildingSelectedListener {

    ActivityControllerBinding binding;
    /**
     * Stays false unless the launching intent carries "isRoot" set to true.
     */
    boolean isRoot = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRoot = getIntent().getBooleanExtra("isRoot",false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_controller);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvBuildings.setLayoutManager(linearLayoutManager);
        ControllerPagerAdapter controllerPagerAdapter = new ControllerPagerAdapter();
        binding.pager.setAdapter(controllerPagerAdapter);
        // Using the page count as the offscreen limit keeps every page retained while the user
        // switches pages, rather than letting off-screen pages be torn down.
        binding.pager.setOffscreenPageLimit(controllerPagerAdapter.getCount());
        binding.state.setOnClickListener(v -> {
            TextView button = (TextView) v;
            // Stays inactive until the presenter reports back through onStateUpdated or
            // onStateUpdatedFailed.
            button.setActivated(false);
            // The label names the requested action, so "Activate" sends true and "Deactivate"
            // sends false. The label is flipped only after the call, so it then shows the next
            // available action.
            getPresenter().updateState(button.getText().equals("Activate"),(String) binding.roomsListSpinner.getSelectedItem());
            if(button.getText().equals("Activate")){
                button.setText("Deactivate");
            }else{
                button.setText("Activate");
            }
        });

        binding.refresh.setOnClickListener(v->{getPresenter().refreshState();});

    }

    public void populateBuildings(List<Building> buildings) {
        // The filtered copy is handed to the adapter, and the list passed in is left unchanged.
        List<Building> buildingsSUB = new ArrayList<>();
        if(isRoot) {
            buildingsSUB.addAll(buildings);
        }else{
            for (Building b:buildings){
                // Non-root users see only the building whose id equals 20, and if none matches the
                // adapter receives an empty list.
                if(b.getId()==20)
                    buildingsSUB.add(b);
            }
        }
        BuildingsAdapter buildingsAdapter = new BuildingsAdapter(buildingsSUB, this, this);
        binding.rvBuildings.setAdapter(buildingsAdapter);
        Snackbar.make(binding.rvBuildings,"Locations fetched",Snackbar.LENGTH_SHORT).show();
    }

    public void populateSpinner(List<Room> rooms, int selectedRoom) {
        List<String> roomsName = new ArrayList<>();
        for(Room room : rooms){
            roomsName.add(room.getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                 android.R.layout.simple_spinner_item, roomsName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.roomsListSpinner.setAdapter(dataAdapter);
        // The listener is removed before setSelection, so the selection callback that setSelection
        // triggers (which can arrive after this method returns) does not call updateState. The
        // listener is reattached 500 ms later.
        binding.roomsListSpinner.setOnItemSelectedListener(null);
        binding.roomsListSpinner.setSelection(selectedRoom);
        binding.roomsListSpinner.postDelayed(() -> binding.roomsListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A user room change resends the current state rather than toggling it: a
                // "Deactivate" label means the room is active, so true is sent, while an
                // "Activate" label sends false.
                getPresenter().updateState(!binding.state.getText().equals("Activate"),(String) binding.roomsListSpinner.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }),500);
    }

    public void errorOnRetrieval() {
        Toast.makeText(this,"Error in Locations Retrieval",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuildingSelected(String name, int id) {
        // Index 1 is the pager's second page.
        binding.pager.setCurrentItem(1);
        getPresenter().onBuildingSelected(id);
    }

    /**
     * The flag b is not used here, and the only effect besides the toast is re-enabling the
     * toggle.
     */
    public void onStateUpdated(boolean b) {
        Toast.makeText(this,"State updated",Toast.LENGTH_SHORT).show();
        binding.state.setActivated(true);
    }

    public void onStateUpdatedFailed() {
        Toast.makeText(this,"State failed to update",Toast.LENGTH_SHORT).show();
        binding.state.setActivated(true);
    }

    /**
     * position is the index of the selected room and goes straight to setSelection. The toggle
     * label shows the opposite of the loaded state, and the sample count is displayed as plain
     * text.
     */
    public void onStateLoaded(List<Room> rooms, int position, State state) {
        populateSpinner(rooms,position);
        if(state.isState()){
            binding.state.setText("Deactivate");
        }else{
            binding.state.setText("Activate");
        }
        binding.tvNoSamples.setText(state.getCount()+"");
    }
}
