package com.pelravio.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.pelravio.util.LogHelper;

import java.lang.reflect.Field;

/**
 * A ViewPager whose pages move vertically, that the user can't swipe unless paging is enabled, and
 * whose page change can be slowed down by a factor.
 */
public class VerticalUscrollableViewPager extends ViewPager {

    private boolean pagingEnabled;
    private double scrollDurationFactor = 1;

    public VerticalUscrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pages are laid out side by side; each is moved back under the pager and shifted
        // vertically by its offset, so a page change slides up or down.
        setPageTransformer(true, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
        // ViewPager has no setting for its animation time: its scroller is replaced by one that
        // stretches every scroll by the factor.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            LogHelper.logException(e, "Scroll duration can't be changed", "VerticalUscrollableViewPager");
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(swapXY(ev));
    }

    /**
     * A vertical swipe is handed to the pager as a horizontal one.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float x = ev.getX() / getWidth() * getHeight();
        float y = ev.getY() / getHeight() * getWidth();
        ev.setLocation(y, x);
        return ev;
    }
}
