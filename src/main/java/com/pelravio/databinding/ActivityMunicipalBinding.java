/*
 * Gives typed access to the activity_municipal layout: a DrawerLayout and CoordinatorLayout,
 * several ImageButtons and a logo ImageView, and a LinearLayout named menuAttachments. It also
 * holds one bindable CityData variable. getCity only reads mCity, while setCity is abstract, so
 * storing the city and updating views that depend on it belong to a concrete subclass. Instances
 * come from the static inflate and bind methods, which resolve through ViewDataBinding using
 * R.layout.activity_municipal.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.R;
import com.pelravio.model.CityData;

public abstract class ActivityMunicipalBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * ivContactUs, ivEventsBoard, ivMayorsWords, ivMunicipalCall, ivMyReports and ivNewReport are
   * ImageButtons, while ivLogoMunicipalReport is a plain ImageView. Despite the shared iv prefix,
   * only the buttons are ImageButton instances.
   */
  @NonNull
  public final ImageButton ivContactUs;

  @NonNull
  public final ImageButton ivEventsBoard;

  @NonNull
  public final ImageView ivLogoMunicipalReport;

  @NonNull
  public final ImageButton ivMayorsWords;

  @NonNull
  public final ImageButton ivMunicipalCall;

  @NonNull
  public final ImageButton ivMyReports;

  @NonNull
  public final ImageButton ivNewReport;

  @NonNull
  public final LinearLayout menuAttachments;

  /**
   * mCity is null until a setter stores a value, so layout expressions and getCity callers must
   * handle a missing city.
   */
  @Bindable
  protected CityData mCity;

  /**
   * The parameter order matches the assignment order below. Seven arguments are ImageButton or
   * ImageView, so a swap between them would compile and silently mix up the views.
   */
  protected ActivityMunicipalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawer,
      @NonNull ImageButton ivContactUs, @NonNull ImageButton ivEventsBoard,
      @NonNull ImageView ivLogoMunicipalReport, @NonNull ImageButton ivMayorsWords,
      @NonNull ImageButton ivMunicipalCall, @NonNull ImageButton ivMyReports,
      @NonNull ImageButton ivNewReport, @NonNull LinearLayout menuAttachments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.ivContactUs = ivContactUs;
    this.ivEventsBoard = ivEventsBoard;
    this.ivLogoMunicipalReport = ivLogoMunicipalReport;
    this.ivMayorsWords = ivMayorsWords;
    this.ivMunicipalCall = ivMunicipalCall;
    this.ivMyReports = ivMyReports;
    this.ivNewReport = ivNewReport;
    this.menuAttachments = menuAttachments;
  }

  /**
   * Abstract: the concrete subclass decides how the city is stored and how bound views are
   * refreshed. Writing mCity directly would skip that.
   */
  public abstract void setCity(@Nullable CityData city);

  /**
   * Reads mCity as last stored, or returns null before any city is set.
   */
  @Nullable
  public CityData getCity() {
    return mCity;
  }

  @NonNull
  public static ActivityMunicipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating; the other inflate overloads reach it or its parentless
   * variant with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMunicipalBinding>inflateInternal(inflater, R.layout.activity_municipal, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMunicipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMunicipalBinding>inflateInternal(inflater, R.layout.activity_municipal, null, false, component);
  }

  @NonNull
  public static ActivityMunicipalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of activity_municipal, as the lookup is by that layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMunicipalBinding)bind(component, view, R.layout.activity_municipal);
  }
}
