/*
 * Gives typed access to the fragment_accuracy_low_improve_dialog layout: a description, a report
 * id text, two dividers and three text views for opening settings and updating the location
 * automatically or manually. It holds one @Bindable Report. setReport is abstract, so the concrete
 * binding decides how a report is shown, while getReport only reads the stored field. Instances
 * come from the static inflate and bind methods, which hand this layout resource to
 * ViewDataBinding.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.Report;

public abstract class FragmentAccuracyLowImproveDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView openSettings;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final TextView updateLocationAuto;

  @NonNull
  public final TextView updateLocationManual;

  @Bindable
  protected Report mReport;

  protected FragmentAccuracyLowImproveDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, View divider1, View divider2, TextView openSettings,
      TextView reportId, TextView updateLocationAuto, TextView updateLocationManual) {
    // The local field count sizes the base class's listener table for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.openSettings = openSettings;
    this.reportId = reportId;
    this.updateLocationAuto = updateLocationAuto;
    this.updateLocationManual = updateLocationManual;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns the field directly, so null is a normal result before any report is set.
    return mReport;
  }

  @NonNull
  public static FragmentAccuracyLowImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyLowImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // it is also added.
    return ViewDataBinding.<FragmentAccuracyLowImproveDialogBinding>inflateInternal(inflater, R.layout.fragment_accuracy_low_improve_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccuracyLowImproveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyLowImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccuracyLowImproveDialogBinding>inflateInternal(inflater, R.layout.fragment_accuracy_low_improve_dialog, null, false, component);
  }

  public static FragmentAccuracyLowImproveDialogBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccuracyLowImproveDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id makes the base class build this binding type, which the cast relies
    // on.
    return (FragmentAccuracyLowImproveDialogBinding)bind(component, view, R.layout.fragment_accuracy_low_improve_dialog);
  }
}
