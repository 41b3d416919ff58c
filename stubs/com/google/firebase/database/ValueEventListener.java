// Stands in for Firebase Realtime Database's ValueEventListener (in-process database replacement).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
