/*
 * Holds the typed views of the newer settings layout and offers static entry points that inflate
 * it or bind an existing view through data binding. The class is abstract: a concrete binding
 * locates the views and passes them to the protected constructor, which stores each in a public
 * final field for callers to read or wire up. Every overload lacking a component argument passes
 * DataBindingUtil.getDefaultComponent() and ends in inflateInternal or the base bind with the
 * activity_settings_new layout id.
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

import com.pelravio.R;

public abstract class ActivitySettingsNewBinding extends ViewDataBinding {
  /**
   * Binding object of the included app bar layout; its child views are reached through it rather
   * than directly.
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
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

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
   * _localFieldCount goes to the base class as the number of observable fields the concrete
   * binding watches. The remaining arguments follow the alphabetical order of the fields and must
   * line up with them one to one, since each is assigned to the field of the same name.
   */
  protected ActivitySettingsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBasicBinding appBarInclude, Button deviceSupport,
      View divider1, View divider10, View divider2, View divider21, View divider3, View divider4,
      View divider5, View divider6, DrawerLayout drawer, LinearLayout fallDetection,
      RelativeLayout ivCatIcon, ImageView ivShake, RelativeLayout settingsOptions,
      LinearLayout shakeIt, SwitchCompat switchAggressiveNotificationAlert,
      SwitchCompat switchAutoVideoReport, SwitchCompat switchCcPassiveCalls,
      SwitchCompat switchControlView, SwitchCompat switchNotificationAlertEnableState,
      SwitchCompat switchNotificationAutoPlayMessagesEnableState, SwitchCompat switchTrialMode,
      SwitchCompat switchVolumenAlert, SwitchCompat switchWifiClassificationMode,
      TextView tvFallStatus, TextView tvShakeStatus, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.deviceSupport = deviceSupport;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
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
   * Delegates with the default component; attachToRoot decides whether the new tree is added to
   * root.
   */
  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings_new and returns the binding the data binding
    // runtime creates for that layout id, cast to this type.
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest overload: default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned view stands alone and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, null, false, component);
  }

  @NonNull
  public static ActivitySettingsNewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one set as an activity's content, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_settings_new; the base bind chooses the binding
    // type from that layout id.
    return (ActivitySettingsNewBinding)bind(component, view, R.layout.activity_settings_new);
  }
}
