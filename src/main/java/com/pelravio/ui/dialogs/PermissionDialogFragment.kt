/*
 * Shows a dialog where the user grants location, audio recording, notification (API 33+) and
 * draw-over-other-apps permissions, each shown as a row with a switch. Runtime permissions go
 * through Dexter, and overlay access goes through the system settings screen. onViewCreated wires
 * every row and then enables the Next button if the required grants are already present. Each
 * grant callback re-checks those grants and calls setUpNextAccess, which flips the shared
 * isAbleToGoNext flag that both Next click targets read. Cancel, and Next once enabled, call the
 * caller-supplied cancelListener and then dismiss.
 */
package com.pelravio.ui.dialogs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.pelravio.R

class PermissionDialogFragment : DialogFragment() {

    companion object {
        /**
         * Identifies the overlay settings round trip so onActivityResult can tell its result apart
         * from other results.
         */
        private const val REQUEST_CODE_OVERLAY_PERMISSION = 35
    }

    /**
     * Kept as a field so onActivityResult can refresh the overlay switch after the user returns
     * from the settings screen.
     */
    private var overLaySwitch: Switch? = null
    /**
     * Supplied by the host; invoked by Cancel and by an enabled Next before dismissing. If it is
     * null, those buttons only dismiss.
     */
    var cancelListener: View.OnClickListener? = null
    /**
     * Starts false and is set to true only by setUpNextAccess; nothing in this class sets it back
     * to false.
     */
    private var isAbleToGoNext = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Hebrew layout is chosen at inflation time from a string resource, so the locale's
        // resources decide which layout appears.
        return inflater.inflate(
            if (isHebrew())
                R.layout.fragment_permission_dialog_hebrew
            else
                R.layout.fragment_permission_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCancelButton(view)

        val containerLocation = view.findViewById<View>(R.id.containerLocation)
        val switchLocation = view.findViewById<Switch>(R.id.location_button_switch)
        setupPermissionRequest(containerLocation, Manifest.permission.ACCESS_FINE_LOCATION, switchLocation)

        val containerAudio = view.findViewById<View>(R.id.containerAudio)
        val switchAudio = view.findViewById<Switch>(R.id.audio_button_switch)
        setupPermissionRequest(containerAudio, Manifest.permission.RECORD_AUDIO, switchAudio)

        setupNotificationPermission(view)

        setupOverlayPermission(view)

        // Set up Next button
        setUpNextButton(view)

        // Next is enabled immediately when location is granted and, on API 33+, notifications too.
        // Below 33 the notification check counts as granted. Audio and overlay never affect Next.
        val isLocationGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isNotificationGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (isLocationGranted && isNotificationGranted) {
            setUpNextAccess()
        }
    }

    /**
     * Both the text and the layout behind it act as Next. Clicks do nothing until isAbleToGoNext
     * is true.
     */
    private fun setUpNextButton(view: View) {
        view.findViewById<TextView>(R.id.next_permission_button).setOnClickListener {

            if (isAbleToGoNext) {
                cancelListener?.onClick(it)
                dismissAllowingStateLoss()
            }

        }
        view.findViewById<LinearLayout>(R.id.background_button_permission).setOnClickListener {
            if (isAbleToGoNext) {
                cancelListener?.onClick(it)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Cancel is never gated, so the dialog can always be closed without granting anything.
     */
    private fun setupCancelButton(view: View) {
        val cancelBtn = view.findViewById<LinearLayout>(R.id.cancelBtn)
        cancelBtn.setOnClickListener {
            cancelListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * The switch first reflects the current grant state. Tapping the row runs a Dexter request for
     * this single permission.
     */
    private fun setupPermissionRequest(container: View, permission: String, switch: Switch) {
        updateSwitchState(
            switch,
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        )

        container.setOnClickListener {
            Dexter.withContext(requireContext())
                .withPermission(permission)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // The location, audio and notification rows all share this callback, so it
                        // re-checks the grants rather than trusting which one just succeeded. For
                        // example, granting audio enables Next when location (and notifications on
                        // 33+) were already granted.
                        val isLocationGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        val isNotificationGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                        } else true

                        // Both branches test the same thing, because below API 33
                        // isNotificationGranted is already true.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (isLocationGranted && isNotificationGranted) {
                                setUpNextAccess()
                            }
                        } else {
                            if (isLocationGranted) {
                                setUpNextAccess()
                            }
                        }

                        updateSwitchState(switch, true)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        // A denial sends the user to this app's settings page and finishes the
                        // host activity, not just the dialog.
                        openAppSettings()
                        updateSwitchState(switch, false)
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest()
                    }
                })
                .check()
        }

