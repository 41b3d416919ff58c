// Stands in for Firebase Auth's FirebaseUser (sign-in service stand-in): the uid that signed in.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
