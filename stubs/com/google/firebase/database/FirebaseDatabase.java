// Stands in for Firebase Realtime Database (no hosted database here): every instance reads and writes
// the one in-process tree, whose listeners are told of changes on the main thread.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(DatabaseReference.join("", path));
    }
}
