/*
 * Gives typed access to the views of the activity_login layout: three included sub-layouts, each
 * exposed through its own binding object, plus an UnScrollableViewPager. Every static inflate and
 * bind entry point ends in ViewDataBinding, which inflates or wraps the layout and builds the
 * concrete binding. The non-deprecated overloads only supply DataBindingUtil's default binding
 * component and then delegate.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.ui.view.widget.UnScrollableViewPager;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * loginPassword, loginPhone and loginProfileMust are child bindings for included layouts, so the
   * views inside them are reached through these objects, one level down, not as fields of this
   * class.
   */
  @NonNull
  public final LoginCodeBinding loginPassword;

  @NonNull
  public final LoginPhoneBinding loginPhone;

  @NonNull
  public final LoginProfileMustBinding loginProfileMust;

  @NonNull
  public final UnScrollableViewPager pager;

  /**
   * Each field is final and assigned exactly once here, after _localFieldCount has been passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LoginCodeBinding loginPassword, @NonNull LoginPhoneBinding loginPhone,
      @NonNull LoginProfileMustBinding loginProfileMust, @NonNull UnScrollableViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.loginProfileMust = loginProfileMust;
    this.pager = pager;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating; when parent is non-null, LayoutInflater uses it for the
   * root's layout params even if attachToParent is false.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToParent false, the root is inflated detached and without parent
   * layout params, so the caller must attach getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by R.layout.activity_login, so view must be the root of that layout for
   * the cast to hold.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
