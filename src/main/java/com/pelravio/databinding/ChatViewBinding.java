/*
 * Binds the chat_view layout through the data binding library. It exposes five views and holds one
 * bindable Report variable. Callers create the binding with inflate on R.layout.chat_view, or
 * attach it to an existing tree with bind, and then supply the Report through setReport. The
 * default-component overloads delegate to the Object-typed ones, which call inflateInternal or the
 * inherited bind.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.Report;

/**
 * The only binding here with a layout variable, so it needs setReport in addition to creation.
 */
public abstract class ChatViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnChatSend;

  @NonNull
  public final RelativeLayout chatMessagesLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvChatUnavailable;

  /**
   * Stays null until setReport is called on the concrete binding, so getReport returns null before
   * then.
   */
  @Bindable
  protected Report mReport;

  /**
   * The view parameters are assigned to the fields of the same name, while mReport is left out of
   * the constructor and starts as null.
   */
  protected ChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnChatSend, RelativeLayout chatMessagesLayout, EditText etMessage,
      RecyclerView rvChat, TextView tvChatUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatSend = btnChatSend;
    this.chatMessagesLayout = chatMessagesLayout;
    this.etMessage = etMessage;
    this.rvChat = rvChat;
    this.tvChatUnavailable = tvChatUnavailable;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    // Returns the field directly and does no lookup or copy, so it reflects the most recent value
    // stored in mReport.
    return mReport;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated chat_view
    // tree.
    return ViewDataBinding.<ChatViewBinding>inflateInternal(inflater, R.layout.chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and no attaching, so the caller must add the returned tree to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatViewBinding>inflateInternal(inflater, R.layout.chat_view, null, false, component);
  }

  public static ChatViewBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from chat_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.chat_view maps to this binding class.
    return (ChatViewBinding)bind(component, view, R.layout.chat_view);
  }
}
