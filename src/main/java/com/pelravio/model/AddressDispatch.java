package com.pelravio.model;

import java.io.Serializable;

/**
 * Where a place is: X holds the latitude and Y the longitude, with the street address.
 */
public class AddressDispatch implements Serializable {

    private double LocationX;
    private double LocationY;
    private String Address;

    public AddressDispatch(double locationX, double locationY, String address) {
        LocationX = locationX;
        LocationY = locationY;
        Address = address;
    }

    public double getLocationX() {
        return LocationX;
    }

    public double getLocationY() {
        return LocationY;
    }
}
