/*
 * Declares the binding for shake_calibration_two, exposing a Button and two TextViews that a
 * subclass hands to the protected constructor. The inflate overloads delegate to the data binding
 * framework with layout id shake_calibration_two. bind attaches a binding to a view that already
 * exists.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public abstract class ShakeCalibrationTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelShakeTest;

  @NonNull
  public final TextView tvShakeSuccess;

  @NonNull
  public final TextView tvShakeYourDevice;

  /**
   * Subclasses must pass the button first, then the success text and the shake prompt, in the
   * order the fields are declared.
   */
  protected ShakeCalibrationTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelShakeTest, TextView tvShakeSuccess, TextView tvShakeYourDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelShakeTest = btnCancelShakeTest;
    this.tvShakeSuccess = tvShakeSuccess;
    this.tvShakeYourDevice = tvShakeYourDevice;
  }

  @NonNull
  public static ShakeCalibrationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShakeCalibrationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShakeCalibrationTwoBinding>inflateInternal(inflater, R.layout.shake_calibration_two, root, attachToRoot, component);
  }

  @NonNull
  public static ShakeCalibrationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShakeCalibrationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root is inflated on its own, without a parent.
    return ViewDataBinding.<ShakeCalibrationTwoBinding>inflateInternal(inflater, R.layout.shake_calibration_two, null, false, component);
  }

  public static ShakeCalibrationTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShakeCalibrationTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from shake_calibration_two; the cast narrows the
    // framework's result.
    return (ShakeCalibrationTwoBinding)bind(component, view, R.layout.shake_calibration_two);
  }
}
