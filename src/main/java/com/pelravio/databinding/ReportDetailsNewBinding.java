/*
 * Declares the data-binding holder for the report_details_new layout, driven by a single
 * DisplayReport variable. It keeps one final field for each view with an ID and leaves setReport
 * to a subclass, which must supply how a DisplayReport reaches the views. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with R.layout.report_details_new.
 * The deprecated overloads do the work, and the others only add DataBindingUtil's default
 * component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.display.DisplayReport;
import com.pelravio.ui.view.widget.DropDownEditText;

public abstract class ReportDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final DropDownEditText ddCategory;

  @NonNull
  public final DropDownEditText ddSubCategory;

  @NonNull
  public final ImageButton ibCall;

  @NonNull
  public final ImageButton ibNavigate;

  @NonNull
  public final ImageView ibStatus;

  @NonNull
  public final ImageView ivCatIcon;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutReporterInfo;

  @NonNull
  public final LinearLayout layoutStatusTime;

  @NonNull
  public final RelativeLayout layoutSubcategory;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReporterLocation;

  @NonNull
  public final TextView tvReporterName;

  @NonNull
  public final TextView tvReporterPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the last DisplayReport passed to setReport. It is null until one is set, and getReport
   * returns it as is.
   */
  @Bindable
  protected DisplayReport mReport;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * objects the base class tracks for change events.
   */
  protected ReportDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownEditText ddCategory, DropDownEditText ddSubCategory, ImageButton ibCall,
      ImageButton ibNavigate, ImageView ibStatus, ImageView ivCatIcon, LinearLayout layoutAddress,
      RelativeLayout layoutCategory, LinearLayout layoutReporterInfo, LinearLayout layoutStatusTime,
      RelativeLayout layoutSubcategory, TextView tvDistance, TextView tvReportTime,
      TextView tvReporterLocation, TextView tvReporterName, TextView tvReporterPhone,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ddCategory = ddCategory;
    this.ddSubCategory = ddSubCategory;
    this.ibCall = ibCall;
    this.ibNavigate = ibNavigate;
    this.ibStatus = ibStatus;
    this.ivCatIcon = ivCatIcon;
    this.layoutAddress = layoutAddress;
    this.layoutCategory = layoutCategory;
    this.layoutReporterInfo = layoutReporterInfo;
    this.layoutStatusTime = layoutStatusTime;
    this.layoutSubcategory = layoutSubcategory;
    this.tvDistance = tvDistance;
    this.tvReportTime = tvReportTime;
    this.tvReporterLocation = tvReporterLocation;
    this.tvReporterName = tvReporterName;
    this.tvReporterPhone = tvReporterPhone;
    this.tvStatus = tvStatus;
  }

  /**
   * Subclasses decide how a DisplayReport is observed and which views it updates.
   */
  public abstract void setReport(@Nullable DisplayReport report);

  @Nullable
  public DisplayReport getReport() {
    return mReport;
  }

  @NonNull
  public static ReportDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.report_details_new into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ReportDetailsNewBinding>inflateInternal(inflater, R.layout.report_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the returned root.
    return ViewDataBinding.<ReportDetailsNewBinding>inflateInternal(inflater, R.layout.report_details_new, null, false, component);
  }

  @NonNull
  public static ReportDetailsNewBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating; the view must be the root of a
    // report_details_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for R.layout.report_details_new; the cast holds
    // only for a view from that layout.
    return (ReportDetailsNewBinding)bind(component, view, R.layout.report_details_new);
  }
}
