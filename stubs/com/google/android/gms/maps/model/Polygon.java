// Stand-in for Google Maps' Polygon (play-services-maps is not served): kept in its map's list
// until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final List<Polygon> owner;

    /** Made by GoogleMap.addPolygon, which passes its polygon list. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        points = new ArrayList<>(options.points);
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        owner.remove(this);
    }
}
