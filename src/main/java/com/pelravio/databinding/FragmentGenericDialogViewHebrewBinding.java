/*
 * Finds and holds the views of a second dialog layout, with its own title, description, logo image
 * and yes and no buttons under a FrameLayout root. inflate builds
 * R.layout.fragment_generic_dialog_view_hebrew detached, adds it to the parent if attachToParent
 * is set, and hands the view to bind. bind resolves the five children in order and returns a
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing ID. The fields are final and assigned only by the private constructor.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class FragmentGenericDialogViewHebrewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionViewHebrew;

  @NonNull
  public final ImageView imageLogoHebrew2;

  @NonNull
  public final TextView noBtnHebrew;

  @NonNull
  public final TextView titleViewHebrew;

  @NonNull
  public final TextView yesBtnHebrew;

  private FragmentGenericDialogViewHebrewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionViewHebrew, @NonNull ImageView imageLogoHebrew2,
      @NonNull TextView noBtnHebrew, @NonNull TextView titleViewHebrew,
      @NonNull TextView yesBtnHebrew) {
    this.rootView = rootView;
    this.descriptionViewHebrew = descriptionViewHebrew;
    this.imageLogoHebrew2 = imageLogoHebrew2;
    this.noBtnHebrew = noBtnHebrew;
    this.titleViewHebrew = titleViewHebrew;
    this.yesBtnHebrew = yesBtnHebrew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogViewHebrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the root view in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogViewHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_generic_dialog_view_hebrew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogViewHebrewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order is description, image, no button, title, yes button. For example, a layout that
    // lacks only title_view_hebrew fails after the first three lookups succeed, and the message
    // names that ID.
    missingId: {
      id = R.id.description_view_hebrew;
      TextView descriptionViewHebrew = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewHebrew == null) {
        break missingId;
      }

      id = R.id.imageLogo_hebrew2;
      ImageView imageLogoHebrew2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoHebrew2 == null) {
        break missingId;
      }

      id = R.id.no_btn_hebrew;
      TextView noBtnHebrew = ViewBindings.findChildViewById(rootView, id);
      if (noBtnHebrew == null) {
        break missingId;
      }

      id = R.id.title_view_hebrew;
      TextView titleViewHebrew = ViewBindings.findChildViewById(rootView, id);
      if (titleViewHebrew == null) {
        break missingId;
      }

      id = R.id.yes_btn_hebrew;
      TextView yesBtnHebrew = ViewBindings.findChildViewById(rootView, id);
      if (yesBtnHebrew == null) {
        break missingId;
      }

      // Built only when every lookup found its view. The root must be a FrameLayout for this cast.
      return new FragmentGenericDialogViewHebrewBinding((FrameLayout) rootView,
          descriptionViewHebrew, imageLogoHebrew2, noBtnHebrew, titleViewHebrew, yesBtnHebrew);
    }
    // Converts the int ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
