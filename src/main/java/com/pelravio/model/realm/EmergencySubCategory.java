package com.pelravio.model.realm;

/**
 * A sub-category of a report category (CategoryID).
 */
public class EmergencySubCategory {

    private String ID;
    private String CategoryID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getValue() {
        return Value;
    }
}
