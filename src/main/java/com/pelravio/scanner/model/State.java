package com.pelravio.scanner.model;

/**
 * The scan collection state of a room: whether collecting is on, and how many samples it has.
 */
public class State {

    private boolean state;
    private int count;

    public boolean isState() {
        return state;
    }

    public int getCount() {
        return count;
    }
}
