/*
 * Gives typed access to the fall_calibration layout: a relative layout, a sensitivity seek bar,
 * two linear layouts and a distance text view. No @Bindable variable is declared, so the seek bar
 * value and the text are read and written from code. Instances are built only through the static
 * inflate and bind methods, which hand the layout resource to ViewDataBinding.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public abstract class FallCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fallCalibrationRelLayParent;

  @NonNull
  public final AppCompatSeekBar seekbarSensitivity;

  @NonNull
  public final LinearLayout sensitivity;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final LinearLayout tvFallItHelp;

  protected FallCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fallCalibrationRelLayParent, AppCompatSeekBar seekbarSensitivity,
      LinearLayout sensitivity, TextView tvDistance, LinearLayout tvFallItHelp) {
    // The local field count sizes the base class's listener table for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fallCalibrationRelLayParent = fallCalibrationRelLayParent;
    this.seekbarSensitivity = seekbarSensitivity;
    this.sensitivity = sensitivity;
    this.tvDistance = tvDistance;
    this.tvFallItHelp = tvFallItHelp;
  }

  @NonNull
  public static FallCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FallCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FallCalibrationBinding>inflateInternal(inflater, R.layout.fall_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static FallCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root-level layout_ attributes are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FallCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FallCalibrationBinding>inflateInternal(inflater, R.layout.fall_calibration, null, false, component);
  }

  public static FallCalibrationBinding bind(@NonNull View view) {
    // Unlike inflate, the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FallCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build, which is what makes the cast
    // valid.
    return (FallCalibrationBinding)bind(component, view, R.layout.fall_calibration);
  }
}
