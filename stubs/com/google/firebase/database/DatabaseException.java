// Stands in for Firebase Realtime Database's DatabaseException (e.g. a value that does not fit the class asked for).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