        switch.setOnClickListener {
            // Forwards switch taps to the row, so both go through the same request and the switch
            // state is set by the callback.
            container.performClick()
        }
    }

    /**
     * Public and reachable after the view is gone. The view?. calls then do nothing, while the
     * flag is still set.
     */
    fun setUpNextAccess() {
        view?.findViewById<LinearLayout>(R.id.background_button_permission)?.setBackgroundColor(resources.getColor(R.color.red_recording))
        view?.findViewById<TextView>(R.id.next_permission_button)?.apply {
            isEnabled = true
        }
        view?.findViewById<TextView>(R.id.next_permission_button)?.setTextColor(Color.WHITE)
        isAbleToGoNext = true
    }

    private fun setupNotificationPermission(view: View) {
        val notificationContainer = view.findViewById<RelativeLayout>(R.id.notification_container)
        // Below API 33 the row is hidden and gets no click listener, since that permission does
        // not exist there.
        val isTiramisuOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        notificationContainer.visibility = if (isTiramisuOrAbove) View.VISIBLE else View.GONE

        if (isTiramisuOrAbove) {
            val notificationPermissionContainer = view.findViewById<View>(R.id.containerNotificationPermission)
            val switchNotification = view.findViewById<Switch>(R.id.notification_button_switch)
            setupPermissionRequest(notificationPermissionContainer, Manifest.permission.POST_NOTIFICATIONS, switchNotification)
        }
    }

    private fun setupOverlayPermission(view: View) {
        // Computed once here and captured by the listeners below, so their behaviour stays as
        // decided at view creation even after onActivityResult updates the switch.
        val overlayEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Settings.canDrawOverlays(requireContext())

        overLaySwitch = view.findViewById<Switch>(R.id.overlay_button_switch)
        overLaySwitch?.let { switchOverlay ->
            updateSwitchState(switchOverlay, overlayEnabled)
        }

        if (!overlayEnabled) {
            view.findViewById<RelativeLayout>(R.id.overlay_container)?.apply {
                setOnClickListener {
                    requestPermissionForOverlay()
                }
            }
        } else {
            overLaySwitch?.isChecked = true
        }

        overLaySwitch?.setOnClickListener {
            if (!overlayEnabled) {
                requestPermissionForOverlay()
            } else {
                // A Switch toggles itself when clicked. Setting it back to checked keeps a granted
                // overlay from appearing turned off.
                overLaySwitch?.isChecked = true
            }
        }
    }

    private fun requestPermissionForOverlay() {
        // Below API M no screen is opened. The overlay switch was set unchecked there because
        // overlayEnabled is false on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                ),
                REQUEST_CODE_OVERLAY_PERMISSION
            )
        }
    }

    fun updateSwitchState(switch: Switch, isEnabled: Boolean) {
        switch.isChecked = isEnabled
    }

    fun openAppSettings() {
        // Opens the details page for a fixed package name rather than the context's own package
        // name.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.pelravio")))
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            isAdded) {
            val overlayEnabledAfterRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Settings.canDrawOverlays(requireContext())
            overLaySwitch?.let { switchOverlay ->
                updateSwitchState(switchOverlay, overlayEnabledAfterRequest)
            }
        }
    }
    private fun isHebrew(): Boolean {
        // True only when the localized is_hebrew resource equals this exact single-character
        // string.
        return getString(R.string.is_hebrew) == "ה"
    }
}
