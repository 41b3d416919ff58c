/*
 * Holds one patroller's ID, name, phone, role, active flag and coordinates as read from the
 * server, and turns the coordinates into an Android Location.
 */
package com.pelravio.model;

import android.location.Location;

/**
 * A patroller assigned to the user's area (/app/ws/situation/patrols). X holds the latitude and Y
 * the longitude.
 */
public class Patrol {

    private int ReporterID;
    private String Name;
    private String Phone;
    private Integer Role;
    private boolean Active;
    private double LocationX;
    private double LocationY;

    public int getReporterID() {
        return ReporterID;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public Integer getRole() {
        return Role;
    }

    public boolean isActive() {
        return Active;
    }

    public double getLocationX() {
        return LocationX;
    }

    public double getLocationY() {
        return LocationY;
    }

    /**
     * Builds a new Location on each call with an empty provider, X as latitude and Y as longitude;
     * time and accuracy keep their Location defaults.
     */
    public Location getLocation() {
        Location location = new Location("");
        location.setLatitude(LocationX);
        location.setLongitude(LocationY);
        return location;
    }
}
