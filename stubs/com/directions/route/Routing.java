// Stand-in for Google-Directions-Android's Routing and its Builder (the library is not served).
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the library, the travel mode and key given to the builder change nothing about the route;
 * only the waypoints and listener are used.
 */
public class Routing extends AbstractRouting {
    private Routing(Builder builder) {
        super(builder.listener, builder.travelMode, builder.waypoints);
    }

    public static class Builder {
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private LatLng[] waypoints;
        private String key;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints = points;
            return this;
        }

        /** The web API's key; no server is asked here. */
        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
