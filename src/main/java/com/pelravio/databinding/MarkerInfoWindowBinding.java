/*
 * Binds the marker info window layout, a RelativeLayout holding one image view and two text views.
 * inflate builds the tree and passes its root to bind. bind looks up the three children by id in
 * order, then either returns the holder or throws, naming the first id it could not find.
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

import com.pelravio.R;

public final class MarkerInfoWindowBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top-level view must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoWindowButton;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  private MarkerInfoWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoWindowButton, @NonNull TextView tvAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoWindowButton = infoWindowButton;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_info_window, parent, false);
    // The view was inflated detached, so attaching here needs a non-null parent; true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the one that failed.
      id = R.id.info_window_button;
      ImageView infoWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowButton == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast throws ClassCastException if
      // the root is another type.
      return new MarkerInfoWindowBinding((RelativeLayout) rootView, infoWindowButton, tvAddress,
          tvTitle);
    }
    // getResourceName gives package:type/entry, for example com.pelravio:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The check happens once, at bind time, so the fields can be used later without null tests.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
