/*
 * Declares typed view fields for the fragment_setup_fall layout on top of the data binding base
 * class, which owns the root view and binding updates. Callers get an instance through inflate or
 * bind. Each path ends in a base-class call keyed by R.layout.fragment_setup_fall, which produces
 * the concrete instance and hands the views to the protected constructor. The overloads without a
 * component argument pass DataBindingUtil's default component; the ones that take a component are
 * deprecated.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Abstract, so instances are never created with new here; the base class's inflate and bind calls
 * return the concrete binding for this layout.
 */
public abstract class FragmentSetupFallBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarFallSettings;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout fadeBackground;

  /**
   * A nested binding for an included layout rather than a plain view, so the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final FallCalibrationBinding fallCalibration;

  @NonNull
  public final RelativeLayout fragmentSetupFallRelLayContent;

  @NonNull
  public final SwitchCompat switchFall;

  @NonNull
  public final Toolbar toolbarFallSettings;

  @NonNull
  public final TextView tvFadeSubtitle;

  @NonNull
  public final TextView tvFadeTitle;

  @NonNull
  public final TextView tvToolbarTitleFallSettings;

  /**
   * The binding component, root and _localFieldCount go unchanged to the base class, and each view
   * argument is stored in the field of the same name.
   */
  protected FragmentSetupFallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarFallSettings, ImageView closeButton, CoordinatorLayout coordinator,
      LinearLayout fadeBackground, FallCalibrationBinding fallCalibration,
      RelativeLayout fragmentSetupFallRelLayContent, SwitchCompat switchFall,
      Toolbar toolbarFallSettings, TextView tvFadeSubtitle, TextView tvFadeTitle,
      TextView tvToolbarTitleFallSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarFallSettings = appBarFallSettings;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.fadeBackground = fadeBackground;
    this.fallCalibration = fallCalibration;
    this.fragmentSetupFallRelLayContent = fragmentSetupFallRelLayContent;
    this.switchFall = switchFall;
    this.toolbarFallSettings = toolbarFallSettings;
    this.tvFadeSubtitle = tvFadeSubtitle;
    this.tvFadeTitle = tvFadeTitle;
    this.tvToolbarTitleFallSettings = tvToolbarTitleFallSettings;
  }

  @NonNull
  public static FragmentSetupFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so the non-deprecated and deprecated forms
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentSetupFallBinding>inflateInternal(inflater, R.layout.fragment_setup_fall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupFallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false always yields a detached root whose XML layout params are
    // not resolved against a container.
    return ViewDataBinding.<FragmentSetupFallBinding>inflateInternal(inflater, R.layout.fragment_setup_fall, null, false, component);
  }

  public static FragmentSetupFallBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupFallBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.fragment_setup_fall on view; the cast
    // assumes the view was inflated from that layout.
    return (FragmentSetupFallBinding)bind(component, view, R.layout.fragment_setup_fall);
  }
}
