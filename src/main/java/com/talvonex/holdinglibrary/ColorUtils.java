/*
 * Mixes two ARGB colours channel by channel by linear interpolation.
 */
package com.talvonex.holdinglibrary;

import android.graphics.Color;

public final class ColorUtils {

    public static int blend(int source, int dest, float ratio) {
        // A ratio of 0 gives source and 1 gives dest; for example, 0.25 mixing red 200 and red 100
        // yields 175, and fractions are truncated.
        final float ratio1 = 1f - ratio;
        final int a = (int) (ratio1 * Color.alpha(source) + ratio * Color.alpha(dest));
        final int r = (int) (ratio1 * Color.red(source) + ratio * Color.red(dest));
        final int g = (int) (ratio1 * Color.green(source) + ratio * Color.green(dest));
        final int b = (int) (ratio1 * Color.blue(source) + ratio * Color.blue(dest));
        return Color.argb(a, r, g, b);
    }
}
