/*
 * Exposes the views of the activity_situation layout as public final fields, so activity code
 * reaches the map, its info card, the toggle checkboxes, the floating action menu and the
 * timed-report bars without lookups. Static inflate and bind factories call the library's
 * inflateInternal and bind with this layout's resource id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins. The class is
 * abstract, so the factories return a concrete subclass that resolves the views and hands them to
 * the constructor. The constructor stores them after the base class takes the root and the count
 * of observed fields.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelravio.ui.view.widget.MapWrapperLayout;

public abstract class ActivitySituationBinding extends ViewDataBinding {
  /**
   * Nested binding of an included layout; that layout's own views are reached through it, not
   * through this object's fields.
   */
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  /**
   * Another nested binding, of type ReportsIncomingBinding, which gives access to the views of
   * that included layout.
   */
  @NonNull
  public final ReportsIncomingBinding assignedReportsFragment;

  @NonNull
  public final ImageView btnCenterLocation;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnToggleMapPoi;

  /**
   * The map-type, patrols and reports toggles are CheckBox views, so their on or off state can be
   * read with isChecked(), unlike the ImageView buttons beside them.
   */
  @NonNull
  public final CheckBox btnToggleMapTypeCb;

  @NonNull
  public final CheckBox btnTogglePatrolsCb;

  @NonNull
  public final CheckBox btnToggleReportsCb;

  @NonNull
  public final ImageView closeContainer;

  @NonNull
  public final LinearLayout containerButtons;

  /**
   * A card view plus two content groups named for POI and for patroller details; the binding keeps
   * both groups, so showing one and hiding the other is left to calling code.
   */
  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final LinearLayout containerCardViewContentPOI;

  @NonNull
  public final ConstraintLayout containerCardViewContentPatroller;

  @NonNull
  public final ImageView customBackground;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * These four buttons and fabMenu come from the com.github.clans.fab library rather than the
   * platform, so their API is that library's.
   */
  @NonNull
  public final FloatingActionButton fabImOk;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabOverWatch;

  @NonNull
  public final FloatingActionButton fabShift;

  @NonNull
  public final FloatingActionButton fabTimedReport;

  /**
   * Each timed-report view has a twin with the Hebrew suffix (bar, finish button, timer and timer
   * text), and the binding holds both sets at once.
   */
  @NonNull
  public final Button finishTimedReportMode;

  @NonNull
  public final Button finishTimedReportModeHebrew;

  /**
   * Navigate and phone buttons exist separately for the POI content and for the patroller content;
   * the report and share buttons have no patroller twin.
   */
  @NonNull
  public final ImageButton infoWindowNavigate;

  @NonNull
  public final ImageButton infoWindowNavigatePatroller;

  @NonNull
  public final ImageButton infoWindowPhone;

  @NonNull
  public final ImageButton infoWindowPhonePatroller;

  @NonNull
  public final ImageButton infoWindowReport;

  @NonNull
  public final ImageButton infoWindowShare;

  /**
   * Typed as the app's own MapWrapperLayout, so its methods can be called without a cast.
   */
  @NonNull
  public final MapWrapperLayout mapWrapper;

  @NonNull
  public final RelativeLayout timedReportBar;

  @NonNull
  public final RelativeLayout timedReportBarHebrew;

  @NonNull
  public final TextView titlePlace;

  @NonNull
  public final TextView tvActiveState;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimedReportTimer;

  @NonNull
  public final TextView tvTimedReportTimerHebrew;

  @NonNull
  public final TextView tvTimedReportTimerText;

  @NonNull
  public final TextView tvTimedReportTimerTextHebrew;

  /**
   * The parameter order must match the subclass's super call exactly. Many neighbouring parameters
   * share a type, such as runs of ImageButton or TextView, so a swap would still compile but bind
   * the wrong views.
   */
  protected ActivitySituationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBasicBinding appBarInclude, ReportsIncomingBinding assignedReportsFragment,
      ImageView btnCenterLocation, ImageView btnRefresh, ImageView btnToggleMapPoi,
      CheckBox btnToggleMapTypeCb, CheckBox btnTogglePatrolsCb, CheckBox btnToggleReportsCb,
      ImageView closeContainer, LinearLayout containerButtons, CardView containerCardView,
      LinearLayout containerCardViewContentPOI,
      ConstraintLayout containerCardViewContentPatroller, ImageView customBackground,
      ImageView customIcon, TextView description, TextView distanceTxt, DrawerLayout drawer,
      FloatingActionButton fabImOk, FloatingActionMenu fabMenu, FloatingActionButton fabOverWatch,
      FloatingActionButton fabShift, FloatingActionButton fabTimedReport,
      Button finishTimedReportMode, Button finishTimedReportModeHebrew, ImageButton infoWindowNavigate,
      ImageButton infoWindowNavigatePatroller, ImageButton infoWindowPhone,
      ImageButton infoWindowPhonePatroller, ImageButton infoWindowReport,
      ImageButton infoWindowShare, MapWrapperLayout mapWrapper, RelativeLayout timedReportBar,
      RelativeLayout timedReportBarHebrew, TextView titlePlace, TextView tvActiveState,
      TextView tvAddress, TextView tvDistance, TextView tvName, TextView tvTimedReportTimer,
      TextView tvTimedReportTimerHebrew, TextView tvTimedReportTimerText,
      TextView tvTimedReportTimerTextHebrew) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.assignedReportsFragment = assignedReportsFragment;
    this.btnCenterLocation = btnCenterLocation;
    this.btnRefresh = btnRefresh;
    this.btnToggleMapPoi = btnToggleMapPoi;
    this.btnToggleMapTypeCb = btnToggleMapTypeCb;
    this.btnTogglePatrolsCb = btnTogglePatrolsCb;
    this.btnToggleReportsCb = btnToggleReportsCb;
    this.closeContainer = closeContainer;
    this.containerButtons = containerButtons;
    this.containerCardView = containerCardView;
    this.containerCardViewContentPOI = containerCardViewContentPOI;
    this.containerCardViewContentPatroller = containerCardViewContentPatroller;
    this.customBackground = customBackground;
    this.customIcon = customIcon;
    this.description = description;
    this.distanceTxt = distanceTxt;
    this.drawer = drawer;
    this.fabImOk = fabImOk;
    this.fabMenu = fabMenu;
    this.fabOverWatch = fabOverWatch;
    this.fabShift = fabShift;
    this.fabTimedReport = fabTimedReport;
    this.finishTimedReportMode = finishTimedReportMode;
    this.finishTimedReportModeHebrew = finishTimedReportModeHebrew;
    this.infoWindowNavigate = infoWindowNavigate;
    this.infoWindowNavigatePatroller = infoWindowNavigatePatroller;
    this.infoWindowPhone = infoWindowPhone;
    this.infoWindowPhonePatroller = infoWindowPhonePatroller;
    this.infoWindowReport = infoWindowReport;
    this.infoWindowShare = infoWindowShare;
    this.mapWrapper = mapWrapper;
    this.timedReportBar = timedReportBar;
    this.timedReportBarHebrew = timedReportBarHebrew;
    this.titlePlace = titlePlace;
    this.tvActiveState = tvActiveState;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTimedReportTimer = tvTimedReportTimer;
    this.tvTimedReportTimerHebrew = tvTimedReportTimerHebrew;
    this.tvTimedReportTimerText = tvTimedReportTimerText;
    this.tvTimedReportTimerTextHebrew = tvTimedReportTimerTextHebrew;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the new hierarchy is not
   * added to it.
   */
  @NonNull
  public static ActivitySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly; inflateInternal inflates activity_situation and
   * returns the binding the library maps to that layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySituationBinding>inflateInternal(inflater, com.pelravio.R.layout.activity_situation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySituationBinding>inflateInternal(inflater, com.pelravio.R.layout.activity_situation, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_situation instead of inflating a new one.
   */
  public static ActivitySituationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySituationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for activity_situation, a subclass of this type,
    // so the cast holds for views of that layout.
    return (ActivitySituationBinding)bind(component, view, com.pelravio.R.layout.activity_situation);
  }
}
