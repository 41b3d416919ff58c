package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A report status (/app/data/statuses) and its name in the user's language.
 */
public class ReportStatus extends RealmObject {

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
