/*
 * Holds the views of an inflated report_data_popup_text_container layout, whose root is a
 * LinearLayout, and exposes its image and text children as fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by ID and builds the holder, or
 * throws with the resource name of the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ReportDataPopupTextContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frameImageView;

  @NonNull
  public final TextView frameTextView;

  private ReportDataPopupTextContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frameImageView, @NonNull TextView frameTextView) {
    this.rootView = rootView;
    this.frameImageView = frameImageView;
    this.frameTextView = frameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDataPopupTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDataPopupTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root afterwards. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.report_data_popup_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDataPopupTextContainerBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, it breaks out of this labeled block to the shared error path, with id
    // still holding the ID that was not found. For example, if the text view is absent, id is
    // R.id.frame_text_view when the block exits.
    missingId: {
      id = R.id.frame_image_view;
      ImageView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = R.id.frame_text_view;
      TextView frameTextView = ViewBindings.findChildViewById(rootView, id);
      if (frameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReportDataPopupTextContainerBinding((LinearLayout) rootView, frameImageView,
          frameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
