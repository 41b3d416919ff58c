package com.pelravio.ui.settings;

/**
 * The navigation app the user picked.
 */
public interface OnGpsOptionSelectedListener {
    void onWazeSelected();

    void onGoogleMapsSelected();
}
