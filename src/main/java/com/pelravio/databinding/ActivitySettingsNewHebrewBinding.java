/*
 * Holds typed references to the views of the activity_settings_new_hebrew layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each inflate
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and passes
 * it to its deprecated twin, which calls the library's inflateInternal with this layout's resource
 * id. The two bind overloads work the same way through ViewDataBinding.bind. The class is
 * abstract, so the factories return a concrete subclass chosen by the data binding library. The
 * constructor copies the views it is given into public final fields after the base class records
 * the root.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivitySettingsNewHebrewBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  @NonNull
  public final Button deviceSupport;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider65;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout fallDetection;

  @NonNull
  public final RelativeLayout ivCatIcon;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final RelativeLayout settingsOptions;

  @NonNull
  public final LinearLayout shakeIt;

  @NonNull
  public final SwitchCompat switchAggressiveNotificationAlert;

  @NonNull
  public final SwitchCompat switchAutoVideoReport;

  @NonNull
  public final SwitchCompat switchCcPassiveCalls;

  @NonNull
  public final SwitchCompat switchControlView;

  @NonNull
  public final SwitchCompat switchNotificationAlertEnableState;

  @NonNull
  public final SwitchCompat switchNotificationAutoPlayMessagesEnableState;

  @NonNull
  public final SwitchCompat switchTrialMode;

  @NonNull
  public final SwitchCompat switchVolumenAlert;

  @NonNull
  public final SwitchCompat switchWifiClassificationMode;

  @NonNull
  public final TextView tvFallStatus;

  @NonNull
  public final TextView tvShakeStatus;

  @NonNull
  public final TextView versionName;

  /**
   * Expects each view argument to be already looked up from the inflated layout; the fields are
   * final, so these references stay fixed for the life of the binding.
   */
  protected ActivitySettingsNewHebrewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBasicBinding appBarInclude, Button deviceSupport, View divider1, View divider10,
      View divider2, View divider21, View divider23, View divider3, View divider4, View divider65,
      DrawerLayout drawer, LinearLayout fallDetection, RelativeLayout ivCatIcon, ImageView ivShake,
      RelativeLayout settingsOptions, LinearLayout shakeIt,
      SwitchCompat switchAggressiveNotificationAlert, SwitchCompat switchAutoVideoReport,
      SwitchCompat switchCcPassiveCalls, SwitchCompat switchControlView,
      SwitchCompat switchNotificationAlertEnableState,
      SwitchCompat switchNotificationAutoPlayMessagesEnableState, SwitchCompat switchTrialMode,
      SwitchCompat switchVolumenAlert, SwitchCompat switchWifiClassificationMode, TextView tvFallStatus,
      TextView tvShakeStatus, TextView versionName) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // supplies that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.deviceSupport = deviceSupport;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.divider23 = divider23;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider65 = divider65;
    this.drawer = drawer;
    this.fallDetection = fallDetection;
    this.ivCatIcon = ivCatIcon;
    this.ivShake = ivShake;
    this.settingsOptions = settingsOptions;
    this.shakeIt = shakeIt;
    this.switchAggressiveNotificationAlert = switchAggressiveNotificationAlert;
    this.switchAutoVideoReport = switchAutoVideoReport;
    this.switchCcPassiveCalls = switchCcPassiveCalls;
    this.switchControlView = switchControlView;
    this.switchNotificationAlertEnableState = switchNotificationAlertEnableState;
    this.switchNotificationAutoPlayMessagesEnableState = switchNotificationAutoPlayMessagesEnableState;
    this.switchTrialMode = switchTrialMode;
    this.switchVolumenAlert = switchVolumenAlert;
    this.switchWifiClassificationMode = switchWifiClassificationMode;
    this.tvFallStatus = tvFallStatus;
    this.tvShakeStatus = tvShakeStatus;
    this.versionName = versionName;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the new view, but the view
   * is not added to it.
   */
  @NonNull
  public static ActivitySettingsNewHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly; inflateInternal inflates activity_settings_new_hebrew
   * and returns the binding the library creates for that layout, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsNewHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsNewHebrewBinding>inflateInternal(inflater, com.pelravio.R.layout.activity_settings_new_hebrew, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root view itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySettingsNewHebrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the returned root has no layout parameters from any container.
    return ViewDataBinding.<ActivitySettingsNewHebrewBinding>inflateInternal(inflater, com.pelravio.R.layout.activity_settings_new_hebrew, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_settings_new_hebrew, such as one set by
   * setContentView, instead of creating a new hierarchy.
   */
  public static ActivitySettingsNewHebrewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsNewHebrewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id; the cast relies on
    // that lookup yielding this type for activity_settings_new_hebrew views.
    return (ActivitySettingsNewHebrewBinding)bind(component, view, com.pelravio.R.layout.activity_settings_new_hebrew);
  }
}
