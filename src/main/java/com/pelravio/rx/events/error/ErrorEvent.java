package com.pelravio.rx.events.error;

/**
 * An error on a manager's error bus: a code and, where there is one, its cause.
 */
public class ErrorEvent {

    private final int code;
    private final Throwable data;

    public ErrorEvent(int code) {
        this(code, null);
    }

    public ErrorEvent(int code, Throwable data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Throwable getData() {
        return data;
    }
}
