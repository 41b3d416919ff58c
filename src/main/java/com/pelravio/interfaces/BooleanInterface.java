package com.pelravio.interfaces;

/**
 * A yes/no answer handed back to the caller (e.g. whether a typed code was right).
 */
public interface BooleanInterface {
    void confirm(boolean confirmed);
}
