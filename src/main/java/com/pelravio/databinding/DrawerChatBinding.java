/*
 * Gives typed access to the drawer_chat layout: an app bar with a toolbar and tab layout, a back
 * text view, a paging container, and two included bindings for the chat and user views. It also
 * carries one @Bindable Report. setReport is abstract, so the concrete binding decides how a
 * report reaches the views, while getReport only reads the stored field. Instances are created
 * through the static inflate and bind methods, each naming the drawer_chat resource.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.ui.view.widget.UnScrollableViewPager;

public abstract class DrawerChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarChat;

  @NonNull
  public final TextView btnBack;

  /**
   * Binding of an included layout; its inner views are reached through this object.
   */
  @NonNull
  public final ChatViewBinding chatView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ChatUsersViewBinding usersView;

  @NonNull
  public final UnScrollableViewPager viewPagerChat;

  @Bindable
  protected Report mReport;

  protected DrawerChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarChat, TextView btnBack, ChatViewBinding chatView, TabLayout tabLayout,
      Toolbar toolbar, ChatUsersViewBinding usersView, UnScrollableViewPager viewPagerChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarChat = appBarChat;
    this.btnBack = btnBack;
    this.chatView = chatView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.usersView = usersView;
    this.viewPagerChat = viewPagerChat;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns the field directly, so null is a normal result before any report is set.
    return mReport;
  }

  @NonNull
  public static DrawerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both overloads inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerChatBinding>inflateInternal(inflater, R.layout.drawer_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerChatBinding>inflateInternal(inflater, R.layout.drawer_chat, null, false, component);
  }

  public static DrawerChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class picks the binding type from the drawer_chat layout id.
    return (DrawerChatBinding)bind(component, view, R.layout.drawer_chat);
  }
}
