// Stands in for Firebase Realtime Database's DatabaseReference: a location of the in-process database,
// its children, unique time-ordered push keys and the writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    /** Characters in ASCII order, so that push keys sort as they were made. */
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushesThisTime;

    DatabaseReference(String path) {
        super(path, 0);
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return segments;
    }

    static String join(String parent, String child) {
        StringBuilder path = new StringBuilder();
        for (String s : segments(parent + "/" + child)) {
            path.append(path.length() == 0 ? "" : "/").append(s);
        }
        return path.toString();
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(join(path, pathString));
    }

    /** A child with a new key: the time of creation, a counter within the millisecond, then random characters. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushesThisTime = now == lastPushTime ? pushesThisTime + 1 : 0;
            lastPushTime = now;
            append(key, now, 8);
            append(key, pushesThisTime, 4);
        }
        for (int i = 0; i < 8; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(64)));
        }
        return child(key.toString());
    }

    private static void append(StringBuilder key, long value, int digits) {
        char[] chars = new char[digits];
        for (int i = digits - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        key.append(chars);
    }

    /** The last part of the path, or null at the root. */
    public String getKey() {
        List<String> s = segments(path);
        return s.isEmpty() ? null : s.get(s.size() - 1);
    }

    public DatabaseReference getParent() {
        List<String> s = segments(path);
        return s.isEmpty() ? null : new DatabaseReference(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
    }

    /** Replaces the value here (null removes it); listeners hear of it on the main thread. */
    public Task<Void> setValue(Object value) {
        Database.write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
