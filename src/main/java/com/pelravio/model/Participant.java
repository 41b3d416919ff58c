package com.pelravio.model;

import java.io.Serializable;

/**
 * A user taking part in a report (patroller, observer ...), with the answer they gave to the
 * assignment and, once tracked, their last position and distance to the report.
 */
public class Participant implements Serializable {

    private String ReporterID;
    private String Name;
    private String PhoneNumber;
    private Integer Role;
    private Boolean Accepted;
    private Boolean Observe;
    private Boolean Rejected;
    private double Lat;
    private double Lng;
    private double Accuracy;
    private Boolean ShowInMap;
    private String DistanceToReport;
    private float DistanceToReportInt;
    private int Priority;

    public String getReporterID() {
        return ReporterID;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return PhoneNumber;
    }

    public Integer getRole() {
        return Role;
    }

    public Boolean getAccepted() {
        return Accepted;
    }

    public Boolean getObserve() {
        return Observe;
    }

    public Boolean getRejected() {
        return Rejected;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public void setAccuracy(double accuracy) {
        Accuracy = accuracy;
    }

    public Boolean getShowInMap() {
        return ShowInMap;
    }

    public void setShowInMap(boolean showInMap) {
        ShowInMap = showInMap;
    }

    public void setDistanceToReport(String distanceToReport) {
        DistanceToReport = distanceToReport;
    }

    public float getDistanceToReportInt() {
        return DistanceToReportInt;
    }

    public void setDistanceToReportInt(float distanceToReportInt) {
        DistanceToReportInt = distanceToReportInt;
    }

    public int getPriority() {
        return Priority;
    }

    /**
     * Orders the answers for the participants list: accepted first, then observing, then those
     * who have not answered, and those who declined last.
     */
    public void updatePriority() {
        if (Boolean.TRUE.equals(Accepted)) {
            Priority = 0;
        } else if (Boolean.TRUE.equals(Observe)) {
            Priority = 1;
        } else if (Boolean.TRUE.equals(Rejected)) {
            Priority = 3;
        } else {
            Priority = 2;
        }
    }
}
