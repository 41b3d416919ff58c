/*
 * Binds the Wi-Fi scan screen's layout, a CoordinatorLayout root holding two floating action
 * buttons and a toolbar, into final fields. The inflate overloads build the view tree and pass it
 * to bind, which looks up the three required children in order and either constructs the holder or
 * throws, naming the first missing id.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelravio.R;

public final class ActivityWifiScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabScanToggle;

  @NonNull
  public final FloatingActionButton fabSendData;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWifiScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabScanToggle, @NonNull FloatingActionButton fabSendData,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabScanToggle = fabScanToggle;
    this.fabSendData = fabSendData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the layout root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so inflate returns this layout's root, not parent; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fab_scan_toggle;
      FloatingActionButton fabScanToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabScanToggle == null) {
        break missingId;
      }

      id = R.id.fab_send_data;
      FloatingActionButton fabSendData = ViewBindings.findChildViewById(rootView, id);
      if (fabSendData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after all three lookups, so a missing child
      // is reported before a wrong root type could raise ClassCastException.
      return new ActivityWifiScanBinding((CoordinatorLayout) rootView, fabScanToggle, fabSendData,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has fab_scan_toggle but lacks fab_send_data breaks at the second
    // lookup, and the message names fab_send_data's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
