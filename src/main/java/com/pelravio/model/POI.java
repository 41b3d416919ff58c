package com.pelravio.model;

import java.util.Locale;

/**
 * A place of interest shown on the situation map (app/ws/report/places).
 */
public class POI extends Place {

    public POI(String placeID, String placeTypeID, String phone, String name, String description, AddressDispatch address) {
        super(placeID, placeTypeID, phone, name, description, address);
    }

    /**
     * The text shared for the place: its description, phone and a map link, each when present.
     */
    public String getShareBody() {
        StringBuilder shareBody = new StringBuilder();
        if (getDescription() != null && !getDescription().isEmpty()) {
            shareBody.append(getDescription()).append("\n\n");
        }
        if (getPhone() != null && !getPhone().isEmpty()) {
            shareBody.append(getPhone()).append("\n\n");
        }
        if (getAddress() != null) {
            shareBody.append(String.format(Locale.US, "http://maps.google.com/maps?z=12&t=m&q=loc:%f+%f", getAddress().getLocationX(), getAddress().getLocationY()));
        }
        return shareBody.toString();
    }
}
