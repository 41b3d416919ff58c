/*
 * Wraps one ring's raw coordinate rows. children() returns a new list with one SinglePosition per
 * row on every call, keeping the rows' order.
 */
package com.pelravio.geogson.model.positions;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of one line (or ring), in order.
 */
public class LinearPositions {

    private final double[][] coordinates;

    LinearPositions(double[][] coordinates) {
        this.coordinates = coordinates;
    }

    public List<SinglePosition> children() {
        List<SinglePosition> children = new ArrayList<>();
        for (double[] coordinate : coordinates) {
            children.add(new SinglePosition(coordinate));
        }
        return children;
    }
}
