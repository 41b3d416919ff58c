package com.pelravio.ui.view.listener;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * A touch listener for a view inside a marker's info window (see MapWrapperLayout): a press and
 * release on the view is a click, confirmed to onClickConfirmed with the window's marker. The
 * window is redrawn on each change so the pressed state shows.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {

    /**
     * How long the pressed state shows before the click runs.
     */
    private static final long CONFIRM_DELAY_MS = 150;

    private final View view;
    private final Drawable bgDrawableNormal;
    private final Drawable bgDrawablePressed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable confirmClickRunnable = this::confirmClick;

    private Marker marker;
    private boolean pressed;

    /**
     * @param bgDrawableNormal  the view's background when not pressed, or null to keep it
     * @param bgDrawablePressed its background while pressed, or null to keep it
     */
    public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
        this.view = view;
        this.bgDrawableNormal = bgDrawableNormal;
        this.bgDrawablePressed = bgDrawablePressed;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth()
                && event.getY() >= 0 && event.getY() <= view.getHeight();
        if (!inside) {
            endPress();
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPress();
                break;
            case MotionEvent.ACTION_UP:
                handler.postDelayed(confirmClickRunnable, CONFIRM_DELAY_MS);
                break;
            case MotionEvent.ACTION_CANCEL:
                endPress();
                break;
        }
        return true;
    }

    private void startPress() {
        if (!pressed) {
            pressed = true;
            handler.removeCallbacks(confirmClickRunnable);
            if (bgDrawablePressed != null) {
                view.setBackground(bgDrawablePressed);
            }
            redraw();
        }
    }

    private boolean endPress() {
        if (!pressed) {
            return false;
        }
        pressed = false;
        handler.removeCallbacks(confirmClickRunnable);
        if (bgDrawableNormal != null) {
            view.setBackground(bgDrawableNormal);
        }
        redraw();
        return true;
    }

    private void confirmClick() {
        if (endPress()) {
            onClickConfirmed(view, marker);
        }
    }

    private void redraw() {
        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    protected abstract void onClickConfirmed(View v, Marker marker);
}
