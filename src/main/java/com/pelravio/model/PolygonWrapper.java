package com.pelravio.model;

import com.pelravio.geogson.model.Polygon;

/**
 * A named area of a contract, with its GeoJSON polygon.
 */
public class PolygonWrapper {

    private String Name;
    private Polygon Area;

    public String getName() {
        return Name;
    }

    public Polygon getArea() {
        return Area;
    }
}
