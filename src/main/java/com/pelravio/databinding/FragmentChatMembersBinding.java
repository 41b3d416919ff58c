/*
 * Holds the views of the chat members screen, an app bar, collapsing toolbar, filter card, user
 * list and toolbar, as final fields that are set once by the constructor. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_chat_members, and each
 * bind overload ends in the base class's static bind with the same layout id. Overloads that take
 * no component pass DataBindingUtil's default component. Use inflate to build a new view tree, or
 * bind to wrap a tree that has already been inflated from this layout.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelravio.R;

public abstract class FragmentChatMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvFilters;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already found in the tree; _localFieldCount is handed to the
   * base class as the number of observable fields the subclass watches.
   */
  protected FragmentChatMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CardView cvFilters,
      RecyclerView rvUsers, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.cvFilters = cvFilters;
    this.rvUsers = rvUsers;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go unchanged to inflateInternal, which inflates the layout
    // and returns a binding typed to this class.
    return ViewDataBinding.<FragmentChatMembersBinding>inflateInternal(inflater, R.layout.fragment_chat_members, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose top element gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentChatMembersBinding>inflateInternal(inflater, R.layout.fragment_chat_members, null, false, component);
  }

  public static FragmentChatMembersBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and its result is cast to this type.
    return (FragmentChatMembersBinding)bind(component, view, R.layout.fragment_chat_members);
  }
}
