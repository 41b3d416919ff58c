/*
 * Dialog warning that a report's location is inaccurate. The caller fills the report, ID and
 * listener through setters before the view is created. Each of the three buttons first dismisses
 * the dialog and then acts: two hand the choice back to the listener, and the third opens the
 * system location settings.
 */
package com.pelravio.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelravio.R;
import com.pelravio.databinding.FragmentAccuracyLowImproveDialogBinding;
import com.pelravio.model.ReportLocation;

/**
 * Tells the reporter that the report's location is inaccurate and offers to place it by hand, to
 * keep improving it automatically, or to open the device's location settings.
 */
public class AccuracyLowImproveDialogFragment extends DialogFragment {

    /**
     * Receives the manual and automatic choices; the settings button does not call it.
     */
    public interface UpdateLocationManuallyListener {
        void updateLocationManually();

        void updateLocationAuto();
    }

    private ReportLocation reportLocation;
    private String reportID;
    private UpdateLocationManuallyListener locationUpdateListener;

    public void setReport(ReportLocation reportLocation) {
        this.reportLocation = reportLocation;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setLocationUpdateListener(UpdateLocationManuallyListener locationUpdateListener) {
        this.locationUpdateListener = locationUpdateListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAccuracyLowImproveDialogBinding binding = FragmentAccuracyLowImproveDialogBinding.inflate(inflater, container, false);
        // If setReportID was never called, the text is set to null and the field shows empty.
        binding.reportId.setText(reportID);
        if (reportLocation != null) {
            // The accuracy value is formatted into the string resource; without a location, the
            // layout's own text stays.
            binding.description.setText(getString(R.string.location_accuracy_low, reportLocation.getAccuracy()));
        }
        binding.updateLocationManual.setOnClickListener(v -> {
            // dismissAllowingStateLoss still dismisses after the host's state is saved, where
            // dismiss() would throw an IllegalStateException.
            dismissAllowingStateLoss();
            // The listener is optional; without one, the button only closes the dialog.
            if (locationUpdateListener != null) {
                locationUpdateListener.updateLocationManually();
            }
        });
        binding.updateLocationAuto.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (locationUpdateListener != null) {
                locationUpdateListener.updateLocationAuto();
            }
        });
        binding.openSettings.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Leaves the app for the system screen; the report is not told about this choice.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        return binding.getRoot();
    }
}
