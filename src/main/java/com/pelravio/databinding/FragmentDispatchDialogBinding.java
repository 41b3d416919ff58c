/*
 * Finds and holds the views of the dispatch dialog: a FrameLayout root, a button container, a list
 * and a title. inflate builds the layout from R.layout.fragment_dispatch_dialog, attaches it to
 * the parent if asked, and then calls bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first child it cannot find. The constructor is private, so every
 * instance comes from bind with all fields non-null.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class FragmentDispatchDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleDispatch;

  private FragmentDispatchDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleDispatch) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.recyclerView = recyclerView;
    this.titleDispatch = titleDispatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentDispatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the parent only supplies layout params. If
    // attachToParent is true, the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dispatch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id; when a view is missing, the break leaves id holding
    // that ID for the error message.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleDispatch;
      TextView titleDispatch = ViewBindings.findChildViewById(rootView, id);
      if (titleDispatch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentDispatchDialogBinding((FrameLayout) rootView, buttonContainer,
          recyclerView, titleDispatch);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
