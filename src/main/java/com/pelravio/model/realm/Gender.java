package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A gender the profile offers (/app/data/genders) and its name in the user's language.
 */
public class Gender extends RealmObject {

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
