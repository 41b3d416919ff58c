/*
 * Wraps the contacts_code_dialog layout: a ConstraintLayout with a confirm button, a description
 * and a title TextView, and a password EditText. inflate inflates the layout and hands the root to
 * bind. bind looks up the four views in a fixed order and stops at the first missing one, so it
 * either returns a complete binding or throws.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

/**
 * All five references are final and set only through bind, because the constructor is private.
 */
public final class ContactsCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contractsCodeDialogConfirmBtn;

  @NonNull
  public final TextView contractsCodeDialogDescTv;

  @NonNull
  public final EditText contractsCodeDialogPassEt;

  @NonNull
  public final TextView contractsCodeDialogTitleTv;

  private ContactsCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contractsCodeDialogConfirmBtn, @NonNull TextView contractsCodeDialogDescTv,
      @NonNull EditText contractsCodeDialogPassEt, @NonNull TextView contractsCodeDialogTitleTv) {
    this.rootView = rootView;
    this.contractsCodeDialogConfirmBtn = contractsCodeDialogConfirmBtn;
    this.contractsCodeDialogDescTv = contractsCodeDialogDescTv;
    this.contractsCodeDialogPassEt = contractsCodeDialogPassEt;
    this.contractsCodeDialogTitleTv = contractsCodeDialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the dialog's ConstraintLayout; parent is attached
    // separately below.
    View root = inflater.inflate(R.layout.contacts_code_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, at a break, it names the view that failed. For
      // example, if the confirm button exists but contracts_code_dialog_desc_tv does not, the
      // exception message names desc_tv, and the pass and title lookups never run.
      id = R.id.contracts_code_dialog_confirm_btn;
      Button contractsCodeDialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractsCodeDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.contracts_code_dialog_desc_tv;
      TextView contractsCodeDialogDescTv = ViewBindings.findChildViewById(rootView, id);
      if (contractsCodeDialogDescTv == null) {
        break missingId;
      }

      id = R.id.contracts_code_dialog_pass_et;
      EditText contractsCodeDialogPassEt = ViewBindings.findChildViewById(rootView, id);
      if (contractsCodeDialogPassEt == null) {
        break missingId;
      }

      id = R.id.contracts_code_dialog_title_tv;
      TextView contractsCodeDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contractsCodeDialogTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ContactsCodeDialogBinding((ConstraintLayout) rootView,
          contractsCodeDialogConfirmBtn, contractsCodeDialogDescTv, contractsCodeDialogPassEt,
          contractsCodeDialogTitleTv);
    }
    // Only the first missing id is reported, so fixing one absent view can reveal the next one on
    // the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
