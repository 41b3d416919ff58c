/*
 * Abstract data-binding base for one notification-history row, exposing a divider, an icon and
 * five text views, plus a bindable NotificationHistory value. setNotification is left to the
 * concrete subclass, and getNotification returns whatever mNotification holds. The view fields are
 * final, set once in the constructor. The static inflate overloads pass the
 * notification_history_item layout to inflateInternal, the bind overloads pass it to the base
 * bind, and overloads without a component use DataBindingUtil's default.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.NotificationHistory;

public abstract class NotificationHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final TextView tvInTraining;

  @NonNull
  public final TextView tvNotificationSubtitle1;

  @NonNull
  public final TextView tvNotificationSubtitle2;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected NotificationHistory mNotification;

  /**
   * Arguments are matched by position from the subclass's super call; swapping two TextView
   * parameters still compiles but assigns the wrong views.
   */
  protected NotificationHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivNotificationIcon, TextView tvInTraining,
      TextView tvNotificationSubtitle1, TextView tvNotificationSubtitle2, TextView tvNotificationTitle,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvInTraining = tvInTraining;
    this.tvNotificationSubtitle1 = tvNotificationSubtitle1;
    this.tvNotificationSubtitle2 = tvNotificationSubtitle2;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the concrete binding; the annotation permits null.
   */
  public abstract void setNotification(@Nullable NotificationHistory notification);

  @Nullable
  public NotificationHistory getNotification() {
    return mNotification;
  }

  @NonNull
  public static NotificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; root also supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationHistoryItemBinding>inflateInternal(inflater, R.layout.notification_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the row's root has no parent layout params.
    return ViewDataBinding.<NotificationHistoryItemBinding>inflateInternal(inflater, R.layout.notification_history_item, null, false, component);
  }

  public static NotificationHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from notification_history_item.
    return (NotificationHistoryItemBinding)bind(component, view, R.layout.notification_history_item);
  }
}
