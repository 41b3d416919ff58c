/*
 * Wraps the chat_users_view layout, which has a LinearLayout root around the users_list ListView.
 * inflate inflates the layout and passes it to bind. bind finds the list and returns the binding,
 * or throws with the missing id's resource name.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ChatUsersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView usersList;

  private ChatUsersViewBinding(@NonNull LinearLayout rootView, @NonNull ListView usersList) {
    this.rootView = rootView;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUsersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUsersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, because attaching here would make the call return parent rather
    // than the layout root.
    View root = inflater.inflate(R.layout.chat_users_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUsersViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.users_list;
      // Searches the descendants of rootView, not rootView itself, so an id set on the root would
      // not be found.
      ListView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // Unlike ChatUsersPopupBinding, which has the same child, this binding needs a LinearLayout
      // root and casts to it.
      return new ChatUsersViewBinding((LinearLayout) rootView, usersList);
    }
    // id still holds R.id.users_list here, so the message names the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
