/*
 * Checks ColorUtils.blend at both ends and halfway.
 */
package com.talvonex.holdinglibrary;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import org.junit.Test;

public class ColorUtilsTest {
    @Test
    public void blendMixesEachChannelAndTruncates() {
        assertEquals(Color.RED, ColorUtils.blend(Color.RED, Color.BLUE, 0f));
        assertEquals(Color.BLUE, ColorUtils.blend(Color.RED, Color.BLUE, 1f));
        // Halfway, 255 × 0.5 = 127.5 truncates to 127 in the red and blue channels.
        assertEquals(Color.argb(255, 127, 0, 127), ColorUtils.blend(Color.RED, Color.BLUE, 0.5f));
    }
}
