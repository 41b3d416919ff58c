/*
 * Shows one contract's details in a bottom sheet that opens fully expanded, lists the contract's
 * areas, and passes sign-in, sign-out and area taps to a RegistrationCallback supplied by the
 * caller. newInstance stores the display model and the callback in fields, and setupDialog reads
 * both to inflate and bind the layout, pick the button label and wire the list. When the dialog is
 * shown, collapsing is skipped and expansion follows a short delay. The sheet-state callback
 * dismisses the fragment once the sheet is hidden, and setRegistered keeps the model and the
 * button label in step afterwards.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.pelravio.R;
import com.pelravio.databinding.ContractDetailsTabNewBinding;
import com.pelravio.model.display.ContractOverViewDisplay;
import com.pelravio.ui.view.adapter.ContractsAreasAdapter;
import com.pelravio.util.LogHelper;

public class ContractBottomSheetDialog extends BottomSheetDialogFragment {
  private static final String LOG_TAG = "ContractBottomSheetDialog";

  ContractDetailsTabNewBinding binding;
  RegistrationCallback registrationCallback;

  private ContractOverViewDisplay contractOverViewDisplay;
  RecyclerView areasList;
  ContractsAreasAdapter contractsAreasAdapter;

  /**
   * Only STATE_HIDDEN does anything beyond logging: it dismisses the fragment, so a sheet dragged
   * off screen also removes the fragment.
   */
  private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

      switch (newState) {
        case BottomSheetBehavior.STATE_DRAGGING:
          LogHelper.log('i', "BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
          break;
        case BottomSheetBehavior.STATE_COLLAPSED:
          LogHelper.log('i', "BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
          break;
        case BottomSheetBehavior.STATE_EXPANDED:
          LogHelper.log('i', "BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
          break;
        case BottomSheetBehavior.STATE_SETTLING:
          LogHelper.log('i', "BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
          break;
        case BottomSheetBehavior.STATE_HIDDEN:
          LogHelper.log('i', "BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
          dismiss();
          break;
      }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
  };

  /** Re-created by the system, the sheet has lost its contract and callback, so it shows no dialog and closes. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (contractOverViewDisplay == null) {
      setShowsDialog(false);
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(dialog1 -> {
      BottomSheetDialog d = (BottomSheetDialog) dialog1;
      FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
      // With collapse skipped, a downward drag from the expanded state goes straight to hidden,
      // which the callback then turns into a dismiss.
      BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);

      // The expand request is posted 100 ms after the show event rather than made inside it.
      new Handler().postDelayed(() -> {
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      }, 100);
    });


    return dialog;
  }

  /**
   * Both values are kept only in fields, not in the arguments Bundle: a sheet that the system
   * re-creates closes (onCreate).
   */
  public static ContractBottomSheetDialog newInstance(ContractOverViewDisplay contractOverViewDisplay, RegistrationCallback registrationCallback) {

    ContractBottomSheetDialog frag = new ContractBottomSheetDialog();
    frag.setContractDisplay(contractOverViewDisplay);
    frag.setRegistrationCallback(registrationCallback);

    return frag;
  }

  private void setRegistrationCallback(RegistrationCallback registrationCallback) {
    this.registrationCallback = registrationCallback;
  }

  public void setContractDisplay(ContractOverViewDisplay contractOverViewDisplay) {
    this.contractOverViewDisplay = contractOverViewDisplay;
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    View contentView = View.inflate(getContext(), R.layout.contract_details_tab_new, null);

    dialog.setContentView(contentView);

    binding = DataBindingUtil.bind(contentView);
    binding.setContractDisplay(contractOverViewDisplay);
    binding.setPublicContract(true);

    // Label priority, first match wins: registered gives sign out; an unconfirmed reporter gives
    // sign in; a call-centre flag of false gives a disabled confirmation-required button; true
    // gives sign in. Example: not registered, reporter confirmed, call-centre flag null matches no
    // branch, so the label stays as the layout sets it.
    if(contractOverViewDisplay.isRegistered()){
      binding.signInSignOutBtn.setText(getString(R.string.contracts_sign_out_btn));
    }else if(!contractOverViewDisplay.isReporterConfirmed()){
      binding.signInSignOutBtn.setText(getString(R.string.contracts_sign_in_btn));
    }else if(contractOverViewDisplay.getCallCenterConfirmed() != null &&
        !contractOverViewDisplay.getCallCenterConfirmed()){
      binding.signInSignOutBtn.setText(getString(R.string.call_center_confirmation_required));
      binding.signInSignOutBtn.setEnabled(false);
    }else if(contractOverViewDisplay.getCallCenterConfirmed() != null &&
        contractOverViewDisplay.getCallCenterConfirmed()){
      binding.signInSignOutBtn.setText(getString(R.string.contracts_sign_in_btn));
    }

    binding.signInSignOutBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is read at tap time, so after setRegistered(true) the same button calls
        // unregister.
        if(contractOverViewDisplay.isRegistered())
          registrationCallback.unregister();
        else {
          registrationCallback.register();
        }
      }
    });

    areasList = binding.areasList;
    areasList.setHasFixedSize(true);
    areasList.setLayoutManager(new LinearLayoutManager(getActivity()));

    // The tap handler turns the tapped row view into its adapter position and passes that index to
    // areaZoom.
    contractsAreasAdapter = new ContractsAreasAdapter(contractOverViewDisplay.getContract().getAreas(), view -> {
      int viewPosition = areasList.getChildAdapterPosition(view);
      registrationCallback.areaZoom(viewPosition);
    });

    areasList.setAdapter(contractsAreasAdapter);

    setupDialogBehavior(contentView);
  }

  /**
   * The content view's parent is the sheet container inside the CoordinatorLayout, and its layout
   * params hold the BottomSheetBehavior that receives the state callback.
   */
  private void setupDialogBehavior(View contentView) {

    View parent = ((View) contentView.getParent());

    CoordinatorLayout.LayoutParams layoutParams =
        (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }
  }

  /**
   * Supplied by the caller through newInstance, and called from the sign-in or sign-out button and
   * from area rows.
   */
  public interface RegistrationCallback {
    void register();
    void unregister();
    void areaZoom(int viewPosition);
  }

  /**
   * Shows a short snackbar, anchored on the categories image, instead of changing registration.
   */
  @OnClick(R.id.sign_in_sign_out_btn)
  public void signInSignOut(View view){
    Snackbar.make(binding.contractCategoriesIv, "Not possible at the moment", Snackbar.LENGTH_SHORT).show();
  }

  /**
   * The model is updated even when the fragment is detached; the label update is skipped then,
   * because getString needs an attached fragment.
   */
  public void setRegistered(boolean registered){
      contractOverViewDisplay.setRegistered(registered);
      if(getContext() == null || getActivity() == null || !isAdded()) return;
      binding.signInSignOutBtn.setText(registered ? getString(R.string.contracts_sign_out_btn) : getString(R.string.contracts_sign_in_btn));
  }

}
