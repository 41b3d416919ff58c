/*
 * Declares the binding type for the login_phone layout and exposes its two send buttons, phone
 * field and two support texts as final view fields. The static inflate overloads inflate
 * R.layout.login_phone and return the matching binding, while bind wraps a view that was already
 * inflated. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. A subclass hands over the actual views through the
 * protected constructor.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

/**
 * Binding for login_phone, the phone number page of the login pager.
 */
public abstract class LoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhoneSend;

  @NonNull
  public final Button btnPhoneSendWhatsapp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView loginSupportTv1;

  @NonNull
  public final TextView loginSupportTv2;

  /**
   * Takes the views in a fixed parameter order that subclasses must follow; swapping two TextView
   * arguments would compile but put the views into the wrong fields.
   */
  protected LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhoneSend, Button btnPhoneSendWhatsapp, EditText etPhone, TextView loginSupportTv1, TextView loginSupportTv2) {
    // Hands the component, root and count of observed fields to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneSend = btnPhoneSend;
    this.btnPhoneSendWhatsapp = btnPhoneSendWhatsapp;
    this.etPhone = etPhone;
    this.loginSupportTv1 = loginSupportTv1;
    this.loginSupportTv2 = loginSupportTv2;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_phone under root; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment, so the view comes back detached.
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.login_phone, null, false, component);
  }

  public static LoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to LoginPhoneBinding, which holds only when the view was inflated from login_phone.
    return (LoginPhoneBinding)bind(component, view, R.layout.login_phone);
  }
}
