package com.pelravio.rx.events.error;

import com.pelravio.rx.events.payload.ReportEventPayload;

/**
 * An error of the reporting flow; a failed request carries its request code in the payload.
 */
public class ReportingErrorEvent extends ErrorEvent {

    private final ReportEventPayload payload;

    public ReportingErrorEvent(int code) {
        this(code, null, null);
    }

    public ReportingErrorEvent(int code, Throwable data, ReportEventPayload payload) {
        super(code, data);
        this.payload = payload;
    }
}
