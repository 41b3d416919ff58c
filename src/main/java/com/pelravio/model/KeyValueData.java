package com.pelravio.model;

/**
 * One named value, e.g. the category ID of a report request.
 */
public class KeyValueData {

    private String Key;
    private String Value;

    public KeyValueData(String value) {
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }
}
