/*
 * Holds typed references to the views of the fragment_shift_warning_dialog layout, including its
 * battery, location and notification switches and the enter and cancel controls. Both inflate
 * methods always inflate detached, optionally attach the root themselves, and then call bind. bind
 * finds each required child by ID in a fixed order and throws at the first one it cannot find. A
 * returned instance therefore has every field set, and its root is the FrameLayout that bind
 * received.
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

/**
 * Fields are final and assigned only by the private constructor, which runs only after bind has
 * found every view.
 */
public final class FragmentShiftWarningDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout backgroundButtonShift;

  /**
   * The framework Switch class, unlike the SwitchCompat used elsewhere, so the layout must declare
   * android.widget.Switch here or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch batteryButton;

  @NonNull
  public final RelativeLayout batteryContainer;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final TextView enterShiftButton;

  @NonNull
  public final RelativeLayout locationAlwaysContainer;

  @NonNull
  public final Switch locationButtonSwitch;

  @NonNull
  public final Switch notificationButtonSwitch;

  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * Private so that bind is the only way to build an instance; the parameter order must stay
   * aligned with bind's constructor call.
   */
  private FragmentShiftWarningDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backgroundButtonShift, @NonNull Switch batteryButton,
      @NonNull RelativeLayout batteryContainer, @NonNull LinearLayout cancelBtn,
      @NonNull TextView enterShiftButton, @NonNull RelativeLayout locationAlwaysContainer,
      @NonNull Switch locationButtonSwitch, @NonNull Switch notificationButtonSwitch,
      @NonNull RelativeLayout notificationContainer) {
    this.rootView = rootView;
    this.backgroundButtonShift = backgroundButtonShift;
    this.batteryButton = batteryButton;
    this.batteryContainer = batteryContainer;
    this.cancelBtn = cancelBtn;
    this.enterShiftButton = enterShiftButton;
    this.locationAlwaysContainer = locationAlwaysContainer;
    this.locationButtonSwitch = locationButtonSwitch;
    this.notificationButtonSwitch = notificationButtonSwitch;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the inflated layout's top FrameLayout, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentShiftWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, so the returned view is the layout root even when
    // attachment is requested. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_shift_warning_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with break and reaches the throw below; falling off the last
    // check means all nine views were found.
    missingId: {
      id = R.id.background_button_shift;
      // findChildViewById searches rootView's descendants and casts to the variable's type, so an
      // ID bound to a different view class fails with ClassCastException rather than null.
      LinearLayout backgroundButtonShift = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButtonShift == null) {
        break missingId;
      }

      id = R.id.battery_button;
      Switch batteryButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryButton == null) {
        break missingId;
      }

      id = R.id.battery_container;
      RelativeLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enter_shift_button;
      TextView enterShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (enterShiftButton == null) {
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

      // The cast fails with ClassCastException if the root is not a FrameLayout; it runs only
      // after all lookups have succeeded.
      return new FragmentShiftWarningDialogBinding((FrameLayout) rootView, backgroundButtonShift,
          batteryButton, batteryContainer, cancelBtn, enterShiftButton, locationAlwaysContainer,
          locationButtonSwitch, notificationButtonSwitch, notificationContainer);
    }
    // id holds the ID of the lookup that failed, so the message names the first missing view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a missing view stops binding at once instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
