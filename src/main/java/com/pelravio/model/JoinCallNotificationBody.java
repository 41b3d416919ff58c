package com.pelravio.model;

import java.util.List;

/**
 * Tells the cloud function that a user joined a report's video call, so that the report's
 * reporter and observers are notified.
 */
public class JoinCallNotificationBody {

    private String reportId;
    private String callerId;
    private String callerName;
    private String reporterId;
    private List<String> observers;

    public JoinCallNotificationBody(String reportId, String callerId, String callerName, String reporterId, List<String> observers) {
        this.reportId = reportId;
        this.callerId = callerId;
        this.callerName = callerName;
        this.reporterId = reporterId;
        this.observers = observers;
    }
}
