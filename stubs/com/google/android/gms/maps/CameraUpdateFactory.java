// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps is not served). Bounds are
// fitted on the Web Mercator projection that Projection uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, clampZoom(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, clampZoom(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    /** Fits the bounds into the map's own size, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, w, h, padding, c.zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, width, height, padding, c.zoom));
    }

    /** Keeps the current zoom when the map has no room left inside the padding. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float current) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double spanX = ((east < west ? east + 360 : east) - west) / 360;
        double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double zoomX = Math.log((width - 2.0 * padding) / (Projection.TILE * spanX)) / Math.log(2);
        double zoomY = Math.log((height - 2.0 * padding) / (Projection.TILE * spanY)) / Math.log(2);
        double zoom = Math.min(zoomX, zoomY);
        return new CameraPosition(bounds.getCenter(), Double.isNaN(zoom) ? current : clampZoom((float) zoom), 0, 0);
    }

    private static float clampZoom(float zoom) {
        return Math.max(2, Math.min(21, zoom));
    }
}
