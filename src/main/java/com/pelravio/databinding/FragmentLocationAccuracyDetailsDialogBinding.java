/*
 * Holds the views of the location accuracy dialog: three image buttons, a map, its wrapper layout,
 * a list and a report-id text. It also holds one bindable Report variable. Subclasses implement
 * setReport; getReport returns whatever mReport holds. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_location_accuracy_details_dialog, and every bind overload
 * reaches the base class's static bind with that layout id. Overloads without a component use
 * DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.ui.view.widget.MapWrapperLayout;

public abstract class FragmentLocationAccuracyDetailsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCenterLocation;

  @NonNull
  public final ImageView btnCenterLocationReport;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapWrapperLayout mapWrapper;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView reportId;

  @Bindable
  protected Report mReport;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes to the base class as
   * the number of observable fields it tracks.
   */
  protected FragmentLocationAccuracyDetailsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCenterLocation, ImageView btnCenterLocationReport,
      ImageView btnMapType, MapView map, MapWrapperLayout mapWrapper, RecyclerView recycler,
      TextView reportId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterLocation = btnCenterLocation;
    this.btnCenterLocationReport = btnCenterLocationReport;
    this.btnMapType = btnMapType;
    this.map = map;
    this.mapWrapper = mapWrapper;
    this.recycler = recycler;
    this.reportId = reportId;
  }

  /**
   * Each subclass decides how storing the report updates the bound views.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns the last report stored in mReport, or null if none has been set.
    return mReport;
  }

  @NonNull
  public static FragmentLocationAccuracyDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationAccuracyDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the parent and attach flag through to inflateInternal, and the result is typed to
    // this class.
    return ViewDataBinding.<FragmentLocationAccuracyDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_location_accuracy_details_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationAccuracyDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationAccuracyDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that has no parent layout
    // params.
    return ViewDataBinding.<FragmentLocationAccuracyDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_location_accuracy_details_dialog, null, false, component);
  }

  public static FragmentLocationAccuracyDetailsDialogBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationAccuracyDetailsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and its result is cast to this type.
    return (FragmentLocationAccuracyDetailsDialogBinding)bind(component, view, R.layout.fragment_location_accuracy_details_dialog);
  }
}
