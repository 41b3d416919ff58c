/*
 * Gives typed access to the activity_municipal_event_single layout, which shows one event: name,
 * type, time and description TextViews, a logo and a post ImageView, a link Button and a
 * DrawerLayout. It also holds a bindable MunicipalEvent variable. The getter returns the stored
 * field, while the abstract setter leaves storing and rebinding to a concrete subclass. All
 * creation paths go through ViewDataBinding with R.layout.activity_municipal_event_single.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.R;
import com.pelravio.model.MunicipalEvent;

public abstract class ActivityMunicipalEventSingleBinding extends ViewDataBinding {
  /**
   * btnEventLink is a Button field only. Nothing in this class attaches a click action, so a
   * caller or the layout must supply one.
   */
  @NonNull
  public final Button btnEventLink;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * ivEventLogo and ivPostImage are two distinct ImageViews, so loading an image into one leaves
   * the other unchanged.
   */
  @NonNull
  public final ImageView ivEventLogo;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventType;

  /**
   * mMunicipalEvent starts as null and is changed only through the subclass's setter. Bound
   * expressions see null until an event is set.
   */
  @Bindable
  protected MunicipalEvent mMunicipalEvent;

  /**
   * Four TextView parameters sit next to each other here (description, name, time, type). Their
   * positions must match the field assignments below, or text would show in the wrong view.
   */
  protected ActivityMunicipalEventSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull Button btnEventLink, @NonNull DrawerLayout drawer,
      @NonNull ImageView ivEventLogo, @NonNull ImageView ivPostImage,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventName,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEventLink = btnEventLink;
    this.drawer = drawer;
    this.ivEventLogo = ivEventLogo;
    this.ivPostImage = ivPostImage;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
  }

  /**
   * Abstract, so a concrete subclass implements storing municipalEvent and refreshing the views.
   * Callers pass null to clear it.
   */
  public abstract void setMunicipalEvent(@Nullable MunicipalEvent municipalEvent);

  /**
   * Returns the last stored event, or null if none has been set.
   */
  @Nullable
  public MunicipalEvent getMunicipalEvent() {
    return mMunicipalEvent;
  }

  @NonNull
  public static ActivityMunicipalEventSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating. When parent is non-null, it supplies layout params, and
   * attachToParent chooses whether the root is added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalEventSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMunicipalEventSingleBinding>inflateInternal(inflater, R.layout.activity_municipal_event_single, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMunicipalEventSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent layout params; the caller attaches getRoot().
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalEventSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMunicipalEventSingleBinding>inflateInternal(inflater, R.layout.activity_municipal_event_single, null, false, component);
  }

  @NonNull
  public static ActivityMunicipalEventSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_municipal_event_single, because the lookup and the cast
   * depend on that layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMunicipalEventSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMunicipalEventSingleBinding)bind(component, view, R.layout.activity_municipal_event_single);
  }
}
