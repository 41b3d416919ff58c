/*
 * Wraps a ring's raw [x, y] rows. points() builds a new list of Point objects over them on every
 * call, in the ring's order.
 */
package com.pelravio.geogson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed line of a polygon, as its points.
 */
public class LinearRing {

    private final double[][] coordinates;

    LinearRing(double[][] coordinates) {
        this.coordinates = coordinates;
    }

    public List<Point> points() {
        List<Point> points = new ArrayList<>();
        for (double[] coordinate : coordinates) {
            points.add(new Point(coordinate));
        }
        return points;
    }
}
