/*
 * Declares the data-binding holder for the basic app bar layout, exposing its AppBarLayout and the
 * included toolbar's own binding. Every factory resolves to ViewDataBinding's inflateInternal or
 * bind with the app_bar_basic layout id. The overloads without a component fill it from
 * DataBindingUtil's default component, and the deprecated ones accept one explicitly.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelravio.R;

public abstract class AppBarBasicBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBarInclude;

  /**
   * Included layouts surface as their own binding objects, so toolbar views are reached through
   * toolbarInclude rather than as fields here.
   */
  @NonNull public final ToolbarBinding toolbarInclude;

  protected AppBarBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarInclude, ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static AppBarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at each call, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarBasicBinding>inflateInternal(inflater, R.layout.app_bar_basic, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attach off, so the tree is inflated standalone without parent layout params.
    return ViewDataBinding.<AppBarBasicBinding>inflateInternal(inflater, R.layout.app_bar_basic, null, false, component);
  }

  @NonNull
  public static AppBarBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from app_bar_basic instead of inflating a new one.
    return ViewDataBinding.<AppBarBasicBinding>bind(component, view, R.layout.app_bar_basic);
  }
}
