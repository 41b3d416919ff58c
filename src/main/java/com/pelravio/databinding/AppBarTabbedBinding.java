/*
 * Declares the data-binding holder for the tabbed app bar layout, exposing the AppBarLayout plus
 * the bindings of two included layouts, one for tabs and one for the toolbar. The factories read
 * DataBindingUtil's default component when none is passed and hand off to ViewDataBinding with the
 * app_bar_tabbed layout id, either inflating a fresh tree or binding an existing view.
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

public abstract class AppBarTabbedBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBarInclude;

  /**
   * Views inside the included tab layout are reached through this nested binding, not as direct
   * fields of this class.
   */
  @NonNull public final TabLayoutBinding tabLayoutInclude;

  @NonNull public final ToolbarBinding toolbarInclude;

  protected AppBarTabbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarInclude, TabLayoutBinding tabLayoutInclude,
      ToolbarBinding toolbarInclude) {
    // The nested bindings are stored exactly as passed; this class neither creates nor checks
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.tabLayoutInclude = tabLayoutInclude;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static AppBarTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, inflation and attaching are left to inflateInternal, which
    // receives root and attachToRoot unchanged.
    return ViewDataBinding.<AppBarTabbedBinding>inflateInternal(inflater, R.layout.app_bar_tabbed, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach off, so the tree is inflated standalone.
    return ViewDataBinding.<AppBarTabbedBinding>inflateInternal(inflater, R.layout.app_bar_tabbed, null, false, component);
  }

  @NonNull
  public static AppBarTabbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarTabbedBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<AppBarTabbedBinding>bind(component, view, R.layout.app_bar_tabbed);
  }
}
