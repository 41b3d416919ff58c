/*
 * Drives one photo capture and attaches the position and bearing at which the photo was taken.
 * onCreate starts listening to the rotation-vector sensor, which keeps azimuth current, and on a
 * fresh start passes a FileProvider URI of the cached photo file to the system camera. When the
 * camera returns, onActivityResult checks the file, combines the latest azimuth with the magnetic
 * declination at the current location into a true heading, and finishes with the result. onDestroy
 * stops the sensor.
 */
package com.pelravio.ui.camera;

import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.pelravio.app.awareness.ImageMeta;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.util.GsonHelper;
import com.pelravio.util.ImagePickerUtil;

import java.io.File;

/**
 * Takes a report photo with the device's camera into ReportActivity's camera file, and returns
 * where it was taken and where the camera pointed (true heading) as the "param_image_meta" JSON.
 */
public class CameraKITActivity extends AppCompatActivity implements SensorEventListener {

    public static final String PARAM_IMAGE_META = "param_image_meta";
    /**
     * Matches the camera's reply in onActivityResult; replies with any other code are ignored.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private SensorManager sensorManager;
    /**
     * Magnetic bearing in degrees, from -180 to 180, written last by onSensorChanged. It stays 0
     * when the device has no rotation-vector sensor or no reading has arrived yet.
     */
    private float azimuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        }
        // Only on a fresh start. After the activity is recreated, the capture already in flight
        // still delivers its result here, and launching again would open a second camera.
        if (savedInstanceState == null) {
            // The authority is built from the package name and must match the app's declared
            // FileProvider. The write grant added below lets the camera app fill the file.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", getPhotoFile());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // A zero-length file counts as a failed capture even when the camera reported success.
        if (resultCode == RESULT_OK && getPhotoFile().length() > 0) {
            Intent result = new Intent();
            Location location = LocationManager.getCurrentLocation();
            // Without a location the result is still OK but carries no meta extra, so the reader
            // must allow for its absence.
            if (location != null) {
                GeomagneticField field = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                        (float) location.getAltitude(), System.currentTimeMillis());
                // Adding the declination turns the magnetic bearing into a true one, and adding
                // 360 keeps the sum positive before Java's %, which keeps the sign of its left
                // operand. Example: azimuth -170 with declination 5 gives (-165 + 360) % 360 =
                // 195; azimuth 175 with declination 10 gives 545 % 360 = 185.
                double headingTrue = (azimuth + field.getDeclination() + 360) % 360;
                result.putExtra(PARAM_IMAGE_META, GsonHelper.gson.toJson(new ImageMeta(location.getLatitude(), location.getLongitude(), headingTrue)));
            }
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, from -π to π, which becomes -180 to 180
        // degrees here.
        azimuth = (float) Math.toDegrees(orientation[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDestroy() {
        // Stops sensor callbacks so the listener no longer writes to this activity after it is
        // destroyed.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * The file ReportActivity reads the photo from.
     */
    private File getPhotoFile() {
        // Uses the same cached path that ReportActivity reads, so the two screens share one file.
        return new File(ImagePickerUtil.getCachedCameraFilePath(this, "ReportActivity", ""));
    }
}
