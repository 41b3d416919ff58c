/*
 * Declares the data-binding base for the dialog_report_patrol layout. The layout combines an
 * included app bar, a MapView, call and navigate icons, and accept, decline and observe texts. It
 * also holds reporter, place, distance and location texts in several LinearLayout containers. The
 * constructor sets the public final fields once, and every static inflate and bind overload ends
 * in a ViewDataBinding helper called with this layout's ID, which creates the concrete binding.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and those
 * that take one are marked deprecated.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.pelravio.R;

public abstract class DialogReportPatrolBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding object rather than a view, so that layout's children
   * are reached through it.
   */
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  @NonNull
  public final LinearLayout containerDescription;

  @NonNull
  public final LinearLayout containerPlaces;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final ImageView ibCall;

  @NonNull
  public final ImageView ibCall2;

  @NonNull
  public final ImageView ibNavigate;

  @NonNull
  public final MapView ivMap;

  @NonNull
  public final TextView reportID;

  @NonNull
  public final TextView reportPlaceDesc;

  @NonNull
  public final TextView reportPlaceName;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvObserve;

  @NonNull
  public final TextView tvReportLocation;

  @NonNull
  public final TextView tvReporterName;

  @NonNull
  public final TextView tvReporterName2;

  @NonNull
  public final TextView tvReporterPhone;

  @NonNull
  public final TextView tvReporterPhone2Value;

  /**
   * Arguments follow the field order. The subclass passes views it has already resolved, and the
   * field count goes unchanged to ViewDataBinding.
   */
  protected DialogReportPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBasicBinding appBarInclude, LinearLayout containerDescription,
      LinearLayout containerPlaces, LinearLayout coordinator, ImageView ibCall, ImageView ibCall2,
      ImageView ibNavigate, MapView ivMap, TextView reportID, TextView reportPlaceDesc,
      TextView reportPlaceName, LinearLayout timeContainer, TextView tvAccept, TextView tvDecline,
      TextView tvDistance, TextView tvObserve, TextView tvReportLocation, TextView tvReporterName,
      TextView tvReporterName2, TextView tvReporterPhone, TextView tvReporterPhone2Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.containerDescription = containerDescription;
    this.containerPlaces = containerPlaces;
    this.coordinator = coordinator;
    this.ibCall = ibCall;
    this.ibCall2 = ibCall2;
    this.ibNavigate = ibNavigate;
    this.ivMap = ivMap;
    this.reportID = reportID;
    this.reportPlaceDesc = reportPlaceDesc;
    this.reportPlaceName = reportPlaceName;
    this.timeContainer = timeContainer;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvDistance = tvDistance;
    this.tvObserve = tvObserve;
    this.tvReportLocation = tvReportLocation;
    this.tvReporterName = tvReporterName;
    this.tvReporterName2 = tvReporterName2;
    this.tvReporterPhone = tvReporterPhone;
    this.tvReporterPhone2Value = tvReporterPhone2Value;
  }

  @NonNull
  public static DialogReportPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers of this form need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and may be null. With true, the
    // inflated view is added to root.
    return ViewDataBinding.<DialogReportPatrolBinding>inflateInternal(inflater, R.layout.dialog_report_patrol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout params.
    return ViewDataBinding.<DialogReportPatrolBinding>inflateInternal(inflater, R.layout.dialog_report_patrol, null, false, component);
  }

  public static DialogReportPatrolBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportPatrolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view, and the untyped result
    // is cast back to this class.
    return (DialogReportPatrolBinding)bind(component, view, R.layout.dialog_report_patrol);
  }
}
