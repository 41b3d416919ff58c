// Stands in for SnappyDB's DB (its native LevelDB library can't load here): a key-value store kept as
// one Gson (JSON) file per key in a folder under the app's files dir.
package com.snappydb;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Each key maps to a file named by its URL-encoded form. put writes Gson JSON and getObject reads
 * it back with Gson. close only sets a flag, after which put, getObject, exists and del throw
 * through file().
 */
public class DB {

    private static final Gson GSON = new Gson();

    private final File folder;
    private boolean open = true;

    DB(File folder) {
        this.folder = folder;
    }

    /** Stores the value as JSON; a null value is an error. */
    public void put(String key, Object value) throws SnappydbException {
        File file = file(key);
        if (value == null) {
            throw new SnappydbException("Value must not be null");
        }
        synchronized (DB.class) {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(GSON.toJson(value).getBytes("UTF-8"));
            } catch (IOException e) {
                throw new SnappydbException("Failed to put " + key, e);
            }
        }
    }

    /** The value stored under the key; a missing key is an error. */
    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        File file = file(key);
        synchronized (DB.class) {
            if (!file.exists()) {
                throw new SnappydbException("Failed to get " + key + ": NotFound");
            }
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return GSON.fromJson(bytes.toString("UTF-8"), className);
            } catch (IOException | RuntimeException e) {
                throw new SnappydbException("Failed to get " + key, e);
            }
        }
    }

    public boolean exists(String key) throws SnappydbException {
        return file(key).exists();
    }

    public void del(String key) throws SnappydbException {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Failed to delete " + key);
        }
    }

    public synchronized void close() {
        open = false;
    }

    private synchronized void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is not open");
        }
    }

    private File file(String key) throws SnappydbException {
        checkOpen();
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Key must not be empty");
        }
        try {
            return new File(folder, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }
}
