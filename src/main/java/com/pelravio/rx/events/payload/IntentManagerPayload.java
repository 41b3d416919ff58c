package com.pelravio.rx.events.payload;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.pelravio.util.GsonHelper;

/**
 * Data of an IntentManager event: the extras of the intent or push message that raised it, or a
 * single value (such as a role key).
 */
public class IntentManagerPayload {

    private Bundle bundle;
    private String string;

    public IntentManagerPayload(Bundle bundle) {
        this.bundle = bundle;
    }

    public IntentManagerPayload(String string) {
        this.string = string;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getString() {
        return string;
    }

    public String getReportID() {
        return bundle.getString("ReportID");
    }

    public String getReportStatus() {
        return bundle.getString("ReportStatusID");
    }

    /**
     * The extras read as one JSON object into the given type.
     */
    public <T> T getObject(Class<T> type) {
        JsonObject json = new JsonObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                json.addProperty(key, value.toString());
            }
        }
        return GsonHelper.gson.fromJson(json, type);
    }
}
