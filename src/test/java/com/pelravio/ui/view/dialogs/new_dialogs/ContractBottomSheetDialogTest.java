/*
 * Shows the contract and patrol sheets in a bare AppCompatActivity, with their models built from
 * JSON by Gson. Each show is followed by idling the main looper, so that the fragment transaction
 * commits and the sheet's dialog and views exist. The first test reads the sign-in button's text
 * and enabled state. The second re-creates the activity and expects no fragment to come back.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.android.gms.maps.model.LatLng;
import com.pelravio.R;
import com.pelravio.model.Contract;
import com.pelravio.model.Participant;
import com.pelravio.model.display.ContractOverViewDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contract sheet (signing in and out and its areas: ContractsActivityTest): a contract awaiting
 * the call centre can't be signed in. It and the patrol sheet close when the system re-creates them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractBottomSheetDialogTest {

    @Test
    public void aContractAwaitingTheCallCentreCantBeSignedIn() {
        ContractOverViewDisplay awaiting = new ContractOverViewDisplay();
        // Gson reads the unquoted names and single-quoted strings, and "Areas: []" gives an empty
        // list rather than null.
        awaiting.setContract(new Gson().fromJson("{ContractID: '1', ContractName: 'City Watch', Areas: []}", Contract.class));
        // Reporter confirmed, call-centre confirmation required but not given: this flag
        // combination is the "awaiting" state the test names.
        awaiting.setReporterConfirmed(true);
        awaiting.setCallCenterConfirm(true);
        awaiting.setCallCenterConfirmed(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractBottomSheetDialog sheet = ContractBottomSheetDialog.newInstance(awaiting, null);
        sheet.show(activity.getSupportFragmentManager(), null);
        // show only schedules the transaction; without idling, getDialog() would still be null
        // here.
        ShadowLooper.idleMainLooper();
        Button button = sheet.getDialog().findViewById(R.id.sign_in_sign_out_btn);
        assertEquals("Call center confirmation required", button.getText().toString());
        // Both the label and the disabled state are checked, so a button with the right text that
        // can still be tapped fails.
        assertFalse(button.isEnabled());
    }

    @Test
    public void theContractAndPatrolSheetsCloseWhenTheSystemReCreatesThem() {
        ContractOverViewDisplay contract = new ContractOverViewDisplay();
        contract.setContract(new Gson().fromJson("{ContractID: '1', ContractName: 'City Watch', Areas: []}", Contract.class));
        // A patrol with a name and coordinates is enough for its sheet to show.
        Participant patrol = new Gson().fromJson("{Name: 'Omer', Lat: 32.09, Lng: 34.78}", Participant.class);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ContractBottomSheetDialog.newInstance(contract, null).show(controller.get().getSupportFragmentManager(), "contract");
        // The callbacks do nothing, because the test only needs the sheet to be showing when the
        // activity is re-created.
        PatrollerBottomSheetDialog.newInstance(patrol, new PatrollerBottomSheetDialog.DialogCallbacks() {
            public void share() { }
            public void call(String phone) { }
            public void navigate(Location location) { }
            public void address(TextView addressTV, LatLng location) { }
            public void distance(TextView distanceTV) { }
        }).show(controller.get().getSupportFragmentManager(), "patrol");
        ShadowLooper.idleMainLooper();

        // recreate destroys the activity and builds a new one from its saved state. The empty
        // fragment list afterwards means both sheets closed instead of being restored.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
