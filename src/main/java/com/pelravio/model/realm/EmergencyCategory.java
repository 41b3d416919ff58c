package com.pelravio.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A report category (/app/data/categories): its ID, its name in the user's language, its icon and
 * its sub-categories (stored with it, and looked up by their CategoryID).
 */
public class EmergencyCategory extends RealmObject {

    @PrimaryKey
    private String ID;
    private String Value;
    private String Pic;
    private RealmList<EmergencySubCategory> SubCategories;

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
