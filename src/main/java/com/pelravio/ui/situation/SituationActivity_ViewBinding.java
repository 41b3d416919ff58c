/*
 * Butter Knife binding for SituationActivity. The constructor finds each required view by ID under
 * the given root, stores it in the matching activity field, and attaches debounced click listeners
 * that send four floating buttons to activity methods. unbind reverses this by nulling each field
 * and detaching each listener, and it may run only once per binding. The base navigation binding
 * runs first on construction and last on unbind, so its views stay bound while these are set up
 * and torn down.
 */
package com.pelravio.ui.situation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelravio.R;
import com.pelravio.ui.base.BaseNavigationActivity_ViewBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SituationActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Set for the binding's lifetime and cleared by unbind, which treats null as a sign of a second
   * call.
   */
  private SituationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners attached here.
   */
  private View fabTimedReportView;
  private View fabOverWatchView;
  private View fabShiftView;
  private View fabImOkView;

  /**
   * Without an explicit root, views are looked up in the activity window's decor view, so the
   * content view must already be set.
   */
  public SituationActivity_ViewBinding(SituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SituationActivity_ViewBinding(SituationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the ID is missing or the view has another type, naming the field in
    // the message. A layout change therefore fails at bind time instead of at first use.
    target.mReportsVP = Utils.findRequiredViewAsType(source, R.id.report_cards_vp, "field 'mReportsVP'", ViewPager.class);
    target.btnCenterLocation = Utils.findRequiredViewAsType(source, R.id.btn_center_location, "field 'btnCenterLocation'", ImageView.class);
    target.situationRadioReports = Utils.findRequiredViewAsType(source, R.id.situation_radio_reports, "field 'situationRadioReports'", SegmentedGroup.class);
    target.situationReceived = Utils.findRequiredViewAsType(source, R.id.situation_received, "field 'situationReceived'", CheckBox.class);
    target.situationInProcess = Utils.findRequiredViewAsType(source, R.id.situation_process, "field 'situationInProcess'", CheckBox.class);
    target.situationClosed = Utils.findRequiredViewAsType(source, R.id.situation_closed, "field 'situationClosed'", CheckBox.class);
    target.situationTraining = Utils.findRequiredViewAsType(source, R.id.situation_training, "field 'situationTraining'", CheckBox.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_radio_navigation, "field 'bottomNavigation'", SegmentedGroup.class);
    target.tabMap = Utils.findRequiredViewAsType(source, R.id.situation_bottom_map, "field 'tabMap'", RadioButton.class);
    target.tabExtReports = Utils.findRequiredViewAsType(source, R.id.situation_bottom_ext_reports, "field 'tabExtReports'", RadioButton.class);
    target.swipeRefreshLayoutAssigned = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_assigned_reports, "field 'swipeRefreshLayoutAssigned'", SwipeRefreshLayout.class);
    target.mAssignedListView = Utils.findRequiredViewAsType(source, R.id.rv_assigned_reports, "field 'mAssignedListView'", RecyclerView.class);
    target.noReportsTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_assigned_reports, "field 'noReportsTextView'", TextView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.btn_refresh_assigned_reports, "field 'refreshImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_load_remote_reports_incoming, "field 'progressBar'", ProgressBar.class);
    target.reportsStatusLinLay = Utils.findRequiredViewAsType(source, R.id.reports_status_lin_lay, "field 'reportsStatusLinLay'", LinearLayout.class);
    target.toggleVP = Utils.findRequiredViewAsType(source, R.id.btn_toggle_vp, "field 'toggleVP'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_timed_report, "method 'startTimedReport'");
    fabTimedReportView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a quick double tap starts one timed report, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimedReport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_over_watch, "method 'overWatchToggle'");
    fabOverWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overWatchToggle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_shift, "method 'updateAttendanceClick'");
    fabShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAttendanceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_im_ok, "method 'sendImOkSMS'");
    fabImOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImOkSMS(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SituationActivity target = this.target;
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportsVP = null;
    target.btnCenterLocation = null;
    target.situationRadioReports = null;
    target.situationReceived = null;
    target.situationInProcess = null;
    target.situationClosed = null;
    target.situationTraining = null;
    target.bottomNavigation = null;
    target.tabMap = null;
    target.tabExtReports = null;
    target.swipeRefreshLayoutAssigned = null;
    target.mAssignedListView = null;
    target.noReportsTextView = null;
    target.refreshImage = null;
    target.progressBar = null;
    target.reportsStatusLinLay = null;
    target.toggleVP = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    fabTimedReportView.setOnClickListener(null);
    fabTimedReportView = null;
    fabOverWatchView.setOnClickListener(null);
    fabOverWatchView = null;
    fabShiftView.setOnClickListener(null);
    fabShiftView = null;
    fabImOkView.setOnClickListener(null);
    fabImOkView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
