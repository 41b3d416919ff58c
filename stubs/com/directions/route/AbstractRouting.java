// Stand-in for Google-Directions-Android's AbstractRouting (the library, a client of the Google
// Directions web API, is not served). No server is asked: the one route found runs in straight
// legs through the waypoints in order. execute() tells the listener on the main looper.
package com.directions.route;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractRouting {
    public enum TravelMode {
        DRIVING
    }

    protected final RoutingListener listener;
    protected final TravelMode travelMode;
    protected final List<LatLng> waypoints;

    protected AbstractRouting(RoutingListener listener, TravelMode travelMode, LatLng[] waypoints) {
        this.listener = listener;
        this.travelMode = travelMode;
        this.waypoints = waypoints == null ? new ArrayList<>() : Arrays.asList(waypoints);
    }

    public void execute() {
        if (listener != null) {
            listener.onRoutingStart();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (waypoints.size() < 2 || waypoints.contains(null)) {
                listener.onRoutingFailure(new RouteException("A route needs a start and an end point."));
            } else {
                ArrayList<Route> routes = new ArrayList<>();
                routes.add(new Route(waypoints));
                listener.onRoutingSuccess(routes, 0);
            }
        });
    }
}
