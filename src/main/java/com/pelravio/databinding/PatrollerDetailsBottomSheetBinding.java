/*
 * Abstract data-binding base for a bottom sheet showing one Participant: text views for name,
 * role, address and distance, an icon, and three ImageButtons named call, navigate and share. The
 * Participant is the layout's only variable. setParticipant is implemented by the concrete
 * binding, and getParticipant returns the stored mParticipant. The static inflate and bind
 * overloads all end in inflateInternal or the base bind with the patroller_details_bottom_sheet
 * layout id, using DataBindingUtil's default component when none is given.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.Participant;

public abstract class PatrollerDetailsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton call;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton navigate;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageButton share;

  @Bindable
  protected Participant mParticipant;

  /**
   * Views are assigned by position, so the order here must match the subclass's super call.
   */
  protected PatrollerDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageButton call, TextView distance, ImageView icon,
      TextView name, ImageButton navigate, TextView role, ImageButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.call = call;
    this.distance = distance;
    this.icon = icon;
    this.name = name;
    this.navigate = navigate;
    this.role = role;
    this.share = share;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setParticipant(@Nullable Participant participant);

  @Nullable
  public Participant getParticipant() {
    return mParticipant;
  }

  @NonNull
  public static PatrollerDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrollerDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet's root to root immediately.
    return ViewDataBinding.<PatrollerDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.patroller_details_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PatrollerDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrollerDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return ViewDataBinding.<PatrollerDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.patroller_details_bottom_sheet, null, false, component);
  }

  public static PatrollerDetailsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrollerDetailsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from patroller_details_bottom_sheet.
    return (PatrollerDetailsBottomSheetBinding)bind(component, view, R.layout.patroller_details_bottom_sheet);
  }
}
