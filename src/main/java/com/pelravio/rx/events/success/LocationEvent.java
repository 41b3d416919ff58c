/*
 * Pairs an integer code with an optional LocationEventPayload; the code tells which of the
 * payload's getters holds data.
 */
package com.pelravio.rx.events.success;

import com.pelravio.rx.events.payload.LocationEventPayload;

/**
 * An event of the LocationManager (4000 location, 4001 geocode, 4002-4004 location settings).
 */
public class LocationEvent {

    private final int code;
    private final LocationEventPayload data;

    /**
     * There is no payload here, so getData returns null; check the code before reading data.
     */
    public LocationEvent(int code) {
        this(code, null);
    }

    public LocationEvent(int code, LocationEventPayload data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public LocationEventPayload getData() {
        return data;
    }
}
