package com.pelravio.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Checks of the permissions and settings that the location and notification features need.
 */
object PermissionUtils {

    /** Background location is a permission of its own from Android 10 (API 29). */
    fun isBackgroundLocationSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isBackgroundLocationPermissionGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    fun isCoarseLocationPermissionGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Posting notifications needs a granted permission from Android 13 (API 33). */
    fun isNotificationPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= 33

    fun areNotificationsEnabled(context: Context): Boolean =
        isGranted(context, Manifest.permission.POST_NOTIFICATIONS)

    /** Before Android 13: whether the user left the app's notifications on in the settings. */
    fun areNotificationsEnabledLegacy(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
