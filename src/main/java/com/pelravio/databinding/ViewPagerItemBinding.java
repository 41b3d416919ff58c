/*
 * Exposes the report card's views as final fields and holds the report variable. Every static
 * inflate and bind overload resolves to the binding class for view_pager_item, which supplies the
 * views to the constructor.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.Report;

/**
 * Binding for view_pager_item, one report card of the situation screen.
 */
public abstract class ViewPagerItemBinding extends ViewDataBinding {
  /**
   * The nine view fields are set once at construction, one per view id in the layout.
   */
  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final ImageButton infoWindowNavigate;

  @NonNull
  public final ImageButton infoWindowPhone;

  @NonNull
  public final Button navigateButton;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvReportId;

  @NonNull
  public final TextView tvReportStatusText;

  @NonNull
  public final TextView tvReporterName;

  @NonNull
  public final TextView tvReporterName2;

  /**
   * Written by the implementation's setReport; it may be null, which getReport returns as is.
   */
  @Bindable
  protected Report mReport;

  /**
   * The parameter order differs from the implementation's slot order (navigate is slot 8 but comes
   * before phone, slot 7), so a new view must be added consistently in both places.
   */
  protected ViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCardView, ImageButton infoWindowNavigate, ImageButton infoWindowPhone, Button navigateButton, TextView tvDistance, TextView tvReportId, TextView tvReportStatusText, TextView tvReporterName, TextView tvReporterName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCardView = containerCardView;
    this.infoWindowNavigate = infoWindowNavigate;
    this.infoWindowPhone = infoWindowPhone;
    this.navigateButton = navigateButton;
    this.tvDistance = tvDistance;
    this.tvReportId = tvReportId;
    this.tvReportStatusText = tvReportStatusText;
    this.tvReporterName = tvReporterName;
    this.tvReporterName2 = tvReporterName2;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component, as the deprecated overload would with it given
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPagerItemBinding>inflateInternal(inflater, R.layout.view_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated card is returned unattached and takes no layout params from a
    // parent.
    return ViewDataBinding.<ViewPagerItemBinding>inflateInternal(inflater, R.layout.view_pager_item, null, false, component);
  }

  public static ViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of view_pager_item for this cast to hold.
    return (ViewPagerItemBinding)bind(component, view, R.layout.view_pager_item);
  }
}
