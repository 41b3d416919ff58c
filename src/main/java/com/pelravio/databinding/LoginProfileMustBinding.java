/*
 * Declares the binding type for the login_profile_must layout and exposes its next button, user
 * name field and input layout, round profile image and two titles as final fields. A subclass
 * receives those views and passes them through the protected constructor in a fixed order. The
 * static inflate methods inflate R.layout.login_profile_must and return the matching binding, and
 * bind wraps a view that already exists. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputLayout;
import com.pelravio.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for login_profile_must, the required profile page of the login pager.
 */
public abstract class LoginProfileMustBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProfileMustNext;

  @NonNull
  public final EditText etLoginUserName;

  /**
   * The TextInputLayout that wraps etLoginUserName in the layout; the name field itself is exposed
   * separately as the EditText.
   */
  @NonNull
  public final TextInputLayout inputLayoutUserName;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView, so callers load images
   * into it through that type.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final TextView tvLoginLanguageTitle;

  @NonNull
  public final TextView tvSmsSubtitle;

  /**
   * Parameters come in the same order as the fields, and two of them share the TextView type, so a
   * subclass that swaps them gets no compile error.
   */
  protected LoginProfileMustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnProfileMustNext, EditText etLoginUserName, TextInputLayout inputLayoutUserName, CircleImageView ivProfileImage, TextView tvLoginLanguageTitle, TextView tvSmsSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileMustNext = btnProfileMustNext;
    this.etLoginUserName = etLoginUserName;
    this.inputLayoutUserName = inputLayoutUserName;
    this.ivProfileImage = ivProfileImage;
    this.tvLoginLanguageTitle = tvLoginLanguageTitle;
    this.tvSmsSubtitle = tvSmsSubtitle;
  }

  @NonNull
  public static LoginProfileMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the root and attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginProfileMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.login_profile_must; attachToRoot true adds the inflated view
    // to root.
    return ViewDataBinding.<LoginProfileMustBinding>inflateInternal(inflater, R.layout.login_profile_must, root, attachToRoot, component);
  }

  @NonNull
  public static LoginProfileMustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginProfileMustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view is inflated on its own without a parent.
    return ViewDataBinding.<LoginProfileMustBinding>inflateInternal(inflater, R.layout.login_profile_must, null, false, component);
  }

  public static LoginProfileMustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginProfileMustBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under the login_profile_must layout and casts it to
    // this type.
    return (LoginProfileMustBinding)bind(component, view, R.layout.login_profile_must);
  }
}
