package com.pelravio.geogson.model.positions;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of a polygon: one line of positions per ring.
 */
public class AreaPositions {

    private final double[][][] coordinates;

    public AreaPositions(double[][][] coordinates) {
        this.coordinates = coordinates;
    }

    public List<LinearPositions> children() {
        List<LinearPositions> children = new ArrayList<>();
        for (double[][] ring : coordinates) {
            children.add(new LinearPositions(ring));
        }
        return children;
    }
}
