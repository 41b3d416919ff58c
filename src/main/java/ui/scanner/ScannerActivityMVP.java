/*
 * Lets the user pick a room in a building, start and stop Wi-Fi scanning through ScannerPresenter,
 * and send the collected data. onCreate binds views with ButterKnife, reads the building index
 * from the intent and asks the presenter to load that building, which comes back through
 * setChosenBuilding and populateSpinner. A room picked from the spinner or the searchable dialog
 * is stored in roomName before presenter.roomSelected() runs. updateState then copies that name
 * and the matching room id into the presenter. Scan progress arrives through setCounter and
 * setJsonObject, and the back button guards against discarding unsent data.
 */
package ui.scanner;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.pelravio.R;
import com.pelravio.scanner.model.Building;
import com.pelravio.scanner.model.Room;
import com.pelravio.scanner.presenter.ScannerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusAppCompatActivity;

@RequiresPresenter(ScannerPresenter.class)
public class ScannerActivityMVP extends NucleusAppCompatActivity<ScannerPresenter> {

  private String TAG = ScannerActivityMVP.class.getSimpleName();

  @BindView(R.id.scans)
  TextView scans;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.wifi_title)
  TextView wifiTitle;
  @BindView(R.id.scans_counter)
  TextView mScansCounter;
  @BindView(R.id.scans_counter_lin_lay)
  LinearLayout scansCounterLinLay;
  @BindView(R.id.rooms_list_spinner)
  Spinner mRoomsListSpinner;
  @BindView(R.id.fab_scan_toggle)
  FloatingActionButton fabScan;
  @BindView(R.id.fab_send_data)
  FloatingActionButton fabSendData;

  /**
   * Set by a first back press while data exists, then cleared again 2 seconds later.
   */
  boolean doubleBackToExitPressedOnce = false;

  /**
   * Name of the last chosen room, read by updateState when it pushes the room to the presenter.
   */
  private String roomName;
  private SearchableDialog searchableDialog;

  public static final String PARAM_BUILDING_POSITION_IN_ARRAY = "param_building_position_in_array";
  public static String PARAM_ROOM_NAME = "param_room_name";
  private Building mBuilding;
  private int mBuildingPositionInArray;

  /**
   * Relies on checkBundle having set mBuildingPositionInArray. The activity is passed along so the
   * presenter can call back into it.
   */
  private void init() {
    getPresenter().setChosenBuilding(mBuildingPositionInArray, this);
    // Keeps the screen on for as long as this view is shown.
    wifiTitle.setKeepScreenOn(true);
  }

  public void setChosenBuilding(Building building)
  {
    setTitle(String.format("Building - %s", building.getName()));
    mBuilding = building;
  }

  /**
   * The spinner and the searchable dialog are built from the same room list. Spinner entries hold
   * only names, while dialog items carry each room's id and name.
   */
  public void populateSpinner(Building building) {
      List<String> roomNames = new ArrayList<>();
      for (Room room : building.getRooms()) {
          roomNames.add(room.getName());
      }
      // create an adapter
      ArrayAdapter<String> roomNamesAdapter = new ArrayAdapter<>(this,
              android.R.layout.simple_spinner_item,
              roomNames);
      roomNamesAdapter.setDropDownViewResource(
              android.R.layout.simple_spinner_dropdown_item);
      mRoomsListSpinner.setAdapter(roomNamesAdapter);

      ArrayList<SearchListItem> items = new ArrayList<>();

      for (int i = 0; i < building.getRooms().size(); ++i){
          items.add(new SearchListItem(building.getRooms().get(i).getId(), building.getRooms().get(i).getName()));
      }

      searchableDialog = new SearchableDialog(this, items, building.getName());
      // Follows the same path as a spinner selection (store roomName, then call roomSelected),
      // then shows the name on the button and closes the dialog.
      searchableDialog.setOnItemSelected((position, item) -> {
          roomName = item.getTitle();
          getPresenter().roomSelected();

          chooseRoomBtn.setText(roomName);
          searchableDialog.dismiss();

      });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wifi_scan);
    ButterKnife.bind(this);
    checkBundle();
    init();
  }

  /**
   * Without the building index extra, a toast is shown and finish() is called.
   */
  private void checkBundle() {
    if (getIntent().getExtras() != null && getIntent().hasExtra(PARAM_BUILDING_POSITION_IN_ARRAY)) {
      mBuildingPositionInArray = getIntent().getIntExtra(PARAM_BUILDING_POSITION_IN_ARRAY, 0);
    } else {
      Toast.makeText(this, "No Room was entered", Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @OnClick({R.id.fab_scan_toggle, R.id.fab_send_data}) public void onViewClicked(View view) {
    switch (view.getId()) {
      // A single button toggles scanning, and the presenter's isStopped decides whether to start
      // or stop. The title then shows the new status with the current room name.
      case R.id.fab_scan_toggle:
        if (getPresenter().isStopped()) {
          getPresenter().runWifiScan();
          setTitle(String.format("Scan In progress - %s", getPresenter().getRoomName()));
        } else {
          getPresenter().stopWifiScan();
          setTitle(String.format("Scan Stopped - %s", getPresenter().getRoomName()));
        }
        break;
      case R.id.fab_send_data:
        getPresenter().sendData();
        break;
    }
  }

  /**
   * The icon reflects the state after the change: a play icon when stopped, the clear-all icon
   * while scanning.
   */
  public void changeFABScanState()
  {
    Drawable newFAB = ContextCompat.getDrawable(
            this,
            getPresenter().isStopped() ?
                    android.R.drawable.ic_media_play :
                    android.R.drawable.ic_notification_clear_all
    );

    fabScan.setImageDrawable(newFAB);
  }
  /**
   * Only the positive button triggers sendEntries, and the negative button just dismisses the
   * dialog.
   */
  public void showDialog(String message, String ok, String cancel) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(message);
    builder.setPositiveButton(ok, (dialog, which) -> getPresenter().sendEntries());

    builder.setNegativeButton(cancel, (dialog, which) -> {
    });
    builder.show();
  }

  /**
   * Leaves at once if there is no data or if this is the second press within 2 seconds, calling
   * initState before leaving. A first press with data shows a warning and arms the flag for 2000
   * ms.
   */
  @Override public void onBackPressed() {
    if (doubleBackToExitPressedOnce || getPresenter().isDataEmpty()) {
      getPresenter().initState();
      super.onBackPressed();
      return;
    }
    this.doubleBackToExitPressedOnce = true;
    Snackbar.make(wifiTitle, "DATA AVAILABLE! Click back again to exit,data will be purged",Snackbar.LENGTH_SHORT).show();
    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
  }

  /**
   * Warns only when the finger lifts and data exists. Returning false lets the spinner still
   * handle the touch and open.
   */
  @OnTouch(R.id.rooms_list_spinner) public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (!getPresenter().isDataEmpty()) {
        Toast.makeText(this, "DATA AVAILABLE, Room change will purge data!", Toast.LENGTH_LONG).show();
      }
    }
      return false;
  }

  /**
   * Invoked by the binding's selection listener, where each spinner item is a room name string.
   */
  public void  onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    roomName = (String) parent.getItemAtPosition(position);
    getPresenter().roomSelected();
  }

  /**
   * Resets the counter display to 0 and clears the scan text before pushing the room to the
   * presenter. The room id is found by matching names: if several rooms share a name the last
   * match wins, and if none match no id is set.
   */
  public void updateState() {
      mScansCounter.setText(String.format(Locale.getDefault(), "%d", 0));
      scans.setText("");

      getPresenter().setRoomName(roomName);

      for (Room r : mBuilding.getRooms()){
          if (r.getName().equals(roomName)){
              // The id is turned into a string by concatenation, so 7 becomes "7".
              getPresenter().setRoomId("" + r.getId());
          }
      }
  }

  public void setCounter(int count)
  {
    mScansCounter.setText(String.format(Locale.getDefault(), "%d", count));
  }

  /**
   * Shows the raw JSON text of the object.
   */
  public void setJsonObject(JsonObject object){
    scans.setText(object.toString());
  }

    @BindView(R.id.choose_room_btn)
    Button chooseRoomBtn;
    /**
     * Opens the dialog that populateSpinner built from the building's rooms.
     */
    public void ChooseRoom(View view) {
      searchableDialog.show();
    }
}
