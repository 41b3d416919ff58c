package com.pelravio.ui.view.dialogs.new_dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelravio.R;
import com.pelravio.model.Contract;
import com.pelravio.model.display.ContractOverViewDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The contract sheet: sign in or out by the contract's state, and a tapped area zooms the map. */
@RunWith(RobolectricTestRunner.class)
public class ContractBottomSheetDialogTest {

    private static final String CONTRACT = "{ContractID: '1', ContractName: 'City Watch', Areas: ["
            + "{Name: 'North', Area: {coordinates: [[[34.77, 32.07], [34.79, 32.07], [34.79, 32.09], [34.77, 32.07]]]}},"
            + "{Name: 'South', Area: {coordinates: [[[34.77, 32.01], [34.79, 32.01], [34.79, 32.03], [34.77, 32.01]]]}}]}";

    private final List<String> calls = new ArrayList<>();

    private Dialog show(ContractOverViewDisplay display) {
        display.setContract(new Gson().fromJson(CONTRACT, Contract.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractBottomSheetDialog sheet = ContractBottomSheetDialog.newInstance(display, new ContractBottomSheetDialog.RegistrationCallback() {
            @Override
            public void register() {
                calls.add("register");
            }

            @Override
            public void unregister() {
                calls.add("unregister");
            }

            @Override
            public void areaZoom(int viewPosition) {
                calls.add("zoom " + viewPosition);
            }
        });
        sheet.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return sheet.getDialog();
    }

    @Test
    public void signsInOrOutByTheContractsStateAndZoomsToATappedArea() {
        ContractOverViewDisplay registered = new ContractOverViewDisplay();
        registered.setRegistered(true);
        Dialog sheet = show(registered);
        Button button = sheet.findViewById(R.id.sign_in_sign_out_btn);
        assertEquals("Sign out", button.getText().toString());
        button.performClick();

        RecyclerView areas = sheet.findViewById(R.id.areas_list);
        areas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        areas.layout(0, 0, 480, 800);
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();

        button = show(new ContractOverViewDisplay()).findViewById(R.id.sign_in_sign_out_btn);
        assertEquals("Sign in", button.getText().toString());
        button.performClick();
        assertEquals(List.of("unregister", "zoom 1", "register"), calls);
    }

    @Test
    public void aContractAwaitingTheCallCentreCantBeSignedIn() {
        ContractOverViewDisplay awaiting = new ContractOverViewDisplay();
        awaiting.setReporterConfirmed(true);
        awaiting.setCallCenterConfirm(true);
        awaiting.setCallCenterConfirmed(false);
        Button button = show(awaiting).findViewById(R.id.sign_in_sign_out_btn);
        assertEquals("Call center confirmation required", button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
