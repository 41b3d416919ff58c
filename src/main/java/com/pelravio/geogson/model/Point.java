package com.pelravio.geogson.model;

/**
 * A GeoJSON position: x (lon) first, then y (lat).
 */
public class Point {

    private final double[] coordinates;

    Point(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public double lon() {
        return coordinates[0];
    }

    public double lat() {
        return coordinates[1];
    }
}
