/*
 * Gives typed access to the views of the activity_main layout: a DrawerLayout, top, address,
 * training and timed-report bars, floating action buttons with a FloatingActionMenu, and the timer
 * and status TextViews. The training and timed-report groups each come in two sets, a plain one
 * and one with a Hebrew suffix, so code that updates a timer or finish button must address each
 * set it shows. Instances come only from the static inflate and bind methods, which resolve
 * through ViewDataBinding using R.layout.activity_main. The base class owns the root view and the
 * binding lifecycle, and this class only holds the final view references.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelravio.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerBlack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final RelativeLayout addressBar;

  /**
   * Each Hebrew-suffixed field is a separate view from its plain twin, for example
   * finishTrainingModeHebrew versus finishTrainingMode, so setting text, visibility or a click
   * listener on one leaves the other untouched.
   */
  @NonNull
  public final Button finishTrainingModeHebrew;

  @NonNull
  public final RelativeLayout containerEmergency;

  @NonNull
  public final LinearLayout messageDisplay;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RelativeLayout trainingBar;

  @NonNull
  public final RelativeLayout trainingBarHebrew;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView tvTrainingTimerText;

  @NonNull
  public final ImageView btnReport;

  /**
   * fabOverWatch, fabShift, fabImOk, fabRenewSubKenya and fabTimedReport come from the
   * com.github.clans.fab library, not from the Material components, so their API is that
   * library's.
   */
  @NonNull
  public final FloatingActionButton fabOverWatch;

  @NonNull
  public final RelativeLayout timedReportBarHebrew;

  @NonNull
  public final TextView tvTimedReportTimer;

  @NonNull
  public final Button btnLaunchMapsPatrol;

  @NonNull
  public final Button finishTimedReportMode;

  @NonNull
  public final ImageView collapseMapButton;

  @NonNull
  public final Button finishTrainingMode;

  @NonNull
  public final FloatingActionButton fabShift;

  @NonNull
  public final TextView tvTimedReportTimerTextHebrew;

  @NonNull
  public final Button finishTimedReportModeHebrew;

  @NonNull
  public final FloatingActionButton fabImOk;

  @NonNull
  public final TextView tvTimedReportTimerText;

  @NonNull
  public final FloatingActionButton fabRenewSubKenya;

  @NonNull
  public final TextView tvTrainingTimerTextHebrew;

  @NonNull
  public final RelativeLayout timedReportBar;

  @NonNull
  public final TextView tvTimedReportTimerHebrew;

  @NonNull
  public final TextView tvTrainingTimer;

  /**
   * fabMenu is a FloatingActionMenu from the same library, typed separately from the individual
   * buttons.
   */
  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final TextView tvTrainingTimerHebrew;

  @NonNull
  public final FloatingActionButton fabTimedReport;

  /**
   * Parameters are in alphabetical order, while the fields are declared in a different order. The
   * arguments are matched by position, and many share a type: there are ten TextView parameters,
   * for example. Swapping two arguments of the same type would still compile but would wire a
   * field to the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RelativeLayout addressBar, @NonNull Button btnLaunchMapsPatrol,
      @NonNull ImageView btnReport, @NonNull ImageView collapseMapButton,
      @NonNull FrameLayout containerBlack, @NonNull RelativeLayout containerEmergency,
      @NonNull DrawerLayout drawer, @NonNull FloatingActionButton fabImOk,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabOverWatch,
      @NonNull FloatingActionButton fabRenewSubKenya, @NonNull FloatingActionButton fabShift,
      @NonNull FloatingActionButton fabTimedReport, @NonNull Button finishTimedReportMode,
      @NonNull Button finishTimedReportModeHebrew, @NonNull Button finishTrainingMode,
      @NonNull Button finishTrainingModeHebrew, @NonNull LinearLayout mainView,
      @NonNull LinearLayout messageDisplay, @NonNull RelativeLayout timedReportBar,
      @NonNull RelativeLayout timedReportBarHebrew, @NonNull LinearLayout topBar,
      @NonNull RelativeLayout trainingBar, @NonNull RelativeLayout trainingBarHebrew,
      @NonNull TextView tvAddress, @NonNull TextView tvRecording,
      @NonNull TextView tvTimedReportTimer, @NonNull TextView tvTimedReportTimerHebrew,
      @NonNull TextView tvTimedReportTimerText, @NonNull TextView tvTimedReportTimerTextHebrew,
      @NonNull TextView tvTrainingTimer, @NonNull TextView tvTrainingTimerHebrew,
      @NonNull TextView tvTrainingTimerText, @NonNull TextView tvTrainingTimerTextHebrew) {
    // The base constructor runs before any view field is assigned, as Java requires, so no field
    // is readable during super().
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBar = addressBar;
    this.btnLaunchMapsPatrol = btnLaunchMapsPatrol;
    this.btnReport = btnReport;
    this.collapseMapButton = collapseMapButton;
    this.containerBlack = containerBlack;
    this.containerEmergency = containerEmergency;
    this.drawer = drawer;
    this.fabImOk = fabImOk;
    this.fabMenu = fabMenu;
    this.fabOverWatch = fabOverWatch;
    this.fabRenewSubKenya = fabRenewSubKenya;
    this.fabShift = fabShift;
    this.fabTimedReport = fabTimedReport;
    this.finishTimedReportMode = finishTimedReportMode;
    this.finishTimedReportModeHebrew = finishTimedReportModeHebrew;
    this.finishTrainingMode = finishTrainingMode;
    this.finishTrainingModeHebrew = finishTrainingModeHebrew;
    this.mainView = mainView;
    this.messageDisplay = messageDisplay;
    this.timedReportBar = timedReportBar;
    this.timedReportBarHebrew = timedReportBarHebrew;
    this.topBar = topBar;
    this.trainingBar = trainingBar;
    this.trainingBarHebrew = trainingBarHebrew;
    this.tvAddress = tvAddress;
    this.tvRecording = tvRecording;
    this.tvTimedReportTimer = tvTimedReportTimer;
    this.tvTimedReportTimerHebrew = tvTimedReportTimerHebrew;
    this.tvTimedReportTimerText = tvTimedReportTimerText;
    this.tvTimedReportTimerTextHebrew = tvTimedReportTimerTextHebrew;
    this.tvTrainingTimer = tvTrainingTimer;
    this.tvTrainingTimerHebrew = tvTrainingTimerHebrew;
    this.tvTrainingTimerText = tvTrainingTimerText;
    this.tvTrainingTimerTextHebrew = tvTrainingTimerTextHebrew;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which may be null when no default
   * component has been set; the deprecated overload accepts that null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating: parent, when non-null, gives the root its layout params, and
   * it becomes the root's parent only if attachToParent is true.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and the caller adds
   * getRoot() to a window or container.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated activity_main root. The cast relies on ViewDataBinding.bind
   * resolving the view against R.layout.activity_main, so passing a view from another layout does
   * not yield this type.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
