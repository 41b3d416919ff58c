// Stand-in for Google Maps' Marker (play-services-maps is not served): a marker kept in its map's
// list until removed. Showing its info window asks the map's InfoWindowAdapter for the view.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker {
    private final String id;
    private final List<Marker> owner;
    private final Consumer<Marker> infoWindowRenderer;
    private LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker, which passes its marker list and its info window renderer. */
    public Marker(String id, MarkerOptions options, List<Marker> owner, Consumer<Marker> infoWindowRenderer) {
        this.id = id;
        this.owner = owner;
        this.infoWindowRenderer = infoWindowRenderer;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Stand-in state: the icon the marker is drawn with (null for the default pin). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        if (owner.contains(this)) {
            infoWindowShown = true;
            infoWindowRenderer.accept(this);
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        owner.remove(this);
    }
}
