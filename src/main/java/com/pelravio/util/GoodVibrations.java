package com.pelravio.util;

import android.content.Context;
import android.os.Vibrator;

import com.pelravio.PelraVioApplication;

/**
 * Short vibrations that confirm an action to the user: one pulse for success, three for failure.
 * Used as GoodVibrations.vibrate().ok().
 */
public class GoodVibrations {

    private static final long[] OK_PATTERN = {0, 150};
    private static final long[] ERROR_PATTERN = {0, 100, 100, 100, 100, 100};

    private final Vibrator vibrator;

    private GoodVibrations(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public static GoodVibrations vibrate() {
        return new GoodVibrations((Vibrator) PelraVioApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE));
    }

    public void ok() {
        vibrator.vibrate(OK_PATTERN, -1);
    }

    public void err() {
        vibrator.vibrate(ERROR_PATTERN, -1);
    }
}
