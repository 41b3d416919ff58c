/*
 * Holds the views of the manual location update dialog: four image buttons including crosshairs, a
 * map and its wrapper, a report-id text and an update-location text. It also holds one bindable
 * Report variable. setReport is left to a subclass, and getReport returns the stored mReport. The
 * inflate overloads end in inflateInternal with R.layout.fragment_manual_location_update_dialog,
 * and the bind overloads end in the base class's static bind with that layout id. The default
 * component is used whenever a caller gives none.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.ui.view.widget.MapWrapperLayout;

public abstract class FragmentManualLocationUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCenterLocation;

  @NonNull
  public final ImageView btnCenterLocationReport;

  @NonNull
  public final ImageView btnCrossHairs;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapWrapperLayout mapWrapper;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final TextView updateLocation;

  @Bindable
  protected Report mReport;

  /**
   * Takes views the subclass already looked up. _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected FragmentManualLocationUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCenterLocation, ImageView btnCenterLocationReport,
      ImageView btnCrossHairs, ImageView btnMapType, MapView map, MapWrapperLayout mapWrapper,
      TextView reportId, TextView updateLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterLocation = btnCenterLocation;
    this.btnCenterLocationReport = btnCenterLocationReport;
    this.btnCrossHairs = btnCrossHairs;
    this.btnMapType = btnMapType;
    this.map = map;
    this.mapWrapper = mapWrapper;
    this.reportId = reportId;
    this.updateLocation = updateLocation;
  }

  /**
   * The subclass implements storing the report and scheduling the view update.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns the report last set through setReport, or null if none has been set.
    return mReport;
  }

  @NonNull
  public static FragmentManualLocationUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualLocationUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values reach inflateInternal unchanged.
    return ViewDataBinding.<FragmentManualLocationUpdateDialogBinding>inflateInternal(inflater, R.layout.fragment_manual_location_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualLocationUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualLocationUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view stays detached.
    return ViewDataBinding.<FragmentManualLocationUpdateDialogBinding>inflateInternal(inflater, R.layout.fragment_manual_location_update_dialog, null, false, component);
  }

  public static FragmentManualLocationUpdateDialogBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualLocationUpdateDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and its result is cast to this type.
    return (FragmentManualLocationUpdateDialogBinding)bind(component, view, R.layout.fragment_manual_location_update_dialog);
  }
}
