package com.pelravio.model;

/**
 * Where the Wi-Fi scan of a report places it: the room (name) and its area, or an error.
 */
public class WifiClassificationResponse {

    private String Name;
    private String AreaName;
    private String Error;

    public String getName() {
        return Name;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getError() {
        return Error;
    }
}
