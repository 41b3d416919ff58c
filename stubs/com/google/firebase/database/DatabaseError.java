// Stands in for Firebase Realtime Database's DatabaseError. The in-process replacement has no
// security rules or network, so it cancels no listener and never creates one.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
