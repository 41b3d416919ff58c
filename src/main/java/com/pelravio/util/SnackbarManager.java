/*
 * Shows a long snackbar whose one button calls back the given action.
 */
package com.pelravio.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows snackbars.
 */
public class SnackbarManager {

    /**
     * What the snackbar's button does.
     */
    public interface Action {
        void perform();
    }

    public static void showSnackbarAction(View view, String message, Action action, String actionText) {
        // The action runs only when the button is tapped.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(actionText, v -> action.perform())
                .show();
    }
}
