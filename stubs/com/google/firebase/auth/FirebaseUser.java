// Stands in for Firebase Auth's FirebaseUser, the signed-in user (sign-in service stand-in).
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }
}
