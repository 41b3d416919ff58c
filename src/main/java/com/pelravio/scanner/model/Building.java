package com.pelravio.scanner.model;

import java.util.List;

/**
 * A building whose rooms are located by Wi-Fi scans.
 */
public class Building {

    private int ID;
    private String Name;
    private List<Room> Rooms;

    public int getId() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public List<Room> getRooms() {
        return Rooms;
    }
}
