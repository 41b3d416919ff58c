// Stands in for Firebase Storage's StorageReference: a path in the file-backed storage replacement,
// whose download URL is a file:// URL (looked up on a background thread).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder();
        for (String s : (path + "/" + pathString).split("/")) {
            if (!s.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(s);
            }
        }
        return new StorageReference(joined.toString());
    }

    /** A file:// Uri of the stored file; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(IO, () -> {
            File file = new File(FirebaseStorage.root(), path);
            if (!file.isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location /" + path);
            }
            return Uri.fromFile(file);
        });
    }
}
