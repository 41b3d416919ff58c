/*
 * Shows a bottom sheet that describes a geofence event. It reads the event's name, description,
 * type, radius and coordinates from the fragment arguments and fills two text views with them. It
 * then draws the geofence as a red circle on an embedded map, with a zoom level derived from the
 * radius. The MapView needs the fragment lifecycle passed on to it, so each lifecycle override
 * calls the matching MapView method.
 */
package com.pelravio.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelravio.R
import com.pelravio.databinding.FragmentAlertGeofenceBottomSheetBinding
import kotlin.math.ln

class AlertGeofenceBottomSheet : BottomSheetDialogFragment() {

    private var _binding: FragmentAlertGeofenceBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    private lateinit var mapView: MapView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertGeofenceBottomSheetBinding.inflate(inflater, container, false)
        // Initialize the map view
        mapView = binding.mapView
        // Must run before any other MapView call.
        mapView.onCreate(savedInstanceState)

        // Retrieve arguments passed to the fragment
        val bundle = arguments
        if (bundle != null) {
            val title = bundle.getString("name")
            val description = bundle.getString("description")
            val event = bundle.getString("event")
            // Any missing key falls back to -1.
            val radius = bundle.getInt("radius", -1)
            // locationX becomes the latitude and locationY the longitude in the LatLng below.
            val locationX = bundle.getFloat("locationX", -1f)
            val locationY = bundle.getFloat("locationY", -1f)
            var titleText = ""
            // Only the string "1" counts as arrival, and any other value, including null, gives
            // the exit text.
            if (event == "1") titleText =
                requireContext().getString(R.string.geofence_update_arrival)
            else titleText = requireContext().getString(R.string.geofence_update_exit)
            // Set text views with the retrieved data
            binding.titleEvent.text = "$titleText: $title"
            binding.descriptionEvent.text = description

            // Load map asynchronously
            mapView.getMapAsync { googleMap ->
                val latLng = LatLng(locationX.toDouble(), locationY.toDouble())

                // Draw red circle
                googleMap.addCircle(
                    CircleOptions()
                        .center(latLng)
                        .radius(radius.toDouble()) // Radius in meters
                        .strokeColor(Color.RED) // Red border color
                        .fillColor(
                            Color.argb(
                                50, 255, 0, 0
                            )
                        ) // Semi-transparent red fill color
                        .strokeWidth(2f)
                )
                // Move camera to the center of the circle
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        getZoomLevel(radius) // Zoom level chosen to fit the circle
                    )
                )
            }
        }

        // Set up listener for the "OK" button
        binding.okButton.setOnClickListener {
            dismiss()
        }

        // With Hebrew resources, both text views are moved to the end side of their parent.
        if (isHebrew()) {
            setLayoutGravity(
                binding.titleEvent,
                Gravity.END
            )
            setLayoutGravity(
                binding.descriptionEvent,
                Gravity.END
            )
        }
        return binding.root
    }

    private fun setLayoutGravity(view: View, gravity: Int) {
        // The cast throws ClassCastException unless the view's parent is a LinearLayout.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = gravity
        // Assigning layoutParams again asks the view to lay itself out again, which changing the
        // gravity field alone does not do.
        view.layoutParams = layoutParams
    }

    private fun isHebrew(): Boolean {
        // The result depends on the active locale's value of the is_hebrew string resource.
        return getString(R.string.is_hebrew) == "ה"
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        val dialog = dialog
        // The sheet opens at full height, skips the collapsed state, and cannot be dragged to
        // hidden, so the OK button is the main way to dismiss it.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            if (behavior != null) {
                behavior.isHideable = false
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // On teardown the MapView is paused before the fragment, the reverse of the setup order in
        // onResume.
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed while the binding still exists, and the binding is released
        // afterward.
        mapView.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    // Calculate appropriate zoom level based on radius, with zoom 14 for a 500 m radius
    private fun getZoomLevel(radius: Int): Float {
        // The zoom is 14 - log2(radius / 500), so a radius of 1000 gives 13 and 250 gives 15. Each
        // doubling of the radius lowers the zoom by one. A radius of 0 gives ln(0), which is
        // negative infinity, so the zoom becomes positive infinity. A negative radius gives NaN.
        val scale = (radius / 500f)
        return (14 - (ln(scale) / ln(2.0))).toFloat()
    }
}
