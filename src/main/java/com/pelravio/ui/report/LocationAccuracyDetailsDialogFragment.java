/*
 * Dialog showing a report's last location. A marker and an accuracy circle are drawn on an
 * embedded MapView, and a list shows the coordinates, accuracy and requested accuracy. setReport
 * and setReportID must be called before the view is created. The MapView's lifecycle is forwarded
 * by hand from the fragment's callbacks. The map arrives asynchronously, so every map button
 * checks that it is ready first.
 */
package com.pelravio.ui.report;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.R;
import com.pelravio.databinding.FragmentLocationAccuracyDetailsDialogBinding;
import com.pelravio.databinding.ReportDataItemBinding;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.ReportLocation;

import java.util.Arrays;
import java.util.List;

/**
 * The report's last location on a map, with a circle as wide as its accuracy, and its details
 * (coordinates, accuracy, requested accuracy) in a list.
 */
public class LocationAccuracyDetailsDialogFragment extends DialogFragment {

    /**
     * Zoom level shared by the initial camera and both centering buttons, so all three views show
     * the same scale.
     */
    private static final float ZOOM = 17f;

    private ReportLocation reportLocation;
    private String reportID;
    private FragmentLocationAccuracyDetailsDialogBinding binding;
    /**
     * Stays null until the getMapAsync callback runs; button taps before then are ignored.
     */
    private GoogleMap googleMap;

    public void setReport(ReportLocation reportLocation) {
        this.reportLocation = reportLocation;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLocationAccuracyDetailsDialogBinding.inflate(inflater, container, false);
        binding.reportId.setText(reportID);
        // Needs reportLocation set beforehand or this throws a NullPointerException. LocationX is
        // used as latitude and LocationY as longitude.
        LatLng reportLatLng = new LatLng(reportLocation.getLocationX(), reportLocation.getLocationY());
        // Fixed three-row list in the order coordinates, accuracy, requested accuracy; the adapter
        // shows one row per entry.
        List<String> details = Arrays.asList(
                getString(R.string.location_coordinates, reportLocation.getLocationX(), reportLocation.getLocationY()),
                getString(R.string.location_accuracy, reportLocation.getAccuracy()),
                getString(R.string.location_request_accuracy, reportLocation.getRequestAccuracy()));
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(new DetailsAdapter(details));

        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state;
        // onResume, onPause and onDestroyView below forward the rest.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMapAsync(map -> {
            googleMap = map;
            map.addMarker(new MarkerOptions().position(reportLatLng).title(reportID));
            // The circle's radius is taken in meters, so the reported accuracy is drawn around the
            // marker as that many meters.
            map.addCircle(new CircleOptions().center(reportLatLng).radius(reportLocation.getAccuracy())
                    .strokeWidth(2f).strokeColor(Color.BLUE).fillColor(0x220000FF));
            // Moves the camera instantly for the first view; the center buttons animate instead.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(reportLatLng, ZOOM));
        });
        binding.btnCenterLocationReport.setOnClickListener(v -> {
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(reportLatLng, ZOOM));
            }
        });
        binding.btnCenterLocation.setOnClickListener(v -> {
            // The device's current position, not the report's; a tap does nothing while either it
            // or the map is missing.
            Location current = LocationManager.getCurrentLocation();
            if (googleMap != null && current != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(current.getLatitude(), current.getLongitude()), ZOOM));
            }
        });
        binding.btnMapType.setOnClickListener(v -> {
            if (googleMap != null) {
                // Switches between hybrid and normal: from normal a tap gives hybrid and the next
                // gives normal; any other map type also goes to hybrid.
                googleMap.setMapType(googleMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the fragment and pauses before it, mirroring the fragment's order.
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        binding.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view, since the binding and its MapView belong to this
        // view instance.
        binding.map.onDestroy();
        super.onDestroyView();
    }

    /**
     * Read-only adapter that binds each string to one text row; the list never changes after
     * construction.
     */
    private static class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailViewHolder> {
        private final List<String> details;

        DetailsAdapter(List<String> details) {
            this.details = details;
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DetailViewHolder(ReportDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
            holder.binding.reportDataText.setText(details.get(position));
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        static class DetailViewHolder extends RecyclerView.ViewHolder {
            final ReportDataItemBinding binding;

            DetailViewHolder(ReportDataItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
