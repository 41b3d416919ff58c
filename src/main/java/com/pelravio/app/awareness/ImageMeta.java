package com.pelravio.app.awareness;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where a photo was taken and where the camera pointed (true heading, in degrees). It comes from
 * the camera as JSON and goes with the photo to the server, so the field names are the JSON names.
 */
public class ImageMeta {

    private static final double EARTH_RADIUS_METERS = 6371000;

    private double LocationX;
    private double LocationY;
    private double Heading;

    public ImageMeta(double locationX, double locationY, double headingTrue) {
        LocationX = locationX;
        LocationY = locationY;
        Heading = headingTrue;
    }

    public double getLocationX() {
        return LocationX;
    }

    public double getLocationY() {
        return LocationY;
    }

    public double getHeadingTrue() {
        return Heading;
    }

    /**
     * The point reached from start by going the given distance (meters) along the given bearing
     * (degrees from north) on a great circle.
     */
    public LatLng getTargetLocation(double bearing, double distance, LatLng start) {
        double angular = distance / EARTH_RADIUS_METERS;
        double theta = Math.toRadians(bearing);
        double lat1 = Math.toRadians(start.latitude);
        double lon1 = Math.toRadians(start.longitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular) + Math.cos(lat1) * Math.sin(angular) * Math.cos(theta));
        double lon2 = lon1 + Math.atan2(Math.sin(theta) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }
}
