/*
 * Declares the binding type for the login_code layout and exposes its code button, SMS code field
 * and resend text as final view fields. Callers get an instance from the static inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. In either
 * case a subclass supplies the views through the protected constructor. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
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
 * Binding for login_code, the SMS code page of the login pager.
 */
public abstract class LoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegisterCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView resendTv;

  /**
   * Keeps the views a subclass passes in; _localFieldCount goes to ViewDataBinding as the number
   * of observed fields.
   */
  protected LoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegisterCode, EditText etSmsCode, TextView resendTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterCode = btnRegisterCode;
    this.etSmsCode = etSmsCode;
    this.resendTv = resendTv;
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.login_code so that inflateInternal builds this layout's binding; with
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<LoginCodeBinding>inflateInternal(inflater, R.layout.login_code, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has no parent view and layout
    // parameters from a parent are not applied.
    return ViewDataBinding.<LoginCodeBinding>inflateInternal(inflater, R.layout.login_code, null, false, component);
  }

  public static LoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.login_code and casts the result to this
    // type.
    return (LoginCodeBinding)bind(component, view, R.layout.login_code);
  }
}
