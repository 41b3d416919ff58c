/*
 * Gives typed access to the fragment_alert_geofence_bottom_sheet layout: a FrameLayout root
 * holding two text views, a MapView and a button. Unlike data bindings, it looks each view up by
 * id itself and fails at once if any is absent. inflate creates the view tree and then hands it to
 * bind, which is the only path to the private constructor.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.pelravio.R;

public final class FragmentAlertGeofenceBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view the caller adds to or shows in a
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionEvent;

  /**
   * The host must forward lifecycle calls such as onCreate and onResume to this MapView before it
   * draws a map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleEvent;

  private FragmentAlertGeofenceBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionEvent, @NonNull MapView mapView, @NonNull Button okButton,
      @NonNull TextView titleEvent) {
    this.rootView = rootView;
    this.descriptionEvent = descriptionEvent;
    this.mapView = mapView;
    this.okButton = okButton;
    this.titleEvent = titleEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertGeofenceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertGeofenceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while false makes
    // inflate return the layout's root instead of the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_alert_geofence_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertGeofenceBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.description_event;
      TextView descriptionEvent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEvent == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_event;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      // Succeeds only if every lookup found its view; the cast requires the root to be a
      // FrameLayout.
      return new FragmentAlertGeofenceBottomSheetBinding((FrameLayout) rootView, descriptionEvent,
          mapView, okButton, titleEvent);
    }
    // If okButton is absent, for example, id still holds R.id.okButton, and getResourceName turns
    // it into a package:id/okButton style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
