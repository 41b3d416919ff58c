/*
 * Exposes the toolbar, app bar, coordinator and RecyclerView of the chat_pager_users layout as
 * typed final fields through the data binding library. The inflate overloads inflate
 * R.layout.chat_pager_users, and the bind overloads attach to an already inflated tree. Every
 * overload without a component fills in DataBindingUtil.getDefaultComponent() before delegating,
 * so each path reaches either inflateInternal or the inherited bind.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelravio.R;

/**
 * Holds no bindable variables, so after creation it only gives access to the eight views stored
 * below.
 */
public abstract class ChatPagerUsersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarChat;

  @NonNull
  public final TextView btnChatUsersToolbarBack;

  @NonNull
  public final Toolbar chatUsersToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final LinearLayout tvChatUsersToolbarLayout;

  @NonNull
  public final TextView tvChatUsersToolbarSubtitle;

  @NonNull
  public final TextView tvChatUsersToolbarTitle;

  /**
   * Several parameters share a type: three are TextView and two are LinearLayout, so passing them
   * in a different order would compile yet bind the wrong views.
   */
  protected ChatPagerUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarChat, TextView btnChatUsersToolbarBack, Toolbar chatUsersToolbar,
      CoordinatorLayout coordinator, RecyclerView rvUsers, LinearLayout tvChatUsersToolbarLayout,
      TextView tvChatUsersToolbarSubtitle, TextView tvChatUsersToolbarTitle) {
    // Must run first, as Java requires; it hands the root view and the count of observed local
    // fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarChat = appBarChat;
    this.btnChatUsersToolbarBack = btnChatUsersToolbarBack;
    this.chatUsersToolbar = chatUsersToolbar;
    this.coordinator = coordinator;
    this.rvUsers = rvUsers;
    this.tvChatUsersToolbarLayout = tvChatUsersToolbarLayout;
    this.tvChatUsersToolbarSubtitle = tvChatUsersToolbarSubtitle;
    this.tvChatUsersToolbarTitle = tvChatUsersToolbarTitle;
  }

  @NonNull
  public static ChatPagerUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set; the four-argument overload passes it on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatPagerUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated layout only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<ChatPagerUsersBinding>inflateInternal(inflater, R.layout.chat_pager_users, root, attachToRoot, component);
  }

  @NonNull
  public static ChatPagerUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and attachToRoot false, leaving the returned tree without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatPagerUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatPagerUsersBinding>inflateInternal(inflater, R.layout.chat_pager_users, null, false, component);
  }

  public static ChatPagerUsersBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from chat_pager_users.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChatPagerUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while R.layout.chat_pager_users is associated with this binding class.
    return (ChatPagerUsersBinding)bind(component, view, R.layout.chat_pager_users);
  }
}
