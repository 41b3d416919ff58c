package com.pelravio.managers;

import com.pelravio.app.awareness.AwarenessAcc;

/**
 * Fall detection, which shares the accelerometer (AwarenessAcc) with the ShakeManager. Nothing in
 * the app switches it on yet, so it holds only its sensor source.
 */
public class FallManager {

    private final AwarenessAcc mAwareness;

    public FallManager(AwarenessAcc awareness) {
        mAwareness = awareness;
    }
}
