package com.pelravio.model.realm;

/**
 * A gender the profile offers (/app/data/genders) and its name in the user's language.
 */
public class Gender {

    private String ID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }
}
