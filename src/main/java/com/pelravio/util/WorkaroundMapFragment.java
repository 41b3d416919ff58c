/*
 * Wraps the map's view in a frame that tells the listener when a touch starts or ends on the map,
 * before the map itself handles that touch.
 */
package com.pelravio.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapFragment;

/**
 * A MapFragment that reports when the user touches the map, so that a scrolling parent can leave
 * the gesture to the map.
 */
public class WorkaroundMapFragment extends MapFragment {

    public interface OnTouchListener {
        void onTouch();
    }

    private OnTouchListener mListener;

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        // Overriding dispatchTouchEvent sees every event headed for the map before the map's own
        // views do.
        FrameLayout touchFrame = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getActionMasked();
                // Only down and up are reported, once at each end of a gesture; with no listener
                // set nothing is reported.
                if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && mListener != null) {
                    mListener.onTouch();
                }
                // The event still goes on to the map unchanged.
                return super.dispatchTouchEvent(event);
            }
        };
        touchFrame.addView(map);
        return touchFrame;
    }
}
