package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A report category (/app/data/categories): its ID, its name in the user's language and its icon.
 */
public class EmergencyCategory extends RealmObject {

    @PrimaryKey
    private String ID;
    private String Value;
    private String Pic;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }

    public String getPic() {
        return Pic;
    }
}
