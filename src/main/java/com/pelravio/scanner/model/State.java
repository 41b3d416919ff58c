package com.pelravio.scanner.model;

import com.google.gson.annotations.SerializedName;

/**
 * The scan collection state of a room: whether collecting is on, and how many samples it has.
 */
public class State {

    @SerializedName("State")
    private boolean state;
    @SerializedName("Count")
    private int count;

    public boolean isState() {
        return state;
    }

    public int getCount() {
        return count;
    }
}
