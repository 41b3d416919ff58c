/*
 * Declares typed view fields for the fragment_setup_shake layout on the data binding base class.
 * These include a pager of the UnScrollableViewPager type and two nested bindings for included
 * calibration layouts. Instances come only from inflate or bind, which delegate to base-class
 * calls keyed by R.layout.fragment_setup_shake. Those calls produce the concrete binding and pass
 * every view to the protected constructor. Overloads that take an explicit component are
 * deprecated; the others pass DataBindingUtil's default component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelravio.R;
import com.pelravio.ui.view.widget.UnScrollableViewPager;

/**
 * Abstract, so callers receive the concrete subclass the base class resolves for this layout,
 * never an instance built with new.
 */
public abstract class FragmentSetupShakeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarShakeSettings;

  @NonNull
  public final ImageView btnToolbarBackShakeSettings;

  @NonNull
  public final TextView btnToolbarNextShakeSettings;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout fadeBackground;

  @NonNull
  public final ImageView ivCatIcon;

  /**
   * Typed as UnScrollableViewPager rather than a framework pager, so callers can use that class's
   * own members directly.
   */
  @NonNull
  public final UnScrollableViewPager pagerShakeIt;

  /**
   * The two calibration fields are bindings of included layouts, not views; their inner views are
   * reached through their own fields.
   */
  @NonNull
  public final ShakeCalibrationOneBinding shakeCalibrationOne;

  @NonNull
  public final ShakeCalibrationTwoBinding shakeCalibrationTwo;

  @NonNull
  public final SwitchCompat switchShakeIt;

  @NonNull
  public final Toolbar toolbarShakeSettings;

  @NonNull
  public final TextView tvFadeSubtitle;

  @NonNull
  public final TextView tvFadeTitle;

  @NonNull
  public final TextView tvToolbarTitleShakeSettings;

  /**
   * The component, root and _localFieldCount go to the base class first; each remaining argument
   * is then stored in the field with the matching name.
   */
  protected FragmentSetupShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarShakeSettings, ImageView btnToolbarBackShakeSettings,
      TextView btnToolbarNextShakeSettings, CoordinatorLayout coordinator,
      LinearLayout fadeBackground, ImageView ivCatIcon, UnScrollableViewPager pagerShakeIt,
      ShakeCalibrationOneBinding shakeCalibrationOne, ShakeCalibrationTwoBinding shakeCalibrationTwo,
      SwitchCompat switchShakeIt, Toolbar toolbarShakeSettings, TextView tvFadeSubtitle,
      TextView tvFadeTitle, TextView tvToolbarTitleShakeSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarShakeSettings = appBarShakeSettings;
    this.btnToolbarBackShakeSettings = btnToolbarBackShakeSettings;
    this.btnToolbarNextShakeSettings = btnToolbarNextShakeSettings;
    this.coordinator = coordinator;
    this.fadeBackground = fadeBackground;
    this.ivCatIcon = ivCatIcon;
    this.pagerShakeIt = pagerShakeIt;
    this.shakeCalibrationOne = shakeCalibrationOne;
    this.shakeCalibrationTwo = shakeCalibrationTwo;
    this.switchShakeIt = switchShakeIt;
    this.toolbarShakeSettings = toolbarShakeSettings;
    this.tvFadeSubtitle = tvFadeSubtitle;
    this.tvFadeTitle = tvFadeTitle;
    this.tvToolbarTitleShakeSettings = tvToolbarTitleShakeSettings;
  }

  @NonNull
  public static FragmentSetupShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this form behaves like the deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<FragmentSetupShakeBinding>inflateInternal(inflater, R.layout.fragment_setup_shake, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root is detached and its XML layout params are
    // not resolved against any container.
    return ViewDataBinding.<FragmentSetupShakeBinding>inflateInternal(inflater, R.layout.fragment_setup_shake, null, false, component);
  }

  public static FragmentSetupShakeBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupShakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.fragment_setup_shake; the cast assumes the
    // view came from that layout.
    return (FragmentSetupShakeBinding)bind(component, view, R.layout.fragment_setup_shake);
  }
}
