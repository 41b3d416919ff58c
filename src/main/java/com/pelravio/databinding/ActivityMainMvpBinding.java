/*
 * Gives typed access to the views of the activity_main_mvp layout (two TextViews, a RecyclerView
 * and a ProgressBar) and holds one bindable RoomModel variable. The getter only reads mRoom, while
 * the setter is abstract, so storing the model and refreshing bound views belongs to a concrete
 * subclass. The static inflate and bind methods all go through ViewDataBinding with
 * R.layout.activity_main_mvp.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.scanner.model.RoomModel;

public abstract class ActivityMainMvpBinding extends ViewDataBinding {
  @NonNull
  public final TextView first;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView second;

  /**
   * mRoom is the layout's data variable. It stays null until a setter assigns it, so any
   * expression reading it must tolerate null.
   */
  @Bindable
  protected RoomModel mRoom;

  /**
   * View fields are set once here. mRoom is not a constructor argument and starts out null.
   */
  protected ActivityMainMvpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView first, @NonNull RecyclerView myRecyclerView, @NonNull ProgressBar progress,
      @NonNull TextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.myRecyclerView = myRecyclerView;
    this.progress = progress;
    this.second = second;
  }

  /**
   * Abstract, so each binding instance relies on its concrete subclass to store room and trigger
   * rebinding. Callers should use this rather than writing mRoom directly.
   */
  public abstract void setRoom(@Nullable RoomModel room);

  /**
   * Returns whatever was last stored in mRoom, or null if no RoomModel has been set.
   */
  @Nullable
  public RoomModel getRoom() {
    return mRoom;
  }

  @NonNull
  public static ActivityMainMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflating; the other inflate overloads reduce to it or to its
   * parentless sibling.
   */
  @NonNull
  @Deprecated
  public static ActivityMainMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainMvpBinding>inflateInternal(inflater, R.layout.activity_main_mvp, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainMvpBinding>inflateInternal(inflater, R.layout.activity_main_mvp, null, false, component);
  }

  @NonNull
  public static ActivityMainMvpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of activity_main_mvp, because the lookup uses that
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMainMvpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainMvpBinding)bind(component, view, R.layout.activity_main_mvp);
  }
}
