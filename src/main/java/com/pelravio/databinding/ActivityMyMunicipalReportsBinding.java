/*
 * Gives typed access to the views of R.layout.activity_my_municipal_reports: a coordinator, a
 * drawer, a floating action button from the com.github.clans.fab library and a RecyclerView of
 * reports. Every static inflate and bind call ends in a ViewDataBinding helper. That helper builds
 * a concrete subclass instance and fills these final fields through the protected constructor, so
 * callers never construct the binding directly.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.pelravio.R;

/**
 * Binding for activity_my_municipal_reports: the drawer, its list of reports and the add
 * button.
 */
public abstract class ActivityMyMunicipalReportsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvMyMunicipalReports;

  /**
   * A concrete subclass calls this once the views are found, and each view is stored a single time
   * in a final field, so it cannot change afterwards.
   */
  protected ActivityMyMunicipalReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, DrawerLayout drawer, FloatingActionButton fab, RecyclerView rvMyMunicipalReports) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.fab = fab;
    this.rvMyMunicipalReports = rvMyMunicipalReports;
  }

  @NonNull
  public static ActivityMyMunicipalReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMunicipalReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityMyMunicipalReportsBinding>inflateInternal(inflater, R.layout.activity_my_municipal_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMunicipalReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMunicipalReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the views come back detached and without layout parameters
    // from any parent.
    return ViewDataBinding.<ActivityMyMunicipalReportsBinding>inflateInternal(inflater, R.layout.activity_my_municipal_reports, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMyMunicipalReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMunicipalReportsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyMunicipalReportsBinding)bind(component, view, R.layout.activity_my_municipal_reports);
  }
}
