/*
 * Abstract data-binding base for the optimization_main layout, which holds two ExpandableLayout
 * sections with matching expand and recommendation text views, plus two further text views. It
 * declares no bindable variables. The constructor stores each view handed over by the concrete
 * subclass, and the static factories either inflate the layout through inflateInternal or wrap an
 * existing view through the base bind. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the versions that take one.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class OptimizationMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceSpecificOptimizationExpand;

  @NonNull
  public final TextView deviceSpecificRecommendations;

  /**
   * This class only holds the reference; expanding and collapsing are driven from outside it.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutDeviceSpecific;

  @NonNull
  public final ExpandableLayout expandableLayoutGeneral;

  @NonNull
  public final TextView generalOptimizationExpand;

  @NonNull
  public final TextView generalRecommendations;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView whiteListAutoStart;

  /**
   * The eight views arrive by position from the subclass's super call. Reordering parameters of
   * the same type still compiles but silently binds the wrong views.
   */
  protected OptimizationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceSpecificOptimizationExpand, TextView deviceSpecificRecommendations,
      ExpandableLayout expandableLayoutDeviceSpecific, ExpandableLayout expandableLayoutGeneral,
      TextView generalOptimizationExpand, TextView generalRecommendations, TextView textView3,
      TextView whiteListAutoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSpecificOptimizationExpand = deviceSpecificOptimizationExpand;
    this.deviceSpecificRecommendations = deviceSpecificRecommendations;
    this.expandableLayoutDeviceSpecific = expandableLayoutDeviceSpecific;
    this.expandableLayoutGeneral = expandableLayoutGeneral;
    this.generalOptimizationExpand = generalOptimizationExpand;
    this.generalRecommendations = generalRecommendations;
    this.textView3 = textView3;
    this.whiteListAutoStart = whiteListAutoStart;
  }

  @NonNull
  public static OptimizationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; root must be non-null for that to
    // happen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptimizationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptimizationMainBinding>inflateInternal(inflater, R.layout.optimization_main, root, attachToRoot, component);
  }

  @NonNull
  public static OptimizationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptimizationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<OptimizationMainBinding>inflateInternal(inflater, R.layout.optimization_main, null, false, component);
  }

  public static OptimizationMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptimizationMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from optimization_main.
    return (OptimizationMainBinding)bind(component, view, R.layout.optimization_main);
  }
}
