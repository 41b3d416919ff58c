package com.pelravio.scanner.model;

/**
 * A room of a building, a place that Wi-Fi scans are collected for.
 */
public class Room {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
