/*
 * Declares the data-binding holder for the chat app bar layout: an AppBarLayout, a toolbar, three
 * text views and a bindable Report variable. Its factories delegate the same way as the other app
 * bar bindings, resolving to ViewDataBinding with the app_bar_chat layout id and the default
 * component unless one is given. The Report value lives in mReport; setReport is abstract and
 * getReport reads the field back.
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
import com.pelravio.R;
import com.pelravio.model.Report;

public abstract class AppBarChatBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBarChat;

  @NonNull public final TextView textView6;

  @NonNull public final TextView textView8;

  @NonNull public final TextView textView9;

  @NonNull public final Toolbar toolbarChat;

  @Bindable
  protected Report mReport;

  protected AppBarChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarChat, TextView textView6, TextView textView8, TextView textView9,
      Toolbar toolbarChat
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarChat = appBarChat;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbarChat = toolbarChat;
  }

  /**
   * Abstract here, so how a new Report reaches the views is decided by the concrete class; a null
   * Report is accepted.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns null before any Report has been assigned, since the constructor leaves mReport
    // unset.
    return mReport;
  }

  @NonNull
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated factory funnels into a deprecated overload, passing DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarChatBinding>inflateInternal(inflater, R.layout.app_bar_chat, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarChatBinding>inflateInternal(inflater, R.layout.app_bar_chat, null, false, component);
  }

  @NonNull
  public static AppBarChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from app_bar_chat instead of inflating; the component may be null.
    return ViewDataBinding.<AppBarChatBinding>bind(component, view, R.layout.app_bar_chat);
  }
}
