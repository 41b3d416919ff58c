/*
 * Binds the fragment_permission_list layout: one object holding typed references to nineteen
 * views, one of which, mainContainer, is the FrameLayout root itself rather than a child found by
 * id. Both inflate overloads inflate without attaching, attach by hand if asked, and pass the root
 * to bind. bind resolves eighteen ids in a fixed order, takes mainContainer from the root partway
 * through, and either builds the binding or throws at the first id it cannot find. The private
 * constructor is reached only from bind, so every public field is non-null.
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

public final class FragmentPermissionListBinding implements ViewBinding {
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
   * Called only from bind with nineteen checked views; mainContainer arrives as the same object as
   * rootView.
   */
  private FragmentPermissionListBinding(@NonNull FrameLayout rootView,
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
    // Callers attach this view, which is also mainContainer, to their own container.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout_ attributes are not resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; if true,
    // inflate would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_permission_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the failed lookup's id; the existing comment explains why id is reassigned before each
    // lookup.
    missingId: {
      id = R.id.app_bar_fall_settings;
      // The helper returns null when no view below rootView carries the id; a view with the id but
      // of another class makes this assignment throw ClassCastException.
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

      // This id is camel case, unlike its snake case neighbours, so renaming it in the layout
      // means updating this lookup too.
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

      // The cast runs between lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, before microphone_btn and the later ids are ever checked; it does
      // not change id, so it cannot trigger a missing-view message.
      FrameLayout mainContainer = (FrameLayout) rootView;

      // Example: if location_permission_layout was found but microphone_btn is absent, id stays
      // R.id.microphone_btn, and that name ends up in the exception message.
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

      // rootView is cast again here; it is the same object as mainContainer, so the constructor
      // gets the root twice.
      return new FragmentPermissionListBinding((FrameLayout) rootView, appBarFallSettings,
          bluetoothBtn, bluetoothLayout, bluetoothTitle, cameraBtn, cameraCheck,
          cameraPermissionLayout, closeButton, locationBtn, locationPermissionLayout, mainContainer,
          microphoneBtn, microphonePermissionLayout, overlayBtn, overlayLayout, overlayTitle,
          permissionList, toolbarFallSettings, tvToolbarTitleFallSettings);
    }
    // getResourceName gives the full package:type/entry name for the failed id, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
