/*
 * Gives typed access to the fragemnt_new_report_cell layout: an icon image, a text view and the
 * containing linear layout. It holds two @Bindable values, an EmergencyCategory and a training
 * flag. Their setters are abstract, so the concrete binding decides how they reach the views,
 * while the getters only read the stored fields. Instances come from the static inflate and bind
 * methods, each naming this layout resource.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.realm.EmergencyCategory;

public abstract class FragemntNewReportCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonEmergencyIcon;

  @NonNull
  public final TextView buttonEmergencyText;

  @NonNull
  public final LinearLayout fragmentNewReportCell;

  @Bindable
  protected EmergencyCategory mCategory;

  @Bindable
  protected boolean mTraining;

  protected FragemntNewReportCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonEmergencyIcon, TextView buttonEmergencyText,
      LinearLayout fragmentNewReportCell) {
    // The local field count sizes the base class's listener table for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEmergencyIcon = buttonEmergencyIcon;
    this.buttonEmergencyText = buttonEmergencyText;
    this.fragmentNewReportCell = fragmentNewReportCell;
  }

  public abstract void setCategory(@Nullable EmergencyCategory category);

  @Nullable
  public EmergencyCategory getCategory() {
    // Returns the field directly, so callers must handle null before a category is set.
    return mCategory;
  }

  public abstract void setTraining(boolean training);

  public boolean getTraining() {
    // Reads the field as is, so it reports false for a binding whose training flag was never set.
    return mTraining;
  }

  @NonNull
  public static FragemntNewReportCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntNewReportCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragemntNewReportCellBinding>inflateInternal(inflater, R.layout.fragemnt_new_report_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FragemntNewReportCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() and the root's layout_
    // attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntNewReportCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragemntNewReportCellBinding>inflateInternal(inflater, R.layout.fragemnt_new_report_cell, null, false, component);
  }

  public static FragemntNewReportCellBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntNewReportCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick this binding type, which the cast depends on.
    return (FragemntNewReportCellBinding)bind(component, view, R.layout.fragemnt_new_report_cell);
  }
}
