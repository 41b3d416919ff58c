/*
 * Holds one of three kinds of location data, picked by the constructor used: a location, a geocode
 * string, or a request code with a settings Status.
 */
package com.pelravio.rx.events.payload;

import android.location.Location;

import com.google.android.gms.common.api.Status;

/**
 * Data of a LocationEvent: a location, a geocode, or the result of a location settings check.
 */
public class LocationEventPayload {

    /**
     * Fields that the chosen constructor does not set stay null, or 0 for requestCode, so which
     * getter holds data depends on how the payload was made.
     */
    private Location location;
    private String geocode;
    private int requestCode;
    private Status locationSettingStatus;

    public LocationEventPayload(Location location) {
        this.location = location;
    }

    public LocationEventPayload(String geocode) {
        this.geocode = geocode;
    }

    public LocationEventPayload(int requestCode, Status locationSettingStatus) {
        this.requestCode = requestCode;
        this.locationSettingStatus = locationSettingStatus;
    }

    public Location getLocation() {
        return location;
    }

    public String getGeocode() {
        return geocode;
    }

    /**
     * This is 0 unless the settings constructor made the payload.
     */
    public int getRequestCode() {
        return requestCode;
    }

    public Status getLocationSettingStatus() {
        return locationSettingStatus;
    }
}
