// Stand-in for Google Maps' Polyline (play-services-maps is not served): kept in its map's list
// until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> owner;

    /** Made by GoogleMap.addPolyline, which passes its polyline list. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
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
