/*
 * Binds the report_page_data layout to a Report and a User. The static inflate and bind calls go
 * through the data binding framework, which returns a concrete subclass. Callers then pass data in
 * through setReport and setUser, and the getters hand back the stored fields. The two nested
 * bindings and the scroll view are exposed as public fields for direct use.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;

public abstract class ReportPageDataBinding extends ViewDataBinding {
  @NonNull
  public final ReportDetailsBinding reportDetails;

  @NonNull
  public final ReportMediaBinding reportMedia;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Read back unchanged by getReport, and null until something assigns it.
   */
  @Bindable
  protected Report mReport;

  @Bindable
  protected User mUser;

  protected ReportPageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReportDetailsBinding reportDetails, ReportMediaBinding reportMedia,
      NestedScrollView scroll) {
    // The view references are stored once and never reassigned by this class, so they stay valid
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.reportDetails = reportDetails;
    this.reportMedia = reportMedia;
    this.scroll = scroll;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null report.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses the app-wide default binding component, which DataBindingUtil.setDefaultComponent may
   * have installed, and otherwise behaves like the four-argument overload.
   */
  @NonNull
  public static ReportPageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportPageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportPageDataBinding>inflateInternal(inflater, R.layout.report_page_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ReportPageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportPageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportPageDataBinding>inflateInternal(inflater, R.layout.report_page_data, null, false, component);
  }

  /**
   * Expects a view that was inflated from report_page_data.
   */
  public static ReportPageDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportPageDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (ReportPageDataBinding)bind(component, view, R.layout.report_page_data);
  }
}
