package com.pelravio;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting for the app's background work, and a user's tap, which reaches only
 * a view that is shown, lies inside its 1080x1920 window (robolectric.properties) and shows a word or an image.
 */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A user's tap on the view, and the main looper's turn after it. */
    public static void tap(View view) {
        assertOnScreen(view);
        // a check box, radio button or switch takes the tap itself, whether or not it has a click listener
        assertTrue("nothing takes the tap: " + name(view), view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user sees the view: shown, inside its window, with a word or an image. */
    public static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not shown: " + name(view), view.isShown() && view.getGlobalVisibleRect(shown));
        View root = view.getRootView();
        assertTrue("outside the window: " + name(view) + " at " + shown, shown.left >= 0 && shown.top >= 0
                && shown.right <= Math.min(root.getWidth(), 1080) && shown.bottom <= Math.min(root.getHeight(), 1920));
        assertTrue("shows no word or image: " + name(view), showsSomething(view) || showsOver(view));
    }

    /** A word or an image that a later sibling draws over the view and lets the touch through to it (a menu button's icon). */
    private static boolean showsOver(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        Rect bounds = new Rect();
        Rect over = new Rect();
        view.getHitRect(bounds);
        for (int i = parent.indexOfChild(view) + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.getHitRect(over);
            if (child.isShown() && !child.isClickable() && Rect.intersects(bounds, over) && showsSomething(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsSomething(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            return true;
        }
        // an icon beside a text that is empty (an app bar action)
        if (view instanceof TextView) {
            for (android.graphics.drawable.Drawable icon : ((TextView) view).getCompoundDrawables()) {
                if (icon != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && showsSomething(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
