package com.pelravio.model.realm;

import com.pelravio.model.Geofences;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A geofence kept in Realm and registered with the geofencing client: its ID, centre, radius in
 * meters and type (1 danger zone, 2 attendance, 3 shift).
 */
public class GeoFence extends RealmObject {

    @PrimaryKey
    private String id;
    private double latitude;
    private double longitude;
    private float radius;
    private int type;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }

    /**
     * Copies the remote fence's centre, radius and type into this one.
     *
     * @return true when any of them differed
     */
    public boolean syncWithRemoteModel(Geofences.Geofence remote) {
        boolean changed = latitude != remote.getPointX() || longitude != remote.getPointY()
                || radius != remote.getRadius() || type != remote.getType();
        latitude = remote.getPointX();
        longitude = remote.getPointY();
        radius = remote.getRadius();
        type = remote.getType();
        return changed;
    }

    public static class Builder {

        private final GeoFence geoFence = new GeoFence();

        public Builder buildFromRemoteModel(Geofences.Geofence remote) {
            geoFence.id = remote.getGeofenceID();
            geoFence.syncWithRemoteModel(remote);
            return this;
        }

        public GeoFence build() {
            return geoFence;
        }
    }
}
