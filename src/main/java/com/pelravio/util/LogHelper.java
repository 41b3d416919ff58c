package com.pelravio.util;

import android.util.Log;

/**
 * Writes the app's log lines to the Android log.
 */
public class LogHelper {

    /**
     * @param level 'e' error, 'w' warning, 'd' debug, 'v' verbose, anything else info
     */
    public static void log(char level, String tag, String message) {
        switch (level) {
            case 'e':
                Log.e(tag, String.valueOf(message));
                break;
            case 'w':
                Log.w(tag, String.valueOf(message));
                break;
            case 'd':
                Log.d(tag, String.valueOf(message));
                break;
            case 'v':
                Log.v(tag, String.valueOf(message));
                break;
            default:
                Log.i(tag, String.valueOf(message));
        }
    }

    public static void logException(Throwable throwable, String message, String tag) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
