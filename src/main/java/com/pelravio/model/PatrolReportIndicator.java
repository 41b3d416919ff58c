package com.pelravio.model;

import com.pelravio.managers.geo.MarkersManager;

/**
 * A clicked map marker: its kind (patrol, report or POI) and the id of what it stands for.
 */
public class PatrolReportIndicator {

    private final MarkersManager.MarkerType markerType;
    private final String reportId;

    public PatrolReportIndicator(MarkersManager.MarkerType markerType, String reportId) {
        this.markerType = markerType;
        this.reportId = reportId;
    }

    public MarkersManager.MarkerType getMarkerType() {
        return markerType;
    }

    public String getReportId() {
        return reportId;
    }
}
