/*
 * Abstract data-binding base for the navigation_view_basic layout, exposing its single
 * NavigationView and static factories that inflate or bind that layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding.inflateInternal or to the
 * base bind, and the library builds the concrete subclass.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.pelravio.R;

public abstract class NavigationViewBasicBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navigationView;

  protected NavigationViewBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  @NonNull
  public static NavigationViewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. A null root supplies no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationViewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationViewBasicBinding>inflateInternal(inflater, R.layout.navigation_view_basic, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationViewBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationViewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<NavigationViewBasicBinding>inflateInternal(inflater, R.layout.navigation_view_basic, null, false, component);
  }

  public static NavigationViewBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationViewBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from navigation_view_basic.
    return (NavigationViewBasicBinding)bind(component, view, R.layout.navigation_view_basic);
  }
}
