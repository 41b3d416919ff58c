/*
 * Wraps the chat_badge_layout views, an ImageView and a TextView under a RelativeLayout root.
 * inflate calls bind, and bind throws if either child is missing, so the private constructor only
 * ever receives both views.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ChatBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeIconButton;

  @NonNull
  public final TextView tvBadge;

  private ChatBadgeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeIconButton, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.badgeIconButton = badgeIconButton;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView after inflation, so a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.chat_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBadgeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // badge_icon_button is checked before tv_badge, so if both are missing the exception names
      // badge_icon_button.
      id = R.id.badge_icon_button;
      ImageView badgeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconButton == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any view type other than RelativeLayout.
      return new ChatBadgeLayoutBinding((RelativeLayout) rootView, badgeIconButton, tvBadge);
    }
    // Only reached when one of the two lookups is null. The id still holds that lookup's value, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
