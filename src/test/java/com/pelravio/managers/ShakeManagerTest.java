/*
 * Feeds synthetic accelerometer readings into ShakeManager through Robolectric's sensor manager
 * shadow and records the codes it emits. Each jolt first advances the system clock, so time passes
 * between readings. The x axis carries the jolt and z holds steady gravity. The test checks that
 * no listener is registered before startShakeDetection or after stopShakeDetection. It also checks
 * that a single event comes only after three strong jolts close together.
 */
package com.pelravio.managers;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.pelravio.app.awareness.AwarenessAcc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shake detection in over-watch mode: three strong jolts close together are a shake, and the
 * accelerometer is listened to only while the mode is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeManagerTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private ShakeManager shakeManager;
    /**
     * Codes emitted on the manager's bus, in order. Filled only while the manager's sensor
     * listener is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        SensorManager sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        sensors = shadowOf(sensorManager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        shakeManager = new ShakeManager(new AwarenessAcc());
        shakeManager.getEventBus().subscribe(events::add);
    }

    /**
     * The event timestamp is always 0. Only the system clock moves between jolts, by afterMs.
     */
    private void jolt(float acceleration, long afterMs) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(afterMs));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{acceleration, 0, SensorManager.GRAVITY_EARTH}).setTimestamp(0).build());
    }

    @Test
    public void threeStrongJoltsWithinTheWindowAreAShake() {
        // Sent before detection starts, when the shadow has no listener, so it reaches nothing and
        // counts toward no shake.
        jolt(40, 500);
        assertTrue(sensors.getListeners().isEmpty());
        shakeManager.startShakeDetection();
        assertTrue(shakeManager.isShakeModeActive());

        // Trace, taking this jolt as 0 ms: a strong jolt at +100, a weak one at +400, strong ones
        // at +700 and +1000. The strong jolt at +1000 is the one that raises the single event.
        jolt(40, 500);
        jolt(40, 100);   // the same jolt
        jolt(5, 300);    // too weak
        jolt(40, 300);
        assertTrue(events.isEmpty());
        jolt(40, 300);
        assertEquals(1, events.size());

        // jolts too far apart start again
        jolt(40, 300);
        // Spaced 300, 1000 and 1500 ms after the previous jolt, these raise no event.
        jolt(40, 1000);
        jolt(40, 1500);
        assertEquals(1, events.size());

        shakeManager.stopShakeDetection();
        assertFalse(shakeManager.isShakeModeActive());
        assertTrue(sensors.getListeners().isEmpty());
        // Detection is stopped and the shadow has no listener, so these jolts cannot add events.
        jolt(40, 300);
        jolt(40, 300);
        assertEquals(1, events.size());
    }
}
