/*
 * Holds typed references to the eleven views of the optional login profile layout, each assigned
 * once in the constructor. Callers get an instance through the static inflate and bind overloads.
 * Overloads without a component argument pass DataBindingUtil's default component, and every path
 * ends in ViewDataBinding.inflateInternal or bind with the same layout resource. The class is
 * abstract, so the object returned is a concrete subclass that the data binding runtime picks for
 * that layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelravio.R;
import com.pelravio.ui.view.widget.DropDownEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LoginProfileOptionalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginOptionalFinishRegister;

  @NonNull
  public final Button btnLoginOptionalSkip;

  @NonNull
  public final DropDownEditText ddGender;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout inputLoginBirthday;

  @NonNull
  public final TextInputLayout inputLoginEmail;

  @NonNull
  public final TextInputLayout inputLoginGender;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final TextView tvLoginOptionalSubtitle;

  /**
   * Each view argument is stored in the field of the same name; several arguments share a type, so
   * a swapped pair would still compile and bind the wrong view.
   */
  protected LoginProfileOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginOptionalFinishRegister, Button btnLoginOptionalSkip,
      DropDownEditText ddGender, EditText etBirthday, EditText etEmail, Guideline guideline,
      TextInputLayout inputLoginBirthday, TextInputLayout inputLoginEmail,
      TextInputLayout inputLoginGender, CircleImageView ivProfileImage,
      TextView tvLoginOptionalSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOptionalFinishRegister = btnLoginOptionalFinishRegister;
    this.btnLoginOptionalSkip = btnLoginOptionalSkip;
    this.ddGender = ddGender;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.guideline = guideline;
    this.inputLoginBirthday = inputLoginBirthday;
    this.inputLoginEmail = inputLoginEmail;
    this.inputLoginGender = inputLoginGender;
    this.ivProfileImage = ivProfileImage;
    this.tvLoginOptionalSubtitle = tvLoginOptionalSubtitle;
  }

  @NonNull
  public static LoginProfileOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginProfileOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginProfileOptionalBinding>inflateInternal(inflater, R.layout.login_profile_optional, root, attachToRoot, component);
  }

  @NonNull
  public static LoginProfileOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginProfileOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LoginProfileOptionalBinding>inflateInternal(inflater, R.layout.login_profile_optional, null, false, component);
  }

  public static LoginProfileOptionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginProfileOptionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (LoginProfileOptionalBinding)bind(component, view, R.layout.login_profile_optional);
  }
}
