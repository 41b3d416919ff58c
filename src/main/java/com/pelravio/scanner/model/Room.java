package com.pelravio.scanner.model;

import com.google.gson.annotations.SerializedName;

/**
 * A room of a building, a place that Wi-Fi scans are collected for.
 */
public class Room {

    @SerializedName("ID")
    private int id;
    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
