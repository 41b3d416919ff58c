package com.pelravio.model;

import java.util.List;

/**
 * The Wi-Fi scan of a report sent for classification (app/ws/report/location/classify).
 */
public class WifiClassificationBody {

    private String ReportID;
    private final List<Scan> Scans;

    public WifiClassificationBody(List<Scan> scans) {
        this.Scans = scans;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    /** One access point heard: its BSSID and signal level (dBm). */
    public static class Scan {
        private final String BSSID;
        private final int level;

        public Scan(String BSSID, int level) {
            this.BSSID = BSSID;
            this.level = level;
        }
    }
}
