package com.pelravio.model;

/**
 * One tracking sample of a participant, as stored under the report's tracking node in Firebase.
 */
public class Tracking {

    private double lat;
    private double lng;
    private double accuracy;

    public Tracking() {
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getAccuracy() {
        return accuracy;
    }
}
