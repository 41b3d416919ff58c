/*
 * Declares the binding for shake_calibration_one. It holds public references to the layout's
 * LinearLayout groups, two AppCompatSeekBars and two TextViews, which a subclass fills in through
 * the protected constructor. The static inflate and bind calls go through the data binding
 * framework, which picks the concrete class for the layout id, so callers never construct one
 * directly. This class declares no bindable variables, so it only offers typed view access.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public abstract class ShakeCalibrationOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout numberOfShakes;

  @NonNull
  public final AppCompatSeekBar seekbarNumberOfShakes;

  @NonNull
  public final AppCompatSeekBar seekbarSensitivity;

  @NonNull
  public final LinearLayout sensitivity;

  @NonNull
  public final TextView tvNumberOfShakes;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final LinearLayout tvShakeItHelp;

  @NonNull
  public final LinearLayout tvShakeItTest;

  protected ShakeCalibrationOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttons, LinearLayout numberOfShakes,
      AppCompatSeekBar seekbarNumberOfShakes, AppCompatSeekBar seekbarSensitivity,
      LinearLayout sensitivity, TextView tvNumberOfShakes, TextView tvSensitivity,
      LinearLayout tvShakeItHelp, LinearLayout tvShakeItTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.numberOfShakes = numberOfShakes;
    this.seekbarNumberOfShakes = seekbarNumberOfShakes;
    this.seekbarSensitivity = seekbarSensitivity;
    this.sensitivity = sensitivity;
    this.tvNumberOfShakes = tvNumberOfShakes;
    this.tvSensitivity = tvSensitivity;
    this.tvShakeItHelp = tvShakeItHelp;
    this.tvShakeItTest = tvShakeItTest;
  }

  @NonNull
  public static ShakeCalibrationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShakeCalibrationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes the layout id to DataBindingUtil, which inflates the layout, honours
    // attachToRoot, and returns the matching binding.
    return ViewDataBinding.<ShakeCalibrationOneBinding>inflateInternal(inflater, R.layout.shake_calibration_one, root, attachToRoot, component);
  }

  @NonNull
  public static ShakeCalibrationOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShakeCalibrationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return ViewDataBinding.<ShakeCalibrationOneBinding>inflateInternal(inflater, R.layout.shake_calibration_one, null, false, component);
  }

  /**
   * Works on a view already inflated from shake_calibration_one, including one that was inflated
   * without this class.
   */
  public static ShakeCalibrationOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShakeCalibrationOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework returns a ViewDataBinding, so the cast narrows it to this type.
    return (ShakeCalibrationOneBinding)bind(component, view, R.layout.shake_calibration_one);
  }
}
