/*
 * Shows a dialog that reports three permission states (location, notifications, battery
 * optimization) as switches and lets the user confirm entering a shift. onViewCreated looks up the
 * views with initViews, then bindPermissionValues reads the current permission state, styles the
 * enter button and attaches every click handler. onResume calls bindPermissionValues again, so the
 * switches refresh when the user comes back from a settings screen. Tapping a switch or its row
 * opens the matching system settings screen. The enter button runs onConfirmListener and then
 * dismisses the dialog.
 */
package com.pelravio.ui.dialogs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelravio.R
import com.pelravio.PelraVioApplication
import com.pelravio.permissions.PermissionUtils
import com.pelravio.ui.main.MainPresenter

class ShiftWarningDialog : DialogFragment() {
    private lateinit var batteryButton: Switch

    private lateinit var backgroundButtonShift: LinearLayout

    private lateinit var notificationButtonSwitch: Switch

    private lateinit var batteryContainer: RelativeLayout

    private lateinit var notificationContainer: RelativeLayout

    private lateinit var locationAlwaysContainer: RelativeLayout

    private lateinit var locationButtonSwitch: Switch

    private lateinit var cancelBtn: LinearLayout

    private lateinit var enterShiftButton: TextView

    /**
     * Holds the enter row's original background, taken once in initViews, so it can be restored
     * after the red highlight was applied.
     */
    private var defaultShiftBackground: Drawable.ConstantState? = null

    private var defaultEnterTextColors: ColorStateList? = null

    /**
     * Set by the caller before the dialog is shown. It is invoked with the clicked view just
     * before the dialog dismisses itself.
     */
    var onConfirmListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            if (isHebrew()) R.layout.fragment_shift_warning_dialog_hebrew else R.layout.fragment_shift_warning_dialog,
            container,
            false
        )
    }

    /**
     * Must run before bindPermissionValues, which reads these lateinit fields. The default
     * background and text colors are captured here, before any restyling.
     */
    fun initViews(view: View) {
        cancelBtn = view.findViewById(R.id.cancelBtn);
        enterShiftButton = view.findViewById(R.id.enter_shift_button)

        locationAlwaysContainer = view.findViewById(R.id.location_always_container)
        locationButtonSwitch = view.findViewById(R.id.location_button_switch)

        batteryContainer = view.findViewById(R.id.battery_container)

        notificationContainer = view.findViewById(R.id.notification_container)
        notificationButtonSwitch = view.findViewById(R.id.notification_button_switch)

        batteryButton = view.findViewById(R.id.battery_button)

        backgroundButtonShift = view.findViewById(R.id.background_button_shift)
        defaultShiftBackground = backgroundButtonShift.background?.constantState
        defaultEnterTextColors = enterShiftButton.textColors
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        bindPermissionValues()
    }

    /**
     * Runs on view creation and again on every resume. Each call overwrites the switch states and
     * replaces the click listeners set by the previous call.
     */
    private fun bindPermissionValues() {
        // Where background location is supported, the location switch reflects that permission.
        // Otherwise coarse location counts as enough.
        if (PermissionUtils.isBackgroundLocationSupported()) {
            locationButtonSwitch.isChecked =
                PermissionUtils.isBackgroundLocationPermissionGranted(requireContext())
        } else {
            locationButtonSwitch.isChecked =
                PermissionUtils.isCoarseLocationPermissionGranted(requireContext())
        }

        notificationButtonSwitch.isChecked =
            if (PermissionUtils.isNotificationPermissionRequired()) {
                PermissionUtils.areNotificationsEnabled(requireContext())
            } else {
                PermissionUtils.areNotificationsEnabledLegacy(requireContext())
            }
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = requireActivity().packageName
        // Below API 23 there is no battery optimization to exempt from, so the switch is shown as
        // checked.
        batteryButton.isChecked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isIgnoringBatteryOptimizations(packageName)
        } else {
            true
        }
        // Only the location state drives the styling and the enabled state. The notification and
        // battery switches never block entering a shift.
        if (locationButtonSwitch.isChecked) {
            backgroundButtonShift.setBackgroundColor(resources.getColor(R.color.red_recording))
            enterShiftButton.setTextColor(Color.WHITE)
        } else {
            // A fresh drawable is built from the saved constant state. If no background was
            // captured, the row ends up with no background.
            backgroundButtonShift.background = defaultShiftBackground?.newDrawable(resources)
            defaultEnterTextColors?.let { enterShiftButton.setTextColor(it) }
        }

        // If doesn't have location permission, disable shift enter button
        enterShiftButton.isEnabled = locationButtonSwitch.isChecked

        cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        enterShiftButton.setOnClickListener { view ->
            onConfirmListener?.onClick(view)
            dismissAllowingStateLoss()
        }

        locationAlwaysContainer.setOnClickListener {
            openGeneralSettings()
        }

        batteryContainer.setOnClickListener {
            // Each power-manager intent that resolves is tried in order. The first one that starts
            // ends the loop, and a failed start is logged before the next is tried. If none start,
            // the app details screen is opened.
            var foundNativeSettings = false
            for (intent in MainPresenter.POWERMANAGER_INTENTS) {
                if (PelraVioApplication.getAppContext().packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ) != null
                ) {
                    try {
                        startActivity(intent)
                        foundNativeSettings = true
                        break
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (!foundNativeSettings) {
                try {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        notificationContainer.setOnClickListener {
            // The notification settings screen is opened on API 26 and up. On older versions the
            // app details screen is opened instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
                    startActivity(intent)
                } catch (e: Exception) {
                    // If the notification settings screen cannot be started, the app details
                    // screen is opened instead.
                    e.printStackTrace()
                    openGeneralSettings()
                }
            } else {
                openGeneralSettings()
            }
        }

        // A switch tap is forwarded to its row, so both open the same screen. The switch's own
        // toggle is overwritten by bindPermissionValues when the dialog resumes.
        locationButtonSwitch.setOnClickListener {
            locationAlwaysContainer.performClick()
        }

        batteryButton.setOnClickListener {
            batteryContainer.performClick()
        }

        notificationButtonSwitch.setOnClickListener {
            notificationContainer.performClick()
        }
    }

    /**
     * Opens this app's system details page, built from a package URI of the app's own package
     * name.
     */
    private fun openGeneralSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Returns true only when the localized is_hebrew string equals that single character. That
     * result selects the Hebrew layout in onCreateView.
     */
    private fun isHebrew(): Boolean {
        val locale = getString(R.string.is_hebrew)
        return locale == "ה"
    }

    /**
     * Rebinds the switches here so changes made in a settings screen show up as soon as the dialog
     * is visible again.
     */
    override fun onResume() {
        super.onResume()

        bindPermissionValues()
    }
}
