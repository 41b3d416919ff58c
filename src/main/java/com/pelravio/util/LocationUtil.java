package com.pelravio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;

import java.util.Locale;

/**
 * Navigation to a place in a navigation app, and map pictures of places.
 */
public class LocationUtil {

    /**
     * Starts navigation to the place in Waze or Google Maps.
     *
     * @return false when that app is not installed
     */
    public static boolean navigateToLocation(double latitude, double longitude, boolean isWaze) {
        Context context = PelraVioApplication.getAppContext();
        Intent intent = isWaze
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?ll=" + latitude + "," + longitude + "&navigate=yes"))
                        .setPackage("com.waze")
                : new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude))
                        .setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * The address of a map picture centred on a place with a marker; a zoom of 0 lets the map fit
     * its marker.
     */
    public static String mapMarkersUri(double centerLatitude, double centerLongitude, double zoom,
                                       double markerLatitude, double markerLongitude) {
        return String.format(Locale.US, "https://maps.googleapis.com/maps/api/staticmap?size=400x300&center=%f,%f%s&markers=%f,%f&key=%s",
                centerLatitude, centerLongitude, zoom > 0 ? "&zoom=" + (int) zoom : "",
                markerLatitude, markerLongitude, PelraVioApplication.getAppContext().getString(R.string.google_API_key));
    }
}
