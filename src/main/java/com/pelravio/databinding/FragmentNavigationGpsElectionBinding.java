/*
 * Finds and holds the views of the navigation choice layout: a FrameLayout root with an audio
 * container, a cancel button and two map-app containers. inflate builds
 * R.layout.fragment_navigation_gps_election detached, attaches it to the parent only on request,
 * and then calls bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first missing one. Only bind calls the private constructor, so each field of a
 * returned binding is set.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class FragmentNavigationGpsElectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout audioContainer;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout googleMapsContainer;

  @NonNull
  public final LinearLayout wazeMapsContainer;

  private FragmentNavigationGpsElectionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout audioContainer, @NonNull LinearLayout cancelBtn,
      @NonNull LinearLayout googleMapsContainer, @NonNull LinearLayout wazeMapsContainer) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.cancelBtn = cancelBtn;
    this.googleMapsContainer = googleMapsContainer;
    this.wazeMapsContainer = wazeMapsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root stored by bind.
    return rootView;
  }

  @NonNull
  public static FragmentNavigationGpsElectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationGpsElectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only provides layout params, and addView
    // below fails if attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.fragment_navigation_gps_election, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationGpsElectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The order is audio_container, cancelBtn, googleMapsContainer, wazeMapsContainer. If, say,
    // cancelBtn is missing, the two map containers are never looked up and the message names
    // cancelBtn.
    missingId: {
      id = R.id.audio_container;
      RelativeLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.googleMapsContainer;
      LinearLayout googleMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsContainer == null) {
        break missingId;
      }

      id = R.id.wazeMapsContainer;
      LinearLayout wazeMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wazeMapsContainer == null) {
        break missingId;
      }

      // Every lookup succeeded. The layout's top element must be a FrameLayout for this cast to
      // succeed.
      return new FragmentNavigationGpsElectionBinding((FrameLayout) rootView, audioContainer,
          cancelBtn, googleMapsContainer, wazeMapsContainer);
    }
    // The ID held in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
