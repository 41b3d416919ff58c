/*
 * Abstract data-binding base for the navigation header that shows a user's picture and name,
 * exposing a CircleImageView and a TextView as final fields. Its static overloads funnel into two
 * calls: inflateInternal with the layout id for new views, and the base bind with the layout id
 * for an existing tree. Overloads without a component use DataBindingUtil's default one. The
 * library picks the concrete subclass, which passes in the views taken from the array that
 * mapBindings builds.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavigationViewHeaderUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected NavigationViewHeaderUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivUserImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImage = ivUserImage;
    this.tvName = tvName;
  }

  @NonNull
  public static NavigationViewHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationViewHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationViewHeaderUserBinding>inflateInternal(inflater, R.layout.navigation_view_header_user, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationViewHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationViewHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the result is detached and has no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<NavigationViewHeaderUserBinding>inflateInternal(inflater, R.layout.navigation_view_header_user, null, false, component);
  }

  public static NavigationViewHeaderUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationViewHeaderUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from navigation_view_header_user.
    return (NavigationViewHeaderUserBinding)bind(component, view, R.layout.navigation_view_header_user);
  }
}
