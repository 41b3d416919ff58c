package com.pelravio.model;

import java.util.List;

/**
 * Tells the cloud function that a user joined a report's video call, so that the report's
 * reporter and observers are notified.
 */
public class JoinCallNotificationBody {

    private String ReportID;
    private String CallerID;
    private String CallerName;
    private String ReporterID;
    private List<String> Observers;

    public JoinCallNotificationBody(String reportId, String callerId, String callerName, String reporterId, List<String> observers) {
        ReportID = reportId;
        CallerID = callerId;
        CallerName = callerName;
        ReporterID = reporterId;
        Observers = observers;
    }
}
