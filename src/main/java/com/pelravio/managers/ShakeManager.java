/*
 * Subscribes to the AwarenessAcc acceleration stream only while detection is on. Each reading is
 * reduced to its magnitude in multiples of Earth gravity. Readings below the threshold, or too
 * soon after the last counted jolt, are ignored. A counted jolt outside the window of the series'
 * first jolt restarts the count. Reaching the needed count broadcasts the event and starts over.
 * Start and stop can be repeated safely, and whether a subscription exists is the on/off state.
 */
package com.pelravio.managers;

import android.hardware.SensorManager;
import android.os.SystemClock;

import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.util.LogHelper;

import rx.Subscription;

/**
 * Shake detection for the over-watch mode: while it is on, SHAKES_NEEDED jolts above
 * SHAKE_THRESHOLD_G, each at least SHAKE_GAP_MS after the previous one and all within
 * SHAKE_WINDOW_MS, broadcast EVENT_SHAKE_DETECTED.
 */
public class ShakeManager extends EventBroadcaster<Integer, ErrorEvent> {

    public static final int EVENT_SHAKE_DETECTED = 9200;

    private static final String LOG_TAG = "ShakeManager";
    private static final float SHAKE_THRESHOLD_G = 2.5f;
    private static final int SHAKES_NEEDED = 3;
    private static final long SHAKE_GAP_MS = 250;
    private static final long SHAKE_WINDOW_MS = 2000;

    private final AwarenessAcc mAwareness;
    private Subscription mSubscription;
    private long mFirstShakeTime;
    private long mLastShakeTime;
    private int mShakeCount;

    public ShakeManager(AwarenessAcc awareness) {
        mAwareness = awareness;
    }

    public boolean isShakeModeActive() {
        return mSubscription != null;
    }

    public void startShakeDetection() {
        if (mSubscription == null) {
            LogHelper.log('i', LOG_TAG, "Shake detection on");
            // Resets the count so that a half-finished series from an earlier session cannot
            // complete.
            mShakeCount = 0;
            mSubscription = mAwareness.getAcceleration().subscribe(this::onAcceleration);
        }
    }

    public void stopShakeDetection() {
        if (mSubscription != null) {
            LogHelper.log('i', LOG_TAG, "Shake detection off");
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void onAcceleration(float[] values) {
        long now = SystemClock.elapsedRealtime();
        // Divides the vector length by gravity, e.g. a reading of (20, 15, 0) m/s² gives 25 / 9.81
        // ≈ 2.55 g, just above the 2.5 threshold.
        double gForce = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]) / SensorManager.GRAVITY_EARTH;
        if (gForce < SHAKE_THRESHOLD_G || (mShakeCount > 0 && now - mLastShakeTime < SHAKE_GAP_MS)) {
            return;
        }
        // A jolt more than 2000 ms after the first one starts a new series. With jolts at 0, 300
        // and 2400 ms, the count ends at 1 and the new series starts at 2400.
        if (mShakeCount == 0 || now - mFirstShakeTime > SHAKE_WINDOW_MS) {
            mShakeCount = 0;
            mFirstShakeTime = now;
        }
        mLastShakeTime = now;
        // With jolts at 0, 300 and 600 ms, the third brings the count to 3 and fires. The count
        // then resets, so a fourth jolt starts a new series.
        if (++mShakeCount >= SHAKES_NEEDED) {
            mShakeCount = 0;
            LogHelper.log('i', LOG_TAG, "Shake detected");
            broadcastEvent(EVENT_SHAKE_DETECTED);
        }
    }
}
