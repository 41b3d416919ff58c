/*
 * Finds and holds the views of the password dialog: a FrameLayout root, a text input and an enter
 * button. inflate builds R.layout.fragment_password_dialog detached, optionally adds it to the
 * parent, and passes it to bind. bind looks up both children and either returns a full binding or
 * throws a NullPointerException naming the missing ID.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelravio.R;

public final class FragmentPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button enterPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  private FragmentPasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button enterPassword, @NonNull TextInputEditText inputPassword) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root stored by bind.
    return rootView;
  }

  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The button is checked before the input, so if both are missing, the message names
    // enterPassword.
    missingId: {
      id = R.id.enterPassword;
      Button enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentPasswordDialogBinding((FrameLayout) rootView, enterPassword, inputPassword);
    }
    // Reached only by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
