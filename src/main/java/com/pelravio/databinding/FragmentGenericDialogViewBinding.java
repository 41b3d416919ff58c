/*
 * Finds and holds the views of a dialog with a title, a description, a logo image and yes and no
 * buttons, all inside a FrameLayout root. The inflate overloads inflate
 * R.layout.fragment_generic_dialog_view without attaching, add it to the parent only when asked,
 * and then call bind. bind checks the five children in a fixed order and stops at the first
 * missing one. bind either returns a complete binding or throws, so callers can use every public
 * field without null checks.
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

public final class FragmentGenericDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yesBtn;

  private FragmentGenericDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView imageLogo, @NonNull TextView noBtn,
      @NonNull TextView titleView, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.imageLogo = imageLogo;
    this.noBtn = noBtn;
    this.titleView = titleView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout passed in by bind.
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens on the next lines, and if
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_generic_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The checks run in the order description, logo, no, title, yes. If both buttons are missing,
    // the error names no_btn, because it is checked first.
    missingId: {
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a FrameLayout, or this cast fails.
      return new FragmentGenericDialogViewBinding((FrameLayout) rootView, descriptionView,
          imageLogo, noBtn, titleView, yesBtn);
    }
    // Reached only through a break, with id set to the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
