/*
 * Declares the binding type for report_image_item, a layout with no views exposed by id and no
 * variables. The protected constructor only forwards the component, root and observed-field count
 * to ViewDataBinding. The static inflate overloads inflate R.layout.report_image_item and return
 * the binding, and bind wraps a view that was inflated already. Overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

/**
 * Binding for report_image_item, one photo of a report.
 */
public abstract class ReportImageItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout has no child views with ids to expose.
   */
  protected ReportImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates report_image_item; with attachToRoot true, the item is added to root.
    return ViewDataBinding.<ReportImageItemBinding>inflateInternal(inflater, R.layout.report_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach give a detached item with no parent layout parameters applied.
    return ViewDataBinding.<ReportImageItemBinding>inflateInternal(inflater, R.layout.report_image_item, null, false, component);
  }

  public static ReportImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved under report_image_item, so the view must come from that layout.
    return (ReportImageItemBinding)bind(component, view, R.layout.report_image_item);
  }
}
