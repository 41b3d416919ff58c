// Stands in for Firebase Auth (a sign-in service, not rebuilt): every custom token signs in, as the
// uid named in the token (its "uid" claim when it is a JWT, else the token itself).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        final FirebaseUser user = new FirebaseUser(uidOf(token));
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static String uidOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] claims = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                String uid = new JSONObject(new String(claims, "UTF-8")).optString("uid", "");
                if (!uid.isEmpty()) {
                    return uid;
                }
            } catch (Exception e) {
                // not a JWT with a uid claim: the token itself names the user
            }
        }
        return token;
    }
}
