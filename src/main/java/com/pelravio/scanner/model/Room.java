package com.pelravio.scanner.model;

/**
 * A room of a building, a place that Wi-Fi scans are collected for.
 */
public class Room {

    private int ID;
    private String Name;

    public int getId() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
