/*
 * Pairs a reporting-flow code with an optional ReportEventPayload; readers switch on the code, and
 * the code decides whether getData carries anything.
 */
package com.pelravio.rx.events.success;

import com.pelravio.rx.events.payload.ReportEventPayload;

/**
 * An event of the reporting flow (3001 report created, 3002 updated, 3011/3012 recording, ...).
 */
public class ReportingEvent {

    private final int code;
    private final ReportEventPayload data;

    /**
     * Events built here have a null payload.
     */
    public ReportingEvent(int code) {
        this(code, null);
    }

    public ReportingEvent(int code, ReportEventPayload data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public ReportEventPayload getData() {
        return data;
    }
}
