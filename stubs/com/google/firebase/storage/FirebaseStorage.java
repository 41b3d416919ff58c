// Stands in for Firebase Storage (no hosted file store here): files are kept under the app's files dir,
// in firebase-storage/<path>, and their download URLs are file:// URLs of those files.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The folder of the stored files, in the files dir of the running application. */
    static File root() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new File(app.getFilesDir(), "firebase-storage");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the storage files in", e);
        }
    }
}
