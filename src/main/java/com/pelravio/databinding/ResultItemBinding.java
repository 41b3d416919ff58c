/*
 * Holds the seven TextViews of the result_item layout under a ConstraintLayout root. inflate
 * builds the view tree, and bind resolves every TextView by id in the order the fields are
 * declared. A binding therefore either exists with all fields set or is never created. Nothing is
 * cached between calls, so each bind does fresh lookups under the root it is given.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfidence;

  @NonNull
  public final TextView tvHeaderConfidence;

  @NonNull
  public final TextView tvHeaderNoSamples;

  @NonNull
  public final TextView tvHeaderResult;

  @NonNull
  public final TextView tvNoSamples;

  @NonNull
  public final TextView tvRoomResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the field list. All the arguments are TextViews, so swapping two
   * would still compile and bind the wrong view.
   */
  private ResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfidence,
      @NonNull TextView tvHeaderConfidence, @NonNull TextView tvHeaderNoSamples,
      @NonNull TextView tvHeaderResult, @NonNull TextView tvNoSamples,
      @NonNull TextView tvRoomResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvConfidence = tvConfidence;
    this.tvHeaderConfidence = tvHeaderConfidence;
    this.tvHeaderNoSamples = tvHeaderNoSamples;
    this.tvHeaderResult = tvHeaderResult;
    this.tvNoSamples = tvNoSamples;
    this.tvRoomResult = tvRoomResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in order. A null at any step breaks out with id naming that view, and
    // the later views are not searched.
    missingId: {
      id = R.id.tv_confidence;
      TextView tvConfidence = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidence == null) {
        break missingId;
      }

      id = R.id.tv_header_confidence;
      TextView tvHeaderConfidence = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderConfidence == null) {
        break missingId;
      }

      id = R.id.tv_header_no_samples;
      TextView tvHeaderNoSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNoSamples == null) {
        break missingId;
      }

      id = R.id.tv_header_result;
      TextView tvHeaderResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderResult == null) {
        break missingId;
      }

      id = R.id.tv_no_samples;
      TextView tvNoSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSamples == null) {
        break missingId;
      }

      id = R.id.tv_room_result;
      TextView tvRoomResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A view from a layout with a different
      // root type fails here with a ClassCastException, even if every id was found.
      return new ResultItemBinding((ConstraintLayout) rootView, tvConfidence, tvHeaderConfidence,
          tvHeaderNoSamples, tvHeaderResult, tvNoSamples, tvRoomResult, tvTime);
    }
    // Builds the message from the fixed prefix followed by the full resource name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
