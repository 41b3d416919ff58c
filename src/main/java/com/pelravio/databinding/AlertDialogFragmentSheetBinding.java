/*
 * Holds typed references into the alert dialog sheet layout: a FrameLayout root with a confirm
 * control, a secondary control and three text fields. Inflation produces the tree, bind resolves
 * the five required children by id in a fixed order, and the private constructor stores them in
 * final fields. Any absent child stops binding with an exception instead of yielding a partial
 * holder.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class AlertDialogFragmentSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed RelativeLayout, not a Button, so click listeners attach to the layout itself, and it has
   * no setText.
   */
  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final TextView descriptionTextview;

  /**
   * This field and titleButton are plain TextViews, so their labels are changed through setText
   * like the other text fields.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView titleButton;

  @NonNull
  public final TextView titleTextview;

  private AlertDialogFragmentSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout confirmButton, @NonNull TextView descriptionTextview,
      @NonNull TextView secondaryButton, @NonNull TextView titleButton,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptionTextview = descriptionTextview;
    this.secondaryButton = secondaryButton;
    this.titleButton = titleButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogFragmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogFragmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_fragment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFragmentSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; the first one to return null leaves id holding that view's id
      // for the message below.
      id = R.id.confirm_button;
      RelativeLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_button;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five children are found, so a wrong root type
      // surfaces as ClassCastException only when every id is present.
      return new AlertDialogFragmentSheetBinding((FrameLayout) rootView, confirmButton,
          descriptionTextview, secondaryButton, titleButton, titleTextview);
    }
    // For a missing view the message names the resource, e.g. "Missing required view with ID:
    // com.pelravio:id/confirm_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
