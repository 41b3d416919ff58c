package com.pelravio.rx.events.success;

/**
 * An event of the GeofenceManager (6000: attendance can be checked).
 */
public class GeofencingEvent {

    private final int code;

    public GeofencingEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
