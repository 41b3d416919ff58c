// Stands in for Firebase Storage (no hosted file store here): files are kept under the app's files dir,
// in firebase-storage/<path>, and their download URLs are file:// URLs of those files.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static final String FOLDER = "firebase-storage";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes a gs://bucket/path URL or a download URL that this storage gave out. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if ("gs".equals(uri.getScheme())) {
            return getReference(uri.getPath() == null ? "" : uri.getPath());
        }
        String root = Uri.fromFile(root()).toString();
        if (!fullUrl.startsWith(root)) {
            throw new IllegalArgumentException("The storage Uri is not one of this storage: " + fullUrl);
        }
        return getReference(Uri.decode(fullUrl.substring(root.length())));
    }

    /** The folder of the stored files, in the files dir of the running application. */
    File root() {
        return new File(app().getFilesDir(), FOLDER);
    }

    static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the storage files in", e);
        }
    }
}
