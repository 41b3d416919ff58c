/*
 * Connects the sign-in/sign-out button found in a source view tree to
 * ContractBottomSheetDialog.signInSignOut through a debouncing click listener. unbind clears the
 * target and removes that listener.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelravio.R;

public class ContractBottomSheetDialog_ViewBinding implements Unbinder {
  private ContractBottomSheetDialog target;

  private View view7f090474;

  public ContractBottomSheetDialog_ViewBinding(ContractBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_sign_out_btn, "method 'signInSignOut'");
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signInSignOut(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later taps from reaching the released dialog.
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
  }
}
