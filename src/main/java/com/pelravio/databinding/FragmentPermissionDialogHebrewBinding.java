/*
 * Binds the fragment_permission_dialog_hebrew layout, using exactly the same sixteen view ids,
 * field types and lookup order as FragmentPermissionDialogBinding, but a separate class so callers
 * get a type tied to this layout. Both inflate overloads lead to bind, and bind is the only path
 * to the private constructor. It either returns a binding whose every field is non-null or throws,
 * naming the first id it could not resolve. The FrameLayout root is stored privately and handed
 * out by getRoot.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class FragmentPermissionDialogHebrewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch audioButtonSwitch;

  @NonNull
  public final RelativeLayout audioContainer;

  @NonNull
  public final LinearLayout backgroundButtonPermission;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout containerAudio;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final LinearLayout containerNotificationPermission;

  @NonNull
  public final LinearLayout containerOverlayPermission;

  @NonNull
  public final RelativeLayout locationAlwaysContainer;

  @NonNull
  public final Switch locationButtonSwitch;

  @NonNull
  public final TextView nextPermissionButton;

  @NonNull
  public final Switch notificationButtonSwitch;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final Switch overlayButtonSwitch;

  @NonNull
  public final RelativeLayout overlayContainer;

  @NonNull
  public final TextView subTitle;

  /**
   * Private, so a binding exists only after bind has resolved every view; the arguments are
   * assigned in the same order bind supplies them.
   */
  private FragmentPermissionDialogHebrewBinding(@NonNull FrameLayout rootView,
      @NonNull Switch audioButtonSwitch, @NonNull RelativeLayout audioContainer,
      @NonNull LinearLayout backgroundButtonPermission, @NonNull LinearLayout cancelBtn,
      @NonNull LinearLayout containerAudio, @NonNull LinearLayout containerLocation,
      @NonNull LinearLayout containerNotificationPermission,
      @NonNull LinearLayout containerOverlayPermission,
      @NonNull RelativeLayout locationAlwaysContainer, @NonNull Switch locationButtonSwitch,
      @NonNull TextView nextPermissionButton, @NonNull Switch notificationButtonSwitch,
      @NonNull RelativeLayout notificationContainer, @NonNull Switch overlayButtonSwitch,
      @NonNull RelativeLayout overlayContainer, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.audioButtonSwitch = audioButtonSwitch;
    this.audioContainer = audioContainer;
    this.backgroundButtonPermission = backgroundButtonPermission;
    this.cancelBtn = cancelBtn;
    this.containerAudio = containerAudio;
    this.containerLocation = containerLocation;
    this.containerNotificationPermission = containerNotificationPermission;
    this.containerOverlayPermission = containerOverlayPermission;
    this.locationAlwaysContainer = locationAlwaysContainer;
    this.locationButtonSwitch = locationButtonSwitch;
    this.nextPermissionButton = nextPermissionButton;
    this.notificationButtonSwitch = notificationButtonSwitch;
    this.notificationContainer = notificationContainer;
    this.overlayButtonSwitch = overlayButtonSwitch;
    this.overlayContainer = overlayContainer;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The returned root is the hebrew layout's top view, never the container it may have been
    // added to.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDialogHebrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the root themselves later, for example by
    // giving it to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionDialogHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true would return
    // parent rather than the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_permission_dialog_hebrew, parent, false);
    if (attachToParent) {
      // Callers that pass true with a null parent get a NullPointerException from this call,
      // because nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDialogHebrewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, so control reaches the message and throw below
    // only on failure; on success the return inside the block exits the method.
    missingId: {
      id = R.id.audio_button_switch;
      // A missing id gives null here; a matching id on a view of the wrong class fails earlier,
      // with ClassCastException at this assignment.
      Switch audioButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonSwitch == null) {
        break missingId;
      }

      id = R.id.audio_container;
      RelativeLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.background_button_permission;
      LinearLayout backgroundButtonPermission = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButtonPermission == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.containerAudio;
      LinearLayout containerAudio = ViewBindings.findChildViewById(rootView, id);
      if (containerAudio == null) {
        break missingId;
      }

      id = R.id.containerLocation;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.containerNotificationPermission;
      LinearLayout containerNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerNotificationPermission == null) {
        break missingId;
      }

      id = R.id.containerOverlayPermission;
      LinearLayout containerOverlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerOverlayPermission == null) {
        break missingId;
      }

      id = R.id.location_always_container;
      RelativeLayout locationAlwaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationAlwaysContainer == null) {
        break missingId;
      }

      id = R.id.location_button_switch;
      Switch locationButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonSwitch == null) {
        break missingId;
      }

      // Example: if every lookup before this one succeeds and next_permission_button is absent, id
      // stays R.id.next_permission_button, and the exception names that entry without trying
      // notification_button_switch and the later ids.
      id = R.id.next_permission_button;
      TextView nextPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPermissionButton == null) {
        break missingId;
      }

      id = R.id.notification_button_switch;
      Switch notificationButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonSwitch == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.overlay_button_switch;
      Switch overlayButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (overlayButtonSwitch == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      RelativeLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is applied to the caller's root and throws ClassCastException if that
      // root is some other ViewGroup.
      return new FragmentPermissionDialogHebrewBinding((FrameLayout) rootView, audioButtonSwitch,
          audioContainer, backgroundButtonPermission, cancelBtn, containerAudio, containerLocation,
          containerNotificationPermission, containerOverlayPermission, locationAlwaysContainer,
          locationButtonSwitch, nextPermissionButton, notificationButtonSwitch,
          notificationContainer, overlayButtonSwitch, overlayContainer, subTitle);
    }
    // Only reached through a break, so id is always the last id assigned before the failing check,
    // never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the actual cause is a layout without this id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
