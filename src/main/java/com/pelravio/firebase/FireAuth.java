package com.pelravio.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.pelravio.PelraVioApplication;
import com.pelravio.util.LogHelper;

/**
 * Signs the user in to Firebase with the custom token the server hands out at login, and signs in
 * again with the kept token when a later start finds no Firebase user.
 */
public class FireAuth {

    private static final String LOG_TAG = "FireAuth";
    private static final String PREFS = "FireAuth", KEY_TOKEN = "firebaseToken";

    public void loginToFirebase(String reporterId, String loginToken, String firebaseToken) {
        getPrefs().edit().putString(KEY_TOKEN, firebaseToken).apply();
        signIn(reporterId, firebaseToken);
    }

    public void validateFireAuth(String reporterId, String loginToken) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            String firebaseToken = getPrefs().getString(KEY_TOKEN, null);
            if (firebaseToken != null) {
                signIn(reporterId, firebaseToken);
            } else {
                LogHelper.log('e', LOG_TAG, "No Firebase token for reporter " + reporterId);
            }
        }
    }

    private void signIn(String reporterId, String firebaseToken) {
        FirebaseAuth.getInstance().signInWithCustomToken(firebaseToken)
                .addOnSuccessListener(result -> LogHelper.log('i', LOG_TAG, "Signed in to Firebase: " + reporterId))
                .addOnFailureListener(e -> LogHelper.logException(e, "Firebase sign-in failed", LOG_TAG));
    }

    private SharedPreferences getPrefs() {
        return PelraVioApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
