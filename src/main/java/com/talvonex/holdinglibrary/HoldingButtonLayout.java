/*
 * Turns a long press on the holding view into a round button drawn under the finger, plus a series
 * of listener calls. A press posts a delayed expand, and lifting before the long-press timeout
 * drops it, so nothing expands. Once expanded, each move recomputes an offset from 0 to 1 along
 * the chosen direction, tells the listeners and redraws. Lifting then collapses the button with a
 * cancel flag. Over a gesture the listeners hear onBeforeExpand, onExpand, onOffsetChanged,
 * onBeforeCollapse and onCollapse in that order.
 */
package com.talvonex.holdinglibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose holding view (hbl_holding_view, or the layout itself) is pressed and held to
 * expand a round button under the finger. Sliding towards hbl_direction moves the button towards
 * cancel: past hbl_cancel_offset (a part of the layout's width) the release is a cancel.
 */
public class HoldingButtonLayout extends FrameLayout {

    private static final int DIRECTION_START = 0;

    private final List<HoldingButtonLayoutListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mExpandRunnable = this::expand;
    private final boolean mEnabled;
    private final int mHoldingViewId;
    private final float mCancelOffset;
    private final int mDirection;
    private final int mColor;
    private final int mCancelColor;
    private final float mRadius;
    private boolean mExpanded;
    /**
     * mDownX is where the press began and is the zero point of the offset; mX and mY hold the last
     * touch point, where the button is drawn.
     */
    private float mDownX;
    private float mX;
    private float mY;
    private float mOffset;

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HoldingButtonLayout);
        mEnabled = a.getBoolean(R.styleable.HoldingButtonLayout_hbl_enabled, true);
        mHoldingViewId = a.getResourceId(R.styleable.HoldingButtonLayout_hbl_holding_view, View.NO_ID);
        mCancelOffset = a.getFloat(R.styleable.HoldingButtonLayout_hbl_cancel_offset, 0.3f);
        mDirection = a.getInt(R.styleable.HoldingButtonLayout_hbl_direction, DIRECTION_START);
        mColor = a.getColor(R.styleable.HoldingButtonLayout_hbl_color, Color.rgb(0x2E, 0x7D, 0x32));
        mCancelColor = a.getColor(R.styleable.HoldingButtonLayout_hbl_cancel_color, Color.rgb(0xC6, 0x28, 0x28));
        mRadius = a.getDimension(R.styleable.HoldingButtonLayout_hbl_radius,
                40 * context.getResources().getDisplayMetrics().density);
        a.recycle();
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch that starts on the holding view sends the whole gesture to this
        // layout's onTouchEvent rather than to its children.
        return mEnabled && isOnHoldingView(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a press elsewhere lets that gesture go to other views, and
                // this layout receives none of it.
                if (!mEnabled || !isOnHoldingView(event)) {
                    return false;
                }
                mDownX = event.getX();
                mX = mDownX;
                mY = event.getY();
                // Expanding waits for the system long-press time; the runnable is kept in a field
                // so the same callback can be removed on release.
                postDelayed(mExpandRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                mX = event.getX();
                mY = event.getY();
                if (mExpanded) {
                    // The offset is the distance moved towards the direction as a part of the
                    // width, clamped to 0..1: with width 1000, a press at 800 and the finger at
                    // 500 under direction start, it is 300 / 1000 = 0.3, which is a cancel at the
                    // default 0.3.
                    float moved = mDirection == DIRECTION_START ? mDownX - mX : mX - mDownX;
                    mOffset = Math.max(0f, Math.min(1f, moved / getWidth()));
                    for (HoldingButtonLayoutListener listener : mListeners) {
                        listener.onOffsetChanged(mOffset, isCancel());
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending expand makes a short tap end with nothing expanded; a
                // system cancel always collapses as a cancel.
                removeCallbacks(mExpandRunnable);
                if (mExpanded) {
                    collapse(isCancel() || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                return true;
            default:
                return true;
        }
    }

    /** Without a holding view (none set or found), the whole layout is held. */
    private boolean isOnHoldingView(MotionEvent event) {
        View holdingView = findViewById(mHoldingViewId);
        return holdingView == null || holdingView == this
                || event.getX() >= holdingView.getLeft() && event.getX() < holdingView.getRight()
                && event.getY() >= holdingView.getTop() && event.getY() < holdingView.getBottom();
    }

    private boolean isCancel() {
        return mOffset >= mCancelOffset;
    }

    private void expand() {
        for (HoldingButtonLayoutListener listener : mListeners) {
            listener.onBeforeExpand();
        }
        mExpanded = true;
        // The offset of an earlier gesture is cleared, so the button starts in its own colour and
        // not as a cancel.
        mOffset = 0f;
        invalidate();
        for (HoldingButtonLayoutListener listener : mListeners) {
            listener.onExpand();
        }
    }

    private void collapse(boolean isCancel) {
        for (HoldingButtonLayoutListener listener : mListeners) {
            listener.onBeforeCollapse();
        }
        mExpanded = false;
        invalidate();
        for (HoldingButtonLayoutListener listener : mListeners) {
            listener.onCollapse(isCancel);
        }
    }

    /**
     * While held, the button follows the finger and turns from the colour to the cancel colour as
     * it nears the cancel offset.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children keeps the circle on top of them.
        super.dispatchDraw(canvas);
        if (mExpanded) {
            // The blend fraction is the offset over the cancel offset, capped at 1: with a cancel
            // offset of 0.3, an offset of 0.15 gives 0.5.
            mPaint.setColor(ColorUtils.blend(mColor, mCancelColor, Math.min(1f, mOffset / mCancelOffset)));
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
