package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country the user can register from (/app/countries): its ID, name, code and dialling prefix.
 */
public class UserCountry extends RealmObject {

    @PrimaryKey
    private String ID;
    private String Name;
    private String Code;
    private String Dial;

    public String getId() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public String getDial() {
        return Dial;
    }
}
