package com.pelravio.geogson.model;

import com.pelravio.geogson.model.positions.AreaPositions;

/**
 * A GeoJSON polygon: rings of [x, y] coordinates, the first ring being the perimeter.
 */
public class Polygon {

    private double[][][] coordinates;

    public LinearRing perimeter() {
        return new LinearRing(coordinates[0]);
    }

    public AreaPositions positions() {
        return new AreaPositions(coordinates);
    }
}
