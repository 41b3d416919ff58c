/*
 * Declares the data-binding base for the dialog_permissions_denied layout. It exposes a
 * confirmation Button, three TextViews and an ImageView as public final fields. Every inflate and
 * bind overload ends in a ViewDataBinding helper with this layout's ID, which creates the concrete
 * binding. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public abstract class DialogPermissionsDeniedBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogPermConfirmation;

  @NonNull
  public final TextView dialogPermText1;

  @NonNull
  public final TextView dialogPermText2;

  @NonNull
  public final TextView dialogPermText3;

  @NonNull
  public final ImageView pleadingHands;

  /**
   * The view arguments arrive already resolved by the subclass. The component, root and count of
   * observed local fields are handed to ViewDataBinding as given.
   */
  protected DialogPermissionsDeniedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dialogPermConfirmation, TextView dialogPermText1,
      TextView dialogPermText2, TextView dialogPermText3, ImageView pleadingHands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPermConfirmation = dialogPermConfirmation;
    this.dialogPermText1 = dialogPermText1;
    this.dialogPermText2 = dialogPermText2;
    this.dialogPermText3 = dialogPermText3;
    this.pleadingHands = pleadingHands;
  }

  @NonNull
  public static DialogPermissionsDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so every inflate path with a parent goes through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionsDeniedBinding>inflateInternal(inflater, R.layout.dialog_permissions_denied, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionsDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root stays detached and gets no parent-derived layout
    // params.
    return ViewDataBinding.<DialogPermissionsDeniedBinding>inflateInternal(inflater, R.layout.dialog_permissions_denied, null, false, component);
  }

  public static DialogPermissionsDeniedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionsDeniedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which binding the library builds for the view, and the untyped result
    // is cast back to this class.
    return (DialogPermissionsDeniedBinding)bind(component, view, R.layout.dialog_permissions_denied);
  }
}
