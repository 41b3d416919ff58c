package com.pelravio.model;

/**
 * A user role (patroller, teacher ...) by its key, with its name in the user's language (/app/data/roles).
 */
public class Role {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
