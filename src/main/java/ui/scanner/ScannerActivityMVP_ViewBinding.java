/*
 * Connects ScannerActivityMVP's view fields and handlers to the inflated layout, and detaches them
 * again. The constructor looks up each required view by id, casts it into the matching field,
 * wires spinner selection and touch to onItemSelected and onTouch, and wires both floating buttons
 * to onViewClicked. The three views that carry listeners are kept so unbind can clear them. unbind
 * can succeed only once, and it nulls every field the constructor set.
 */
package ui.scanner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelravio.R;

public class ScannerActivityMVP_ViewBinding implements Unbinder {
  private ScannerActivityMVP target;

  /**
   * Kept only so unbind can remove the listeners attached to these views.
   */
  private View roomsListSpinnerView;
  private View fabScanToggleView;
  private View fabSendDataView;

  public ScannerActivityMVP_ViewBinding(ScannerActivityMVP target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivityMVP_ViewBinding(final ScannerActivityMVP target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, and the quoted text names the field
    // in the error message.
    target.scans = Utils.findRequiredViewAsType(source, R.id.scans, "field 'scans'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wifiTitle =
        Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'wifiTitle'", TextView.class);
    target.mScansCounter =
        Utils.findRequiredViewAsType(source, R.id.scans_counter, "field 'mScansCounter'", TextView.class);
    target.scansCounterLinLay = Utils.findRequiredViewAsType(source, R.id.scans_counter_lin_lay,
        "field 'scansCounterLinLay'", LinearLayout.class);
    // A single lookup serves the field and both handlers, so the description lists all three.
    view = Utils.findRequiredView(source, R.id.rooms_list_spinner,
        "field 'mRoomsListSpinner', method 'onItemSelected', and method 'onTouch'");
    target.mRoomsListSpinner = Utils.castView(view, R.id.rooms_list_spinner, "field 'mRoomsListSpinner'",
        Spinner.class);
    roomsListSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Passes on the activity's result, so returning false leaves normal spinner touch handling
        // intact.
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_scan_toggle, "field 'fabScan' and method 'onViewClicked'");
    target.fabScan = Utils.castView(view, R.id.fab_scan_toggle, "field 'fabScan'", FloatingActionButton.class);
    fabScanToggleView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_send_data, "field 'fabSendData' and method 'onViewClicked'");
    target.fabSendData = Utils.castView(view, R.id.fab_send_data, "field 'fabSendData'", FloatingActionButton.class);
    fabSendDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button is bound as a field only, and no listener is attached here.
    target.chooseRoomBtn = Utils.findRequiredViewAsType(source, R.id.choose_room_btn, "field 'chooseRoomBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ScannerActivityMVP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the exception above.
    this.target = null;

    target.scans = null;
    target.toolbar = null;
    target.wifiTitle = null;
    target.mScansCounter = null;
    target.scansCounterLinLay = null;
    target.mRoomsListSpinner = null;
    target.fabScan = null;
    target.fabSendData = null;
    target.chooseRoomBtn = null;

    ((AdapterView<?>) roomsListSpinnerView).setOnItemSelectedListener(null);
    // Removes both spinner listeners so they no longer call back into the released activity.
    roomsListSpinnerView.setOnTouchListener(null);
    roomsListSpinnerView = null;
    fabScanToggleView.setOnClickListener(null);
    fabScanToggleView = null;
    fabSendDataView.setOnClickListener(null);
    fabSendDataView = null;
  }
}
