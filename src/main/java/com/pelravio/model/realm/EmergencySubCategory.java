/*
 * Realm row for one sub-category, keyed by its ID and tied to its parent only by the CategoryID
 * string.
 */
package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sub-category of a report category (CategoryID).
 */
public class EmergencySubCategory extends RealmObject {

    @PrimaryKey
    private String ID;
    private String CategoryID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }
}
