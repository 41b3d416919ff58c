/*
 * Wraps the view tree of the fragment_permission_dialog layout in one object that holds typed,
 * non-null references to sixteen views inside it, plus the FrameLayout root. Callers either
 * inflate the layout with one of the two inflate overloads, which both finish in bind, or pass an
 * already inflated root straight to bind. bind looks up each view by id in a fixed order. It
 * builds the binding through the private constructor only when every lookup succeeds, and
 * otherwise throws on the first id it cannot find. Because all fields are final, a binding keeps
 * the same views for its whole life.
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

public final class FragmentPermissionDialogBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has returned non-null, so each argument is already
   * checked; the parameter order must match the argument order in bind's return statement.
   */
  private FragmentPermissionDialogBinding(@NonNull FrameLayout rootView,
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
    // Returns the layout's own root, not the parent passed to inflate, so callers can hand it to a
    // dialog or fragment as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because LayoutInflater
    // would then return parent instead of the inflated root; attaching by hand below keeps root as
    // the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_permission_dialog, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A full pass returns from inside this labeled block; any break skips that return and falls
    // through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.audio_button_switch;
      // The helper returns null when no view below rootView has the id; if a view has the id but
      // is not a Switch, the generic assignment throws ClassCastException instead.
      Switch audioButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonSwitch == null) {
        break missingId;
      }

      // Example: if audio_button_switch is found but audio_container is not, the break leaves id
      // equal to R.id.audio_container, and the message names audio_container.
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

      // Casting rootView to FrameLayout throws ClassCastException if the layout's top view has
      // another type; by this point all sixteen locals are known to be non-null.
      return new FragmentPermissionDialogBinding((FrameLayout) rootView, audioButtonSwitch,
          audioContainer, backgroundButtonPermission, cancelBtn, containerAudio, containerLocation,
          containerNotificationPermission, containerOverlayPermission, locationAlwaysContainer,
          locationButtonSwitch, nextPermissionButton, notificationButtonSwitch,
          notificationContainer, overlayButtonSwitch, overlayContainer, subTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable; an id unknown to these resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
