/*
 * Wraps the chat_users_popup layout: a RelativeLayout root that contains a ListView with id
 * users_list. inflate inflates the layout and delegates to bind, which checks the list is present
 * before it builds the binding.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ChatUsersPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView usersList;

  private ChatUsersPopupBinding(@NonNull RelativeLayout rootView, @NonNull ListView usersList) {
    this.rootView = rootView;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUsersPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUsersPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent, if needed, is attached on the next line instead.
    View root = inflater.inflate(R.layout.chat_users_popup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUsersPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.users_list;
      // Looks among rootView's descendants, so a rootView that is not a ViewGroup, or has no
      // users_list child, gives null.
      ListView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ChatUsersPopupBinding((RelativeLayout) rootView, usersList);
    }
    // Reached only through the break above, with id still equal to R.id.users_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
