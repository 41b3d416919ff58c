/*
 * Holds typed references to ten views of the map layout, including the map wrapper, the card
 * around it and a row of image buttons. The constructor assigns each final field once. The static
 * inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with the map layout
 * resource, and fill in DataBindingUtil's default component when the caller passes none.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.ui.view.widget.MapWrapperLayout;

public abstract class MapBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCenterLocation;

  @NonNull
  public final ImageView btnCenterLocationReport;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnMapRoute;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final MapWrapperLayout mapWrapper;

  @NonNull
  public final LinearLayout reportMap;

  @NonNull
  public final TextView tvMapTitle;

  /**
   * Five ImageView parameters come one after another, so their order must match the field names;
   * swapping two would still compile.
   */
  protected MapBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCenterLocation, ImageView btnCenterLocationReport, ImageView btnFullScreen,
      ImageView btnMapRoute, ImageView btnMapType, LinearLayout containerButtons, CardView cvMap,
      MapWrapperLayout mapWrapper, LinearLayout reportMap, TextView tvMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterLocation = btnCenterLocation;
    this.btnCenterLocationReport = btnCenterLocationReport;
    this.btnFullScreen = btnFullScreen;
    this.btnMapRoute = btnMapRoute;
    this.btnMapType = btnMapType;
    this.containerButtons = containerButtons;
    this.cvMap = cvMap;
    this.mapWrapper = mapWrapper;
    this.reportMap = reportMap;
    this.tvMapTitle = tvMapTitle;
  }

  @NonNull
  public static MapBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument supplies layout parameters and, when attachToRoot is true, becomes the
    // parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapBindingBinding>inflateInternal(inflater, R.layout.map_binding, root, attachToRoot, component);
  }

  @NonNull
  public static MapBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout_ attributes are not turned into layout parameters;
    // the caller sets them when it adds the view.
    return ViewDataBinding.<MapBindingBinding>inflateInternal(inflater, R.layout.map_binding, null, false, component);
  }

  public static MapBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view already inflated from the map layout; the cast gives back this type.
    return (MapBindingBinding)bind(component, view, R.layout.map_binding);
  }
}
