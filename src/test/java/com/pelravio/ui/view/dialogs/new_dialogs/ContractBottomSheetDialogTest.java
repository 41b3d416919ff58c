package com.pelravio.ui.view.dialogs.new_dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelravio.R;
import com.pelravio.model.Contract;
import com.pelravio.model.display.ContractOverViewDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The contract sheet (signing in and out and its areas: ContractsActivityTest): a contract awaiting the call centre can't be signed in. */
@RunWith(RobolectricTestRunner.class)
public class ContractBottomSheetDialogTest {

    @Test
    public void aContractAwaitingTheCallCentreCantBeSignedIn() {
        ContractOverViewDisplay awaiting = new ContractOverViewDisplay();
        awaiting.setContract(new Gson().fromJson("{ContractID: '1', ContractName: 'City Watch', Areas: []}", Contract.class));
        awaiting.setReporterConfirmed(true);
        awaiting.setCallCenterConfirm(true);
        awaiting.setCallCenterConfirmed(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractBottomSheetDialog sheet = ContractBottomSheetDialog.newInstance(awaiting, null);
        sheet.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        Button button = sheet.getDialog().findViewById(R.id.sign_in_sign_out_btn);
        assertEquals("Call center confirmation required", button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
