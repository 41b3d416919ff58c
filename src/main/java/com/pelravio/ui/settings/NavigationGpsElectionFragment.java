/*
 * Dialog that offers two navigation apps. A tap on either container closes the dialog and then
 * calls the matching listener method; cancel only closes it. The listener is optional: with none
 * set, a choice just closes the dialog.
 */
package com.pelravio.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelravio.databinding.FragmentNavigationGpsElectionBinding;

/**
 * Asks which navigation app to use, Waze or Google Maps, and tells the listener; cancel just closes.
 */
public class NavigationGpsElectionFragment extends DialogFragment {

    /**
     * Held only in this field, not in the fragment's arguments or saved state.
     */
    private OnGpsOptionSelectedListener gpsOptionListener;

    public void setGpsOptionListener(OnGpsOptionSelectedListener gpsOptionListener) {
        this.gpsOptionListener = gpsOptionListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentNavigationGpsElectionBinding binding = FragmentNavigationGpsElectionBinding.inflate(inflater, container, false);
        binding.wazeMapsContainer.setOnClickListener(v -> {
            // Closes before notifying; dismissAllowingStateLoss lets the tap work even after the
            // activity has saved its state.
            dismissAllowingStateLoss();
            if (gpsOptionListener != null) {
                gpsOptionListener.onWazeSelected();
            }
        });
        binding.googleMapsContainer.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (gpsOptionListener != null) {
                gpsOptionListener.onGoogleMapsSelected();
            }
        });
        binding.cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
