package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A language the app offers (/app/languages) and its name.
 */
public class Language extends RealmObject {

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
