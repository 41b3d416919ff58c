/*
 * Holds typed references to the views of the fragment_permission_list_hebrew layout, so callers
 * can reach the permission rows, toolbar and close button without repeated lookups. A caller
 * either inflates the layout through one of the inflate methods, both of which end in bind, or
 * passes an already inflated root straight to bind. bind resolves each required child by ID in a
 * fixed order. It either returns a fully populated instance or throws at the first view it cannot
 * find, so a returned object never holds a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelravio.R;

/**
 * Fields are final and set once by the private constructor, and only bind calls that constructor,
 * so every instance reflects one successful lookup pass.
 */
public final class FragmentPermissionListHebrewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarFallSettings;

  @NonNull
  public final ImageView bluetoothBtn;

  @NonNull
  public final RelativeLayout bluetoothLayout;

  @NonNull
  public final TextView bluetoothTitle;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView cameraCheck;

  @NonNull
  public final RelativeLayout cameraPermissionLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final RelativeLayout locationPermissionLayout;

  /**
   * Refers to the same FrameLayout object as rootView, because bind assigns the root itself here
   * instead of searching for a child.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ImageView microphoneBtn;

  @NonNull
  public final RelativeLayout microphonePermissionLayout;

  @NonNull
  public final ImageView overlayBtn;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final LinearLayout permissionList;

  @NonNull
  public final Toolbar toolbarFallSettings;

  @NonNull
  public final TextView tvToolbarTitleFallSettings;

  /**
   * Private, so instances can only come from bind after all views were found; the parameter order
   * must match the argument order in bind's constructor call.
   */
  private FragmentPermissionListHebrewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarFallSettings, @NonNull ImageView bluetoothBtn,
      @NonNull RelativeLayout bluetoothLayout, @NonNull TextView bluetoothTitle,
      @NonNull ImageView cameraBtn, @NonNull TextView cameraCheck,
      @NonNull RelativeLayout cameraPermissionLayout, @NonNull ImageView closeButton,
      @NonNull ImageView locationBtn, @NonNull RelativeLayout locationPermissionLayout,
      @NonNull FrameLayout mainContainer, @NonNull ImageView microphoneBtn,
      @NonNull RelativeLayout microphonePermissionLayout, @NonNull ImageView overlayBtn,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView overlayTitle,
      @NonNull LinearLayout permissionList, @NonNull Toolbar toolbarFallSettings,
      @NonNull TextView tvToolbarTitleFallSettings) {
    this.rootView = rootView;
    this.appBarFallSettings = appBarFallSettings;
    this.bluetoothBtn = bluetoothBtn;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothTitle = bluetoothTitle;
    this.cameraBtn = cameraBtn;
    this.cameraCheck = cameraCheck;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.closeButton = closeButton;
    this.locationBtn = locationBtn;
    this.locationPermissionLayout = locationPermissionLayout;
    this.mainContainer = mainContainer;
    this.microphoneBtn = microphoneBtn;
    this.microphonePermissionLayout = microphonePermissionLayout;
    this.overlayBtn = overlayBtn;
    this.overlayLayout = overlayLayout;
    this.overlayTitle = overlayTitle;
    this.permissionList = permissionList;
    this.toolbarFallSettings = toolbarFallSettings;
    this.tvToolbarTitleFallSettings = tvToolbarTitleFallSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, which is the top of the inflated layout whether or
    // not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionListHebrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionListHebrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, so the returned root is the inflated
    // layout itself. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_permission_list_hebrew, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionListHebrewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup leaves this block with break, skipping the constructor and falling through to
    // the error below. Reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.app_bar_fall_settings;
      // findChildViewById searches rootView's descendants and casts to the variable's type, so a
      // view with this ID but a different class fails with ClassCastException rather than null.
      AppBarLayout appBarFallSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarFallSettings == null) {
        break missingId;
      }

      id = R.id.bluetooth_btn;
      ImageView bluetoothBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothBtn == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      RelativeLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_title;
      TextView bluetoothTitle = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitle == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.camera_check;
      TextView cameraCheck = ViewBindings.findChildViewById(rootView, id);
      if (cameraCheck == null) {
        break missingId;
      }

      id = R.id.camera_permission_layout;
      RelativeLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_permission_layout;
      RelativeLayout locationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      // The root is used as-is instead of being looked up. This cast fails with ClassCastException
      // if rootView is not a FrameLayout, and that happens before the microphone lookups run.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.microphone_btn;
      ImageView microphoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (microphoneBtn == null) {
        break missingId;
      }

      id = R.id.microphone_permission_layout;
      RelativeLayout microphonePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphonePermissionLayout == null) {
        break missingId;
      }

      id = R.id.overlay_btn;
      ImageView overlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (overlayBtn == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.overlay_title;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.permission_list;
      LinearLayout permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.toolbar_fall_settings;
      Toolbar toolbarFallSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFallSettings == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_fall_settings;
      TextView tvToolbarTitleFallSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleFallSettings == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout again for the private root field, so getRoot() and
      // mainContainer return the same object.
      return new FragmentPermissionListHebrewBinding((FrameLayout) rootView, appBarFallSettings,
          bluetoothBtn, bluetoothLayout, bluetoothTitle, cameraBtn, cameraCheck,
          cameraPermissionLayout, closeButton, locationBtn, locationPermissionLayout, mainContainer,
          microphoneBtn, microphonePermissionLayout, overlayBtn, overlayLayout, overlayTitle,
          permissionList, toolbarFallSettings, tvToolbarTitleFallSettings);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing
    // view. getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout that lacks a view fails at bind time instead
    // of leaving a null field to break later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
