// Stands in for Firebase Storage's StorageReference: a path in the file-backed storage replacement,
// with uploads, downloads and file:// download URLs (the copies run on a background thread).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder();
        for (String s : (path + "/" + pathString).split("/")) {
            if (!s.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(s);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    private File file() {
        return new File(storage.root(), path);
    }

    /** Stores the content behind the Uri (a file or content Uri) at this path. */
    public UploadTask putFile(final Uri uri) {
        return new UploadTask(Tasks.call(IO, () -> {
            InputStream in = FirebaseStorage.app().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not read " + uri, null);
            }
            return new UploadTask.TaskSnapshot(this, copy(in, file()));
        }));
    }

    public UploadTask putBytes(final byte[] bytes) {
        return new UploadTask(Tasks.call(IO, () -> new UploadTask.TaskSnapshot(this, copy(new ByteArrayInputStream(bytes), file()))));
    }

    /** A file:// Uri of the stored file; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(IO, () -> Uri.fromFile(stored()));
    }

    public FileDownloadTask getFile(final File destinationFile) {
        return new FileDownloadTask(Tasks.call(IO, () -> new FileDownloadTask.TaskSnapshot(
                copy(new FileInputStream(stored()), destinationFile))));
    }

    private File stored() throws StorageException {
        File file = file();
        if (!file.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + getPath(), null);
        }
        return file;
    }

    private static long copy(InputStream in, File to) throws StorageException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not create " + parent, null);
        }
        long total = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; total += n) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not copy to " + to, e);
        }
        return total;
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
