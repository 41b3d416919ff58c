/*
 * Declares the data-binding holder for the report_details layout: one final field for each view
 * with an ID, plus two bindable slots, a User and a Report. Subclasses must supply the setters for
 * those slots. ReportDetailsBindingImpl below supplies them and pushes report data into the views.
 * Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.report_details. The deprecated overloads do the work, and the others only add
 * DataBindingUtil's default component.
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
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;
import com.pelravio.ui.view.widget.DropDownEditText;

public abstract class ReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DropDownEditText ddCategory;

  @NonNull
  public final DropDownEditText ddStatus;

  @NonNull
  public final DropDownEditText ddSubCategory;

  @NonNull
  public final ImageButton ibCall;

  @NonNull
  public final ImageButton ibNavigate;

  @NonNull
  public final ImageView ibStatus;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutReporterInfo;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStatusTime;

  @NonNull
  public final RelativeLayout layoutSubcategory;

  @NonNull
  public final ImageView locationSignalStrength;

  @NonNull
  public final LinearLayout reportDetails;

  @NonNull
  public final TextView reportPlaceDesc;

  @NonNull
  public final TextView reportPlaceName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvReportLocation;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReporterName;

  @NonNull
  public final TextView tvReporterPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the last value passed to setUser. It is null until one is set, and getUser returns it as
   * is.
   */
  @Bindable
  protected User mUser;

  /**
   * Holds the last report passed to setReport, which getReport returns. It is null until a report
   * is set.
   */
  @Bindable
  protected Report mReport;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * objects the base class tracks for change events.
   */
  protected ReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownEditText ddCategory, DropDownEditText ddStatus, DropDownEditText ddSubCategory,
      ImageButton ibCall, ImageButton ibNavigate, ImageView ibStatus, LinearLayout layoutAddress,
      RelativeLayout layoutCategory, LinearLayout layoutReporterInfo, RelativeLayout layoutStatus,
      LinearLayout layoutStatusTime, RelativeLayout layoutSubcategory,
      ImageView locationSignalStrength, LinearLayout reportDetails, TextView reportPlaceDesc,
      TextView reportPlaceName, TextView tvDistance, TextView tvReportLocation,
      TextView tvReportTime, TextView tvReporterName, TextView tvReporterPhone,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ddCategory = ddCategory;
    this.ddStatus = ddStatus;
    this.ddSubCategory = ddSubCategory;
    this.ibCall = ibCall;
    this.ibNavigate = ibNavigate;
    this.ibStatus = ibStatus;
    this.layoutAddress = layoutAddress;
    this.layoutCategory = layoutCategory;
    this.layoutReporterInfo = layoutReporterInfo;
    this.layoutStatus = layoutStatus;
    this.layoutStatusTime = layoutStatusTime;
    this.layoutSubcategory = layoutSubcategory;
    this.locationSignalStrength = locationSignalStrength;
    this.reportDetails = reportDetails;
    this.reportPlaceDesc = reportPlaceDesc;
    this.reportPlaceName = reportPlaceName;
    this.tvDistance = tvDistance;
    this.tvReportLocation = tvReportLocation;
    this.tvReportTime = tvReportTime;
    this.tvReporterName = tvReporterName;
    this.tvReporterPhone = tvReporterPhone;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass decides whether setting the user schedules a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * The implementation below starts observing the new report and schedules a rebind.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  @NonNull
  public static ReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.report_details into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ReportDetailsBinding>inflateInternal(inflater, R.layout.report_details, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ReportDetailsBinding>inflateInternal(inflater, R.layout.report_details, null, false, component);
  }

  @NonNull
  public static ReportDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one. The view must be the
    // root of a report_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for R.layout.report_details; the cast holds only
    // when the view came from that layout.
    return (ReportDetailsBinding)bind(component, view, R.layout.report_details);
  }
}
