/*
 * Declares the data-binding base for the dialog_categories_new layout. It exposes two category
 * pages, their grids and headers, a ViewPager and a TabLayout as final fields. Every static
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.dialog_categories_new, which builds and returns the concrete binding for that layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), while the
 * variants that take a component are marked deprecated.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;

public abstract class DialogCategoriesNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout categoryPageEmergency;

  @NonNull
  public final RelativeLayout categoryPageService;

  @NonNull
  public final GridLayout gridLayoutNewReport;

  @NonNull
  public final GridLayout gridLayoutNewServiceReport;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCategoriesHeader;

  @NonNull
  public final TextView tvServiceHeader;

  /**
   * Subclasses supply views they have already located. The binding component, root and count of
   * observed local fields go to ViewDataBinding unchanged.
   */
  protected DialogCategoriesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryPageEmergency, RelativeLayout categoryPageService,
      GridLayout gridLayoutNewReport, GridLayout gridLayoutNewServiceReport, ViewPager pager,
      TabLayout tabLayout, TextView tvCategoriesHeader, TextView tvServiceHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPageEmergency = categoryPageEmergency;
    this.categoryPageService = categoryPageService;
    this.gridLayoutNewReport = gridLayoutNewReport;
    this.gridLayoutNewServiceReport = gridLayoutNewServiceReport;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvCategoriesHeader = tvCategoriesHeader;
    this.tvServiceHeader = tvServiceHeader;
  }

  @NonNull
  public static DialogCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers of this form need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated view. With false, root only shapes the
    // layout params and may be null.
    return ViewDataBinding.<DialogCategoriesNewBinding>inflateInternal(inflater, R.layout.dialog_categories_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent-derived layout params and stays
    // detached.
    return ViewDataBinding.<DialogCategoriesNewBinding>inflateInternal(inflater, R.layout.dialog_categories_new, null, false, component);
  }

  public static DialogCategoriesNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategoriesNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view, and the untyped result
    // is cast back to this class.
    return (DialogCategoriesNewBinding)bind(component, view, R.layout.dialog_categories_new);
  }
}
