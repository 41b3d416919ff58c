/*
 * Holds one location sample with every value boxed, so anything not set stays null. Latitude,
 * longitude and accuracy have getters that read null as 0, while source, time, course, speed,
 * altitude and Vaccuracy are only written here.
 */
package com.pelravio.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One sample of a report's location history. Field names are the JSON names (the same keys as
 * the "location" meta data of a report request). X holds the latitude and Y the longitude.
 */
public class ReportLocation extends BaseObservable implements Serializable {

    private String Source;
    private Long LocationTime;
    private Double LocationX;
    private Double LocationY;
    private Double Accuracy;
    private String RequestAccuracy;
    private Double Course;
    private Double Speed;
    private Double Altitude;
    private Double Vaccuracy;

    public void setSource(String source) {
        Source = source;
    }

    public void setLocationTime(long locationTime) {
        LocationTime = locationTime;
    }

    /**
     * An unset latitude reads as 0, and getLocationY does the same, so a sample without
     * coordinates looks like one at 0,0.
     */
    public double getLocationX() {
        return LocationX == null ? 0 : LocationX;
    }

    public void setLocationX(double locationX) {
        LocationX = locationX;
    }

    public double getLocationY() {
        return LocationY == null ? 0 : LocationY;
    }

    public void setLocationY(double locationY) {
        LocationY = locationY;
    }

    /**
     * Null reads as 0, so an unset accuracy and a reported 0 look the same.
     */
    public double getAccuracy() {
        return Accuracy == null ? 0 : Accuracy;
    }

    public void setAccuracy(double accuracy) {
        Accuracy = accuracy;
    }

    /**
     * Kept as text and returned as stored, null when unset.
     */
    public String getRequestAccuracy() {
        return RequestAccuracy;
    }

    public void setRequestAccuracy(String requestAccuracy) {
        RequestAccuracy = requestAccuracy;
    }

    public void setCourse(double course) {
        Course = course;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public void setAltitude(double altitude) {
        Altitude = altitude;
    }

    public void setVaccuracy(double vaccuracy) {
        Vaccuracy = vaccuracy;
    }
}
