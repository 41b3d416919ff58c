/*
 * Holds typed references to the nine views of the report details layout: two autocomplete fields,
 * three text fields and four icons. The constructor sets each final field once. The static inflate
 * and bind overloads resolve to ViewDataBinding.inflateInternal or bind with the details layout
 * resource, and use DataBindingUtil's default component unless one is given. The type is abstract,
 * so the instance returned is a subclass that the data binding runtime picks.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.ui.view.widget.InstantAutoComplete;

public abstract class MunicipalReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final InstantAutoComplete acMunicipalReportSettlement;

  @NonNull
  public final InstantAutoComplete acMunicipalReportStreet;

  @NonNull
  public final EditText etMunicipalReportCategory;

  @NonNull
  public final EditText etMunicipalReportDetails;

  @NonNull
  public final EditText etMunicipalReportHouse;

  @NonNull
  public final ImageView icCategory;

  @NonNull
  public final ImageView icHouse;

  @NonNull
  public final ImageView icSettlement;

  @NonNull
  public final ImageView icStreet;

  /**
   * Three EditTexts and four ImageViews sit next to each other, so a swapped argument would
   * compile and bind the wrong view; keep the order matching the field names.
   */
  protected MunicipalReportDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InstantAutoComplete acMunicipalReportSettlement,
      InstantAutoComplete acMunicipalReportStreet, EditText etMunicipalReportCategory,
      EditText etMunicipalReportDetails, EditText etMunicipalReportHouse, ImageView icCategory,
      ImageView icHouse, ImageView icSettlement, ImageView icStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acMunicipalReportSettlement = acMunicipalReportSettlement;
    this.acMunicipalReportStreet = acMunicipalReportStreet;
    this.etMunicipalReportCategory = etMunicipalReportCategory;
    this.etMunicipalReportDetails = etMunicipalReportDetails;
    this.etMunicipalReportHouse = etMunicipalReportHouse;
    this.icCategory = icCategory;
    this.icHouse = icHouse;
    this.icSettlement = icSettlement;
    this.icStreet = icStreet;
  }

  @NonNull
  public static MunicipalReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets root shape the layout parameters without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MunicipalReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MunicipalReportDetailsBinding>inflateInternal(inflater, R.layout.municipal_report_details, root, attachToRoot, component);
  }

  @NonNull
  public static MunicipalReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so the view is
    // inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MunicipalReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MunicipalReportDetailsBinding>inflateInternal(inflater, R.layout.municipal_report_details, null, false, component);
  }

  /**
   * Expects a view inflated from the details layout; the result is cast to this type.
   */
  public static MunicipalReportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MunicipalReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MunicipalReportDetailsBinding)bind(component, view, R.layout.municipal_report_details);
  }
}
