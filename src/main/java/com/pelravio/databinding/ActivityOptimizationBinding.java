/*
 * Gives typed access to the optimization activity layout: a drawer plus two included layouts, the
 * app bar and the optimization main content, each exposed as its own binding. Every inflate and
 * bind overload ends in the Data Binding library with R.layout.activity_optimization. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.R;

public abstract class ActivityOptimizationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final OptimizationMainBinding optimizationMain;

  protected ActivityOptimizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBasicBinding appBarInclude, DrawerLayout drawer, OptimizationMainBinding optimizationMain) {
    // _localFieldCount tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.drawer = drawer;
    this.optimizationMain = optimizationMain;
  }

  @NonNull
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true. Root must be non-null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOptimizationBinding>inflateInternal(inflater, R.layout.activity_optimization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<ActivityOptimizationBinding>inflateInternal(inflater, R.layout.activity_optimization, null, false, component);
  }

  @NonNull
  public static ActivityOptimizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptimizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Deprecated form that accepts an explicit binding component; the result is cast to this
    // binding type.
    return (ActivityOptimizationBinding)bind(component, view, R.layout.activity_optimization);
  }
}
