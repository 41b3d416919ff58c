/*
 * Checks PermissionUtils through its INSTANCE singleton against Robolectric's application state.
 * Location and notification checks follow the permissions granted on the shadow application. The
 * legacy notification check follows the NotificationManager's enabled flag. The version checks
 * follow Build.VERSION.SDK_INT, which is patched by reflection and then restored.
 */
package com.pelravio.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void checksFollowTheGrantedPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is granted at the start, so every check is false.
        assertFalse(PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(app));
        assertFalse(PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(app));
        assertFalse(PermissionUtils.INSTANCE.areNotificationsEnabled(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(PermissionUtils.INSTANCE.isCoarseLocationPermissionGranted(app));
        // Coarse location does not imply background location; each permission must be granted on
        // its own.
        assertFalse(PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(app));
        // On this SDK level, notifications count as enabled once POST_NOTIFICATIONS is granted.
        assertTrue(PermissionUtils.INSTANCE.areNotificationsEnabled(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertTrue(PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(app));
    }

    @Test
    public void legacyNotificationCheckFollowsTheAppSetting() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The legacy check follows the system setting for the app, not a granted permission.
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(PermissionUtils.INSTANCE.areNotificationsEnabledLegacy(app));
        shadowOf(manager).setNotificationsEnabled(true);
        assertTrue(PermissionUtils.INSTANCE.areNotificationsEnabledLegacy(app));
    }

    @Test
    public void backgroundLocationFromAndroid10AndNotificationPermissionFrom13() {
        // The default Robolectric SDK level is high enough for both checks.
        assertTrue(PermissionUtils.INSTANCE.isBackgroundLocationSupported());
        assertTrue(PermissionUtils.INSTANCE.isNotificationPermissionRequired());
        // The real level is saved so the finally block can put it back for later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
            assertTrue(PermissionUtils.INSTANCE.isBackgroundLocationSupported());
            // At 32, background location is supported but the notification permission is not
            // required. So the notification permission starts at 33.
            assertFalse(PermissionUtils.INSTANCE.isNotificationPermissionRequired());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            // At 28, background location is unsupported, which places its start at 29.
            assertFalse(PermissionUtils.INSTANCE.isBackgroundLocationSupported());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
