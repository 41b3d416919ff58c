package com.pelravio.model;

import java.io.Serializable;

/**
 * A meta data item: a report's caller (phone and name, e.g. for landline reports), or where a
 * report photo was taken (latitude, longitude and heading).
 */
public class Meta implements Serializable {

    private String Phone;
    private String Name;
    private Double Lat;
    private Double Lng;
    private Double Heading;

    public Meta(String phone, String name) {
        Phone = phone;
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getName() {
        return Name;
    }

    public Double getLat() {
        return Lat;
    }

    public Double getLng() {
        return Lng;
    }

    public double getHeading() {
        return Heading == null ? 0 : Heading;
    }
}
