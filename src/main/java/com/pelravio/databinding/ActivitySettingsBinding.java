/*
 * Declares the typed view fields of the settings layout and the static entry points that inflate
 * or bind it through data binding. The class is abstract: a concrete binding passes the already
 * located views to the constructor, which stores each in a public final field. inflateInternal and
 * bind pick that concrete binding from the layout id. Each overload without a component argument
 * falls back to DataBindingUtil.getDefaultComponent().
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Binding object of the included app bar layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout fallDetection;

  @NonNull
  public final ImageView ivCatIcon;

  @NonNull
  public final ImageView ivFall;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final LinearLayout shakeIt;

  @NonNull
  public final Switch switchAggressiveNotificationAlert;

  @NonNull
  public final Switch switchCcPassiveCalls;

  @NonNull
  public final Switch switchSmsMode;

  @NonNull
  public final Switch switchTrialMode;

  @NonNull
  public final TextView tvFallStatus;

  @NonNull
  public final TextView tvShakeStatus;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding watches.
   * Views arrive in the same alphabetical order the fields are declared in.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBasicBinding appBarInclude, CoordinatorLayout coordinator, View divider1,
      View divider10, View divider2, View divider3, View divider5, DrawerLayout drawer,
      LinearLayout fallDetection, ImageView ivCatIcon, ImageView ivFall, ImageView ivShake,
      LinearLayout shakeIt, Switch switchAggressiveNotificationAlert, Switch switchCcPassiveCalls,
      Switch switchSmsMode, Switch switchTrialMode, TextView tvFallStatus, TextView tvShakeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.coordinator = coordinator;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.drawer = drawer;
    this.fallDetection = fallDetection;
    this.ivCatIcon = ivCatIcon;
    this.ivFall = ivFall;
    this.ivShake = ivShake;
    this.shakeIt = shakeIt;
    this.switchAggressiveNotificationAlert = switchAggressiveNotificationAlert;
    this.switchCcPassiveCalls = switchCcPassiveCalls;
    this.switchSmsMode = switchSmsMode;
    this.switchTrialMode = switchTrialMode;
    this.tvFallStatus = tvFallStatus;
    this.tvShakeStatus = tvShakeStatus;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings and returns the binding the data binding runtime
    // creates for that layout id, cast to this type.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned view is not attached to anything.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    // For a view that is already inflated; only the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_settings; a view of another layout
    // yields a binding of another type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
