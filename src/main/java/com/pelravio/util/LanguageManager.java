package com.pelravio.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.pelravio.PelraVioApplication;

import java.util.Locale;

/**
 * The user's language: kept in the preferences (the device's language until one is set) and
 * applied to the app's resources.
 */
public class LanguageManager {

    private static final String LANGUAGE_KEY = "userLanguage";

    public static String getUserLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .getString(LANGUAGE_KEY, Locale.getDefault().getLanguage());
    }

    public static void updateLanguage(String language) {
        PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                .edit().putString(LANGUAGE_KEY, language).apply();
    }

    /**
     * Applies the user's language to the app's resources.
     */
    public static void forceLanguage() {
        updateConfigHack(PelraVioApplication.getAppContext());
    }

    /**
     * Applies the user's language to the resources of the given context (e.g. a service's, whose
     * configuration the system may have reset).
     */
    public static void updateConfigHack(Context context) {
        Locale locale = new Locale(getUserLanguage());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
