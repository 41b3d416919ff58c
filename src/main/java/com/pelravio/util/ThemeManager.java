package com.pelravio.util;

import android.preference.PreferenceManager;

import com.pelravio.PelraVioApplication;

/**
 * Keeps the skin (theme) that the server assigned to the user.
 */
public class ThemeManager {

    private static final String SKIN_KEY = "skinId";

    public static void updateTheme(String skinId) {
        PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .edit().putString(SKIN_KEY, skinId).apply();
    }
}
