package com.pelravio.app.awareness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.pelravio.PelraVioApplication;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * The device's accelerometer as one shared stream of readings (x, y, z in m/s²). The sensor is
 * listened to only while someone subscribes; ShakeManager and FallManager share one instance.
 */
public class AwarenessAcc {

    private final Observable<float[]> mAcceleration;

    public AwarenessAcc() {
        SensorManager sensorManager = (SensorManager) PelraVioApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        mAcceleration = Observable.<float[]>create(subscriber -> {
            SensorEventListener listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    subscriber.onNext(event.values.clone());
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            subscriber.add(Subscriptions.create(() -> sensorManager.unregisterListener(listener)));
        }).share();
    }

    public Observable<float[]> getAcceleration() {
        return mAcceleration;
    }
}
