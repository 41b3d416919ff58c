/*
 * Gson fills the three fields from the server's "ID", "Name" and "Rooms" keys, and there are no
 * setters.
 */
package com.pelravio.scanner.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A building whose rooms are located by Wi-Fi scans.
 */
public class Building {

    @SerializedName("ID")
    private int id;
    @SerializedName("Name")
    private String name;
    /**
     * This stays null when the response has no "Rooms" key.
     */
    @SerializedName("Rooms")
    private List<Room> rooms;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Room> getRooms() {
        return rooms;
    }
}
