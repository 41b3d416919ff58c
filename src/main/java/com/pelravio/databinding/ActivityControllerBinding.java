/*
 * Gives typed, final references to six views of the activity_controller layout, plus static
 * factories that produce the binding by inflating the layout or by binding an existing view from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent. The overloads
 * with a component delegate to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_controller. The constructor only records the views it receives.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelravio.R;

/**
 * Binding for activity_controller: the state button, the rooms spinner, the buildings list and
 * the pager.
 */
public abstract class ActivityControllerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final Spinner roomsListSpinner;

  @NonNull
  public final RecyclerView rvBuildings;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvNoSamples;

  /**
   * Stores each view as given. Which inflated view fills which field is decided by the subclass
   * that calls this constructor.
   */
  protected ActivityControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, ImageView refresh, Spinner roomsListSpinner, RecyclerView rvBuildings, TextView state, TextView tvNoSamples) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.refresh = refresh;
    this.roomsListSpinner = roomsListSpinner;
    this.rvBuildings = rvBuildings;
    this.state = state;
    this.tvNoSamples = tvNoSamples;
  }

  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component path, and it attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, null, false, component);
  }

  public static ActivityControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_controller.
    return (ActivityControllerBinding)bind(component, view, R.layout.activity_controller);
  }
}
