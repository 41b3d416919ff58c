// Stands in for Firebase Auth's AuthResult (sign-in service stand-in).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
