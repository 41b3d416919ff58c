package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country the user can register from (/app/countries): its CountryID, name, code and dialling prefix.
 */
public class UserCountry extends RealmObject {

    @PrimaryKey
    private String CountryID;
    private String Name;
    private String CountryCode;
    private String CountryDial;

    public String getName() {
        return Name;
    }
}
