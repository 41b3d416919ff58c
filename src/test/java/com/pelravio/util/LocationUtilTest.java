/*
 * Checks that LocationUtil starts Google Maps or Waze only when the package manager can resolve a
 * matching view intent for it, and reports false otherwise. Apps are made resolvable one at a
 * time, and each started intent's package and data are read back.
 */
package com.pelravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    /**
     * Adds an activity named after the package, with a VIEW/DEFAULT filter for the scheme, so view
     * intents with that scheme resolve to it. The activity must be added before its filter.
     */
    private static void install(String packageName, String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName activity = new ComponentName(packageName, packageName + ".Navigate");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void navigationStartsTheChosenAppAndFailsWhenItIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // No app resolves yet, so both the Waze and the maps request fail.
        assertFalse(LocationUtil.navigateToLocation(32.08, 34.78, false));
        assertFalse(LocationUtil.navigateToLocation(32.08, 34.78, true));

        install("com.google.android.apps.maps", "google.navigation");
        // Waze is still missing
        assertFalse(LocationUtil.navigateToLocation(32.08, 34.78, true));
        assertTrue(LocationUtil.navigateToLocation(32.08, 34.78, false));
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("google.navigation:q=32.08,34.78", maps.getDataString());

        // Waze is reached through an https intent, whose query carries the coordinates and
        // navigate=yes.
        install("com.waze", "https");
        assertTrue(LocationUtil.navigateToLocation(32.08, 34.78, true));
        Intent waze = shadowOf(app).getNextStartedActivity();
        assertEquals("com.waze", waze.getPackage());
        assertEquals("ll=32.08,34.78&navigate=yes", waze.getData().getQuery());
    }
}
