package com.pelravio.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user role (patroller, teacher ...) by its key, with its name in the user's language (/app/data/roles).
 */
public class Role extends RealmObject {

    @PrimaryKey
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
