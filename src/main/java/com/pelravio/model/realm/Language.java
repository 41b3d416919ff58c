package com.pelravio.model.realm;

/**
 * A language the app offers (/app/languages) and its name.
 */
public class Language {

    private String ID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }
}
