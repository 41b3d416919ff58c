package com.pelravio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Intents to pick an image from the gallery or take one with the camera, and the file paths of
 * their results. A camera photo goes to a cache file per caller (tag), shared through the app's
 * FileProvider (authority: the package name + ".fileprovider").
 */
public class ImagePickerUtil {

    public enum PICKER_TYPE {GALLERY, CAMERA_GALLERY}

    private static final String LOG_TAG = "ImagePickerUtil";

    public static Intent getPickImageIntent(Context context, String tag, PICKER_TYPE type) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (type == PICKER_TYPE.GALLERY) {
            return gallery;
        }
        Uri cameraOutput = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(getCachedCameraFilePath(context, tag, "")));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
    }

    /**
     * The file the camera writes its photo to for this caller.
     */
    public static String getCachedCameraFilePath(Context context, String tag, String suffix) {
        return new File(context.getCacheDir(), "camera_" + tag + suffix + ".jpg").getAbsolutePath();
    }

    /**
     * A file path for the image the result intent points at (a picked content is copied into the
     * cache), or the fallback when there is none or it can't be read.
     */
    public static String optIntentImageFilePath(Context context, Intent data, String fallback) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return fallback;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogHelper.logException(e, "Picked image can't be read: " + uri, LOG_TAG);
            return fallback;
        }
    }
}
