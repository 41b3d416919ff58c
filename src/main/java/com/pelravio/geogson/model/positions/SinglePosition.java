package com.pelravio.geogson.model.positions;

/**
 * One GeoJSON position: x (lon) first, then y (lat).
 */
public class SinglePosition {

    private final double[] coordinates;

    SinglePosition(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public double lon() {
        return coordinates[0];
    }

    public double lat() {
        return coordinates[1];
    }
}
