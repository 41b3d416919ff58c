/*
 * Gives typed access to the fragment_chat layout: a coordinator layout, a "chat unavailable" text
 * view, a vertical pager and two included bindings for the chat and users pages. No @Bindable
 * variable is declared, so all content is set from code through these fields. Instances come from
 * the static inflate and bind methods, each of which hands the fragment_chat resource to
 * ViewDataBinding.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.ui.view.widget.VerticalUscrollableViewPager;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatPagerChatBinding chatChat;

  @NonNull
  public final VerticalUscrollableViewPager chatPager;

  @NonNull
  public final ChatPagerUsersBinding chatUsers;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView tvChatUnavailable;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatPagerChatBinding chatChat, VerticalUscrollableViewPager chatPager,
      ChatPagerUsersBinding chatUsers, CoordinatorLayout coordinator, TextView tvChatUnavailable) {
    // The local field count sizes the base class's listener table for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatChat = chatChat;
    this.chatPager = chatPager;
    this.chatUsers = chatUsers;
    this.coordinator = coordinator;
    this.tvChatUnavailable = tvChatUnavailable;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // it is also added.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() and the root's layout_
    // attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to create, which makes the cast hold.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
