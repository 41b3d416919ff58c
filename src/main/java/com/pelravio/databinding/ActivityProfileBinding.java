/*
 * Gives typed access to the profile activity layout. It holds a drawer and a coordinator around a
 * profile image, user name, email and birthday fields, gender and language drop-downs with icons,
 * and an update button. One bindable variable, a User, lives in mUser. The concrete subclass
 * implements setUser to bring it to the views, and getUser reads the field back. Each inflate and
 * bind overload resolves to the Data Binding library with R.layout.activity_profile, and those
 * without a component argument pass DataBindingUtil's default.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.R;
import com.pelravio.model.realm.User;
import com.pelravio.ui.view.widget.DropDownEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DropDownEditText ddGender;

  @NonNull
  public final DropDownEditText ddLanguage;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView icBirthday;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ImageView icGender;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icUserName;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final ConstraintLayout profileContentProfileActivity;

  @Bindable
  protected User mUser;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, CoordinatorLayout coordinator, DropDownEditText ddGender,
      DropDownEditText ddLanguage, DrawerLayout drawer, EditText etBirthday, EditText etEmail,
      EditText etUserName, ImageView icBirthday, ImageView icEmail, ImageView icGender,
      ImageView icLanguage, ImageView icUserName, CircleImageView ivProfileImage,
      ConstraintLayout profileContentProfileActivity) {
    // Each view reference is final and set once here from views the caller has already located in
    // the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.coordinator = coordinator;
    this.ddGender = ddGender;
    this.ddLanguage = ddLanguage;
    this.drawer = drawer;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etUserName = etUserName;
    this.icBirthday = icBirthday;
    this.icEmail = icEmail;
    this.icGender = icGender;
    this.icLanguage = icLanguage;
    this.icUserName = icUserName;
    this.ivProfileImage = ivProfileImage;
    this.profileContentProfileActivity = profileContentProfileActivity;
  }

  /**
   * Abstract: the concrete binding decides how a new user reaches the views, and getUser only
   * returns what is stored in mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns null until a user has been stored.
    return mUser;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, so root must be non-null
    // then.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated variant that lets a caller supply its own binding component instead of the
    // default.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
