package com.pelravio.rx.events.payload;

import com.pelravio.model.Report;

/**
 * Data of a ReportingEvent: the report, the code of the request that produced the event, whether
 * a recording started by itself, or the intent payload of a call-center request.
 */
public class ReportEventPayload {

    private Report report;
    private int request;
    private boolean automatic;
    private IntentManagerPayload bundle;

    public ReportEventPayload(boolean automatic) {
        this.automatic = automatic;
    }

    public ReportEventPayload(Report report) {
        this.report = report;
    }

    public ReportEventPayload(int request) {
        this.request = request;
    }

    public ReportEventPayload(int request, Report report) {
        this.request = request;
        this.report = report;
    }

    public ReportEventPayload(IntentManagerPayload bundle) {
        this.bundle = bundle;
    }

    public Report getReport() {
        return report;
    }

    public int getRequest() {
        return request;
    }

    public IntentManagerPayload getBundle() {
        return bundle;
    }
}
