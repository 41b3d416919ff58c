package com.pelravio.scanner.model;

import java.util.List;

/**
 * A building whose rooms are located by Wi-Fi scans.
 */
public class Building {

    private int id;
    private String name;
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
