package com.pelravio.model.realm;

/**
 * A report status (/app/data/statuses) and its name in the user's language.
 */
public class ReportStatus {

    private String ID;
    private String Value;

    public String getId() {
        return ID;
    }

    public String getValue() {
        return Value;
    }
}
