package com.pelravio.rx.events.success;

import com.pelravio.rx.events.payload.GoogleApiEventPayload;

/**
 * An event of the GoogleApiManager (7000 client connected, with the client; 7001 client removed).
 */
public class GoogleApiEvent {

    private final int code;
    private final GoogleApiEventPayload data;

    public GoogleApiEvent(int code) {
        this(code, null);
    }

    public GoogleApiEvent(int code, GoogleApiEventPayload data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public GoogleApiEventPayload getData() {
        return data;
    }
}
