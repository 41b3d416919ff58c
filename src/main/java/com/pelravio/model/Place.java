/*
 * Stores a place's IDs, phone, name, description and address once in the constructor and exposes
 * only getters; POI extends it and reads these values to build its share text.
 */
package com.pelravio.model;

import java.io.Serializable;

/**
 * A place (police station, hospital ...): its ID and type, phone, name, description and address.
 */
public class Place implements Serializable {

    private String PlaceID;
    private String PlaceTypeID;
    private String Phone;
    private String Name;
    private String Description;
    private AddressDispatch Address;

    /**
     * Each argument is stored as given, null included; POI.getShareBody skips a null or empty
     * description or phone and a null address.
     */
    public Place(String placeID, String placeTypeID, String phone, String name, String description, AddressDispatch address) {
        PlaceID = placeID;
        PlaceTypeID = placeTypeID;
        Phone = phone;
        Name = name;
        Description = description;
        Address = address;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public String getPlaceTypeID() {
        return PlaceTypeID;
    }

    public String getPhone() {
        return Phone;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public AddressDispatch getAddress() {
        return Address;
    }
}
