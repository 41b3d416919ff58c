/*
 * Pairs a chat code with an optional ReportChatEventPayload naming the report, and the room or
 * message when there is one.
 */
package com.pelravio.rx.events.success;

import com.pelravio.rx.events.payload.ReportChatEventPayload;

/**
 * An event of the ChatManagerV2 (11000 room connected, 11002 message received, ...).
 */
public class v2ChatEvent {

    private final int code;
    private final ReportChatEventPayload data;

    /**
     * Events built here have a null payload.
     */
    public v2ChatEvent(int code) {
        this(code, null);
    }

    public v2ChatEvent(int code, ReportChatEventPayload data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public ReportChatEventPayload getData() {
        return data;
    }
}
