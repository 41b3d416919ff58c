/*
 * Abstract data binding for the tab_layout layout, exposing its TabLayout and two bindable
 * variables: a Report and a User reporter. Every inflate and bind overload funnels into
 * ViewDataBinding with R.layout.tab_layout, and the overloads without a component pass
 * DataBindingUtil's default component. The setters are abstract, so a concrete subclass decides
 * how a new value is stored and pushed to the views; the getters only read the protected fields.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;

public abstract class TabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected Report mReport;

  @Bindable
  protected User mReporter;

  protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  public abstract void setReporter(@Nullable User reporter);

  @Nullable
  public User getReporter() {
    return mReporter;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabLayoutBinding>inflateInternal(inflater, R.layout.tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabLayoutBinding>inflateInternal(inflater, R.layout.tab_layout, null, false, component);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout id and casts the result back to this type.
    return (TabLayoutBinding)bind(component, view, R.layout.tab_layout);
  }
}
