package com.pelravio.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's geofences as the server sends them (/app/ws/user/geofences). X holds the latitude
 * and Y the longitude; Type is 1 for a danger zone, 2 for attendance, 3 for a shift.
 */
public class Geofences implements Serializable {

    private List<Geofence> Data;

    public List<Geofence> getData() {
        return Data;
    }

    public int getSize() {
        return Data == null ? 0 : Data.size();
    }

    public static class Geofence implements Serializable {

        private String GeofenceID;
        private String Name;
        private String Description;
        private double PointX;
        private double PointY;
        private float Radius;
        private int Type;

        public String getGeofenceID() {
            return GeofenceID;
        }

        public String getName() {
            return Name;
        }

        public String getDescription() {
            return Description;
        }

        public double getPointX() {
            return PointX;
        }

        public double getPointY() {
            return PointY;
        }

        public float getRadius() {
            return Radius;
        }

        public int getType() {
            return Type;
        }
    }
}
