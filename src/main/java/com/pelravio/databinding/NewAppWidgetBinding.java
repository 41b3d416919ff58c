/*
 * View binding for the new_app_widget layout, giving typed access to its RelativeLayout root and
 * one ImageButton. inflate creates the tree unattached, adds it to the parent only on request, and
 * then hands it to bind. bind must find the button by id or throw a NullPointerException naming
 * the missing resource.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton openWebButton;

  private NewAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton openWebButton) {
    this.rootView = rootView;
    this.openWebButton = openWebButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can name the view that
      // was missing.
      id = R.id.openWebButton;
      ImageButton openWebButton = ViewBindings.findChildViewById(rootView, id);
      if (openWebButton == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new NewAppWidgetBinding((RelativeLayout) rootView, openWebButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
