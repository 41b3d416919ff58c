/*
 * Binds the dialog_full_image layout, whose RelativeLayout root holds a dismiss ImageView, a
 * SwipeFlingAdapterView and three TextViews. Two of the TextViews are named for a current position
 * and a list size. Callers either inflate the layout through the inflate overloads, which hand the
 * new root to bind, or call bind on a view they already have. bind resolves every child by ID
 * before building the object and throws on the first one that is absent.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.pelravio.R;

public final class DialogFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final SwipeFlingAdapterView frame;

  @NonNull
  public final TextView listSize;

  @NonNull
  public final TextView textView11;

  private DialogFullImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull TextView currentPosition, @NonNull SwipeFlingAdapterView frame,
      @NonNull TextView listSize, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.currentPosition = currentPosition;
    this.frame = frame;
    this.listSize = listSize;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.current_position;
      TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentPosition == null) {
        break missingId;
      }

      // The view with this ID must be a SwipeFlingAdapterView. A different type fails with
      // ClassCastException at this assignment, not at the null check.
      id = R.id.frame;
      SwipeFlingAdapterView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list_size;
      TextView listSize = ViewBindings.findChildViewById(rootView, id);
      if (listSize == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null views. The root must be a RelativeLayout
      // for the cast to succeed.
      return new DialogFullImageBinding((RelativeLayout) rootView, btnDismiss, currentPosition,
          frame, listSize, textView11);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
