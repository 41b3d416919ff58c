/*
 * Gives typed access to the activity_messages layout: a DrawerLayout, a SwipeRefreshLayout around
 * a RecyclerView of messages, and an included app bar exposed through its own AppBarBasicBinding.
 * All inflate and bind paths end in ViewDataBinding with R.layout.activity_messages. The
 * parameterless-component overloads fill in the default binding component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelravio.R;

public abstract class ActivityMessagesBinding extends ViewDataBinding {
  /**
   * appBarInclude is a nested binding, so the app bar's views are read through it rather than
   * found on this class.
   */
  @NonNull
  public final AppBarBasicBinding appBarInclude;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView messagesList;

  /**
   * swipeMessages and messagesList are separate fields. A refresh gesture on swipeMessages does
   * not itself change messagesList, so the caller updates the list and ends the refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeMessages;

  /**
   * Assigns the four final fields after the base class is set up. The nested binding is passed in
   * already created.
   */
  protected ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppBarBasicBinding appBarInclude, @NonNull DrawerLayout drawer,
      @NonNull RecyclerView messagesList, @NonNull SwipeRefreshLayout swipeMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.drawer = drawer;
    this.messagesList = messagesList;
    this.swipeMessages = swipeMessages;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating. A non-null parent provides layout params, and attachToParent
   * decides whether the root is added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the root comes back detached and the caller must attach it.
   */
  @NonNull
  @Deprecated
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, null, false, component);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_messages, since the cast depends on the lookup by that
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessagesBinding)bind(component, view, R.layout.activity_messages);
  }
}
