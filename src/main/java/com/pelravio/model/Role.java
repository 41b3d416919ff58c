package com.pelravio.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user role (patroller, teacher ...) by its ID, with its name in the user's language (/app/data/roles).
 */
public class Role extends RealmObject {

    @PrimaryKey
    private String ID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }
}
