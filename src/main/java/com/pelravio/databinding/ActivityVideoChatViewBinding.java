/*
 * Maps the video chat screen's layout to typed fields so callers reach its buttons, video
 * containers and labels without repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves every required child by id in a fixed order and builds an
 * immutable holder, or fails on the first absent view. Once built, the holder only keeps
 * references, and getRoot gives back the tree's top LinearLayout.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * bind or the inflate overloads, and only after all nine lookups succeed.
 */
public final class ActivityVideoChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind passes its cast root in both constructor
   * positions.
   */
  @NonNull
  public final LinearLayout activityVideoChatView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final RelativeLayout controlPanel;

  @NonNull
  public final RelativeLayout iconPadding;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final TextView mTitleCategory;

  @NonNull
  public final RelativeLayout remoteVideoViewContainer;

  @NonNull
  public final RelativeLayout toastContainer;

  private ActivityVideoChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVideoChatView, @NonNull ImageView btnCall,
      @NonNull ImageView btnMute, @NonNull ImageView btnSwitchCamera,
      @NonNull RelativeLayout controlPanel, @NonNull RelativeLayout iconPadding,
      @NonNull FrameLayout localVideoViewContainer, @NonNull TextView mTitleCategory,
      @NonNull RelativeLayout remoteVideoViewContainer, @NonNull RelativeLayout toastContainer) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.btnCall = btnCall;
    this.btnMute = btnMute;
    this.btnSwitchCamera = btnSwitchCamera;
    this.controlPanel = controlPanel;
    this.iconPadding = iconPadding;
    this.localVideoViewContainer = localVideoViewContainer;
    this.mTitleCategory = mTitleCategory;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone, with no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns this layout's root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_chat_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.btn_call;
      // findChildViewById searches the root's descendants; id is set before each lookup so a break
      // reports exactly the id that failed.
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.control_panel;
      RelativeLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.icon_padding;
      RelativeLayout iconPadding = ViewBindings.findChildViewById(rootView, id);
      if (iconPadding == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.mTitleCategory;
      TextView mTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTitleCategory == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      RelativeLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      RelativeLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView fills both the private root
      // and activityVideoChatView.
      return new ActivityVideoChatViewBinding((LinearLayout) rootView, root, btnCall, btnMute,
          btnSwitchCamera, controlPanel, iconPadding, localVideoViewContainer, mTitleCategory,
          remoteVideoViewContainer, toastContainer);
    }
    // Turns the numeric id into its resource name for the message, such as "Missing required view
    // with ID: com.pelravio:id/btn_call".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding; if several views are missing, only the first in lookup order, starting with
    // btn_call, is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
