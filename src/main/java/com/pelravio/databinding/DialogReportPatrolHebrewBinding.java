/*
 * Gives typed access to the views of the dialog_report_patrol_hebrew layout. These are an included
 * app bar, several containers, call and navigate images, a MapView, and text views for the report,
 * the place, the reporter, the distance and the accept, decline and observe actions. Instances
 * come from the static inflate and bind methods, which pass this layout resource to
 * ViewDataBinding. The protected constructor only stores each view. No @Bindable variable is
 * declared, so the calling code must push all content into these views itself.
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

public abstract class DialogReportPatrolHebrewBinding extends ViewDataBinding {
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

  protected DialogReportPatrolHebrewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBasicBinding appBarInclude, LinearLayout containerDescription,
      LinearLayout containerPlaces, LinearLayout coordinator, ImageView ibCall, ImageView ibCall2,
      ImageView ibNavigate, MapView ivMap, TextView reportID, TextView reportPlaceDesc,
      TextView reportPlaceName, LinearLayout timeContainer, TextView tvAccept, TextView tvDecline,
      TextView tvDistance, TextView tvObserve, TextView tvReportLocation, TextView tvReporterName,
      TextView tvReporterName2, TextView tvReporterPhone, TextView tvReporterPhone2Value) {
    // The local field count sizes the base class's table of listeners for observable fields.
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
  public static DialogReportPatrolHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportPatrolHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated view. attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<DialogReportPatrolHebrewBinding>inflateInternal(inflater, R.layout.dialog_report_patrol_hebrew, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportPatrolHebrewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
    // so they are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportPatrolHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportPatrolHebrewBinding>inflateInternal(inflater, R.layout.dialog_report_patrol_hebrew, null, false, component);
  }

  public static DialogReportPatrolHebrewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; unlike the inflate methods, the result is
    // not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportPatrolHebrewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class build the binding type for this exact layout,
    // which the cast relies on.
    return (DialogReportPatrolHebrewBinding)bind(component, view, R.layout.dialog_report_patrol_hebrew);
  }
}
