package com.pelravio.scanner.model;

/**
 * The scan collection state of a room: whether collecting is on, and how many samples it has.
 */
public class State {

    private boolean State;
    private int Count;

    public boolean isState() {
        return State;
    }

    public int getCount() {
        return Count;
    }
}
