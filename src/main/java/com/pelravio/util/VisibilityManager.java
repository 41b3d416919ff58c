package com.pelravio.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the app's activities: the app is running while one of them exists, and visible while one
 * is started. The Application registers it with registerActivityLifecycleCallbacks.
 */
public class VisibilityManager implements Application.ActivityLifecycleCallbacks {

    private static int created;
    private static int started;

    public static boolean isRunning() {
        return created > 0;
    }

    public static boolean isVisible() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        created--;
    }
}
