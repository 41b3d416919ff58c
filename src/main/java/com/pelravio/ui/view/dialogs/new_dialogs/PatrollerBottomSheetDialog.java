/*
 * Shows one participant in a bottom sheet. Its buttons' actions, and the filling of its address
 * and distance labels, go to callbacks from the screen that opens it. newInstance keeps the
 * participant and the callbacks in plain fields, not in the arguments, so only the instance it
 * creates has them.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelravio.databinding.PatrollerDetailsBottomSheetBinding;
import com.pelravio.model.Participant;

/**
 * A participant of the report, tapped on the map: name, role, address and distance to the
 * report, with share, call and navigate buttons; the screen that opens it does the work.
 */
public class PatrollerBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * address and distance are handed the sheet's own text views, which the callbacks fill in.
     */
    public interface DialogCallbacks {
        void share();

        void call(String phone);

        void navigate(Location location);

        void address(TextView addressTV, LatLng location);

        void distance(TextView distanceTV);
    }

    private Participant participant;
    private DialogCallbacks callbacks;

    public static PatrollerBottomSheetDialog newInstance(Participant participant, DialogCallbacks callbacks) {
        PatrollerBottomSheetDialog dialog = new PatrollerBottomSheetDialog();
        dialog.participant = participant;
        dialog.callbacks = callbacks;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system, the sheet has lost its participant and callbacks, so it closes.
        if (participant == null) {
            dismiss();
            return null;
        }
        PatrollerDetailsBottomSheetBinding binding = PatrollerDetailsBottomSheetBinding.inflate(inflater, container, false);
        // Sets the layout's participant variable; the name is also set directly on its view.
        binding.setParticipant(participant);
        binding.name.setText(participant.getName());
        // Called once each time the view is created, with the participant's coordinates.
        callbacks.address(binding.address, new LatLng(participant.getLat(), participant.getLng()));
        callbacks.distance(binding.distance);
        binding.share.setOnClickListener(v -> callbacks.share());
        // The phone number is read from the participant when the button is tapped.
        binding.call.setOnClickListener(v -> callbacks.call(participant.getPhone()));
        binding.navigate.setOnClickListener(v -> {
            // A Location with an empty provider name carries only the participant's latitude and
            // longitude to navigate.
            Location location = new Location("");
            location.setLatitude(participant.getLat());
            location.setLongitude(participant.getLng());
            callbacks.navigate(location);
        });
        return binding.getRoot();
    }
}
