/*
 * Binds the sub_kenya_dialog layout's eight required views, two Spinners and six TextViews, under
 * a ConstraintLayout root to final fields. inflate produces a detached root and attaches it only
 * on request. bind then checks the children in a fixed order and builds the binding only if all
 * are present; otherwise it throws with the first id it could not find.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class SubKenyaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Spinner chosenLocation;

  @NonNull
  public final TextView chosenReportTime;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final Spinner floorNumberSpinner;

  @NonNull
  public final TextView scheduledReportTime;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order bind passes them; swapping two parameters of the same type
   * here would still compile but would point the fields at the wrong views.
   */
  private SubKenyaDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull Spinner chosenLocation, @NonNull TextView chosenReportTime,
      @NonNull TextView floorNumber, @NonNull Spinner floorNumberSpinner,
      @NonNull TextView scheduledReportTime, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.chosenLocation = chosenLocation;
    this.chosenReportTime = chosenReportTime;
    this.floorNumber = floorNumber;
    this.floorNumberSpinner = floorNumberSpinner;
    this.scheduledReportTime = scheduledReportTime;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubKenyaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubKenyaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the layout's own root reaches bind and the
    // parent only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.sub_kenya_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubKenyaDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The ids are checked in the order listed, and a break at the first null leaves the later ones
    // unchecked. With address present but chosen_location absent, id ends as R.id.chosen_location.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.chosen_location;
      Spinner chosenLocation = ViewBindings.findChildViewById(rootView, id);
      if (chosenLocation == null) {
        break missingId;
      }

      id = R.id.chosen_report_time;
      TextView chosenReportTime = ViewBindings.findChildViewById(rootView, id);
      if (chosenReportTime == null) {
        break missingId;
      }

      id = R.id.floor_number;
      TextView floorNumber = ViewBindings.findChildViewById(rootView, id);
      if (floorNumber == null) {
        break missingId;
      }

      id = R.id.floor_number_spinner;
      Spinner floorNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (floorNumberSpinner == null) {
        break missingId;
      }

      id = R.id.scheduled_report_time;
      TextView scheduledReportTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledReportTime == null) {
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

      // The ConstraintLayout cast happens last, so a root of another type passes all the lookups
      // and then throws ClassCastException.
      return new SubKenyaDialogBinding((ConstraintLayout) rootView, address, chosenLocation,
          chosenReportTime, floorNumber, floorNumberSpinner, scheduledReportTime, subTitle, title);
    }
    // The message carries the resource name of the missing id in package:type/entry form, for
    // example com.pelravio:id/floor_number_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
