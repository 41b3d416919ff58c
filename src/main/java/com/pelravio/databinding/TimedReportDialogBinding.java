/*
 * Binds the timed_report_dialog layout to final fields: a RelativeLayout root with seven
 * TextViews, three EditTexts, a LinearLayout and a Google Maps MapView. inflate creates the root
 * detached and attaches it only on request. bind then resolves twelve required ids in a fixed
 * order and builds the binding only when all are found; otherwise it throws with the first missing
 * id. The binding only holds references and makes no calls on the bound views.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.pelravio.R;

public final class TimedReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView chosenReportTime;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final EditText flatNumberEt;

  @NonNull
  public final EditText floorNumberEt;

  @NonNull
  public final LinearLayout mapContainer;

  /**
   * Only the reference is kept here. This binding does not call the MapView's lifecycle methods,
   * such as onCreate and onResume, so its host must forward them for the map to render.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView scheduledReportTime;

  @NonNull
  public final TextView setBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the call in bind; many parameters share the type TextView, so a
   * swap would still compile but bind the wrong views.
   */
  private TimedReportDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView cancelBtn, @NonNull TextView chosenReportTime,
      @NonNull EditText descriptionEt, @NonNull EditText flatNumberEt,
      @NonNull EditText floorNumberEt, @NonNull LinearLayout mapContainer,
      @NonNull MapView mapView, @NonNull TextView scheduledReportTime, @NonNull TextView setBtn,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.cancelBtn = cancelBtn;
    this.chosenReportTime = chosenReportTime;
    this.descriptionEt = descriptionEt;
    this.flatNumberEt = flatNumberEt;
    this.floorNumberEt = floorNumberEt;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.scheduledReportTime = scheduledReportTime;
    this.setBtn = setBtn;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root reaches bind even when a parent is given; the parent is
    // used only for layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.timed_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedReportDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The ids mix snake case with camel case, such as cancelBtn and mapContainer, and each must
    // match the layout exactly. The first one not found ends the block: if mapContainer is absent,
    // id holds R.id.mapContainer, and mapView onward are not checked.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chosen_report_time;
      TextView chosenReportTime = ViewBindings.findChildViewById(rootView, id);
      if (chosenReportTime == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.flat_number_et;
      EditText flatNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (flatNumberEt == null) {
        break missingId;
      }

      id = R.id.floor_number_et;
      EditText floorNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (floorNumberEt == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scheduled_report_time;
      TextView scheduledReportTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledReportTime == null) {
        break missingId;
      }

      id = R.id.setBtn;
      TextView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all twelve lookups succeed, so another root type
      // throws ClassCastException here.
      return new TimedReportDialogBinding((RelativeLayout) rootView, address, cancelBtn,
          chosenReportTime, descriptionEt, flatNumberEt, floorNumberEt, mapContainer, mapView,
          scheduledReportTime, setBtn, subTitle, title);
    }
    // The message names the id in package:type/entry form, for example com.pelravio:id/setBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
