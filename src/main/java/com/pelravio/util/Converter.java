package com.pelravio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelravio.model.ReportLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions of the app's data: distances, dates, addresses, request parameters and images.
 */
public class Converter {

    public enum DISTANCE {METER, KILOMETER}

    /**
     * Accuracy in meters up to which a location counts as good, and as fair.
     */
    private static final double GOOD_ACCURACY = 20;
    private static final double FAIR_ACCURACY = 100;
    /**
     * Longest side in pixels of an image sent to the server.
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    public static float distanceBetween(Location from, Location to, DISTANCE unit) {
        float meters = from.distanceTo(to);
        return unit == DISTANCE.KILOMETER ? meters / 1000 : meters;
    }

    /**
     * The distance in kilometers with one decimal, "-" while either location is unknown.
     */
    public static String distance(Location from, Location to) {
        if (from == null || to == null) {
            return "-";
        }
        return String.format(Locale.US, "%.1f", distanceBetween(from, to, DISTANCE.KILOMETER));
    }

    public static String distance(double latitude, double longitude, Location to) {
        Location from = new Location("report");
        from.setLatitude(latitude);
        from.setLongitude(longitude);
        return distance(from, to);
    }

    public static String dateFromMilliSeconds(long milliSeconds) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(milliSeconds));
    }

    /**
     * A dot that shows how exact a location is: green, amber or red; none without a location.
     */
    public static Drawable drawablePerAccuracy(ReportLocation location) {
        if (location == null) {
            return null;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize(24, 24);
        if (location.getAccuracy() <= GOOD_ACCURACY) {
            dot.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        } else if (location.getAccuracy() <= FAIR_ACCURACY) {
            dot.setColor(Color.rgb(0xF9, 0xA8, 0x25));
        } else {
            dot.setColor(Color.rgb(0xC6, 0x28, 0x28));
        }
        return dot;
    }

    public static String extractCategoriesAsString(String category, String subCategory) {
        if (subCategory == null || subCategory.isEmpty()) {
            return category;
        }
        return category + " - " + subCategory;
    }

    /**
     * The address lines joined by ", "; empty without an address.
     */
    public static String extractGeocode(Address address) {
        if (address == null) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        return String.join(", ", lines);
    }

    /**
     * The object's fields as request parameters under their JSON names; a nested object or list
     * becomes its JSON text, and null fields are left out.
     */
    public static Map<String, String> pojoToMap(Object object) {
        Map<String, String> map = new HashMap<>();
        JsonObject json = GsonHelper.gson.toJsonTree(object).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public static String toJSON(List<?> list) {
        return GsonHelper.gson.toJson(list);
    }

    /**
     * A copy of the image, scaled down to at most MAX_IMAGE_SIDE pixels and saved as JPEG in the
     * app's temporary files; the original when it can't be read.
     */
    public static File optimizeImageFile(String imagePath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return new File(imagePath);
        }
        File optimized = File.createTempFile("optimized", ".jpg");
        try (OutputStream out = new FileOutputStream(optimized)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return optimized;
    }
}
