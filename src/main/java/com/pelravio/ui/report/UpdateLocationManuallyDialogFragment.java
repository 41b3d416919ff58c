/*
 * Shows a map dialog for one report and gives the listener the point at the map's centre once the
 * user confirms. onCreateView creates the map, which arrives asynchronously; until then googleMap
 * is null, and every button checks it and does nothing before the map is there. When the map
 * arrives, the camera jumps to the report's location. The buttons then re-centre on the report,
 * fly to the device's current location, or switch between hybrid and normal map types. The
 * fragment passes its resume, pause and destroy-view calls on to the MapView.
 */
package com.pelravio.ui.report;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.pelravio.databinding.FragmentManualLocationUpdateDialogBinding;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.ReportLocation;

/**
 * A map with cross hairs in its centre: the reporter moves the map under them to where the report
 * is and confirms, and the listener gets the point under the cross hairs.
 */
public class UpdateLocationManuallyDialogFragment extends DialogFragment {

    public interface LocationUpdateListener {
        void onLocationSelected(LatLng location);
    }

    /**
     * Zoom used both for centring on the report and for centring on the current location.
     */
    private static final float ZOOM = 17f;

    /**
     * Read when the map arrives and on every tap of the report button; while null, the camera
     * stays where it is.
     */
    private ReportLocation reportLocation;
    private String reportID;
    private LocationUpdateListener locationUpdateListener;
    private FragmentManualLocationUpdateDialogBinding binding;
    private GoogleMap googleMap;

    public void setReport(ReportLocation reportLocation) {
        this.reportLocation = reportLocation;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        this.locationUpdateListener = locationUpdateListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentManualLocationUpdateDialogBinding.inflate(inflater, container, false);
        binding.reportId.setText(reportID);
        // The MapView must get onCreate with the saved state before getMapAsync; its later
        // lifecycle calls follow in onResume, onPause and onDestroyView.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMapAsync(map -> {
            googleMap = map;
            centerOnReport();
        });
        binding.btnCenterLocationReport.setOnClickListener(v -> centerOnReport());
        binding.btnCenterLocation.setOnClickListener(v -> {
            // A null location leaves the camera unchanged, and so does a map that has not arrived.
            Location current = LocationManager.getCurrentLocation();
            if (googleMap != null && current != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(current.getLatitude(), current.getLongitude()), ZOOM));
            }
        });
        binding.btnMapType.setOnClickListener(v -> {
            if (googleMap != null) {
                googleMap.setMapType(googleMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        // Confirm: the dialog closes first, then the listener gets the camera target, which is the
        // map point under the centre of the view where the cross hairs sit.
        binding.updateLocation.setOnClickListener(v -> {
            if (googleMap == null) {
                return;
            }
            dismissAllowingStateLoss();
            if (locationUpdateListener != null) {
                locationUpdateListener.onLocationSelected(googleMap.getCameraPosition().target);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        binding.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding.map.onDestroy();
        super.onDestroyView();
    }

    private void centerOnReport() {
        if (googleMap != null && reportLocation != null) {
            // The report's X goes in as latitude and its Y as longitude; moveCamera jumps without
            // animation, unlike the current-location button.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(reportLocation.getLocationX(), reportLocation.getLocationY()), ZOOM));
        }
    }
}
