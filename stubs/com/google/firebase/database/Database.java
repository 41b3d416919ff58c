// Part of the in-process Firebase Realtime Database replacement: the one tree of this process and its
// listeners, which are told of each change on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Database {

    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    private Database() {
    }

    private static final class Registration {
        final Query query;
        final Object listener;
        DataSnapshot last;
        volatile boolean removed;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static synchronized void write(String path, Object value) {
        root = setAt(root, DatabaseReference.segments(path), 0, value);
        for (Registration r : registrations) {
            DataSnapshot now = r.query.view(root);
            deliver(r, r.last, now);
            r.last = now;
        }
    }

    /** A new tree in which the path holds the value; the old tree stays as it was for earlier snapshots. */
    private static Object setAt(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> children = Values.newNode();
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        String key = path.get(i);
        Object child = setAt(children.get(key), path, i + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    static synchronized void listen(Query query, Object listener, boolean once) {
        Registration r = new Registration(query, listener);
        r.last = query.view(root);
        deliver(r, null, r.last);
        if (!once) {
            registrations.add(r);
        }
    }

    static synchronized void unlisten(Query query, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.query.sameAs(query)) {
                r.removed = true;
                registrations.remove(i);
            }
        }
    }

    /** Posts what changed from before to now: the new value, or the added, changed and removed children. */
    private static void deliver(final Registration r, DataSnapshot before, final DataSnapshot now) {
        final boolean first = before == null;
        if (r.listener instanceof ValueEventListener) {
            if (first || !same(before.node(), now.node())) {
                post(r, () -> ((ValueEventListener) r.listener).onDataChange(now));
            }
            return;
        }
        final ChildEventListener listener = (ChildEventListener) r.listener;
        List<String> oldKeys = first ? new ArrayList<String>() : before.keys();
        List<String> newKeys = now.keys();
        for (final DataSnapshot child : first ? new ArrayList<DataSnapshot>() : before.getChildren()) {
            if (!newKeys.contains(child.getKey())) {
                post(r, () -> listener.onChildRemoved(child));
            }
        }
        String previous = null;
        // Added and changed children are posted together in one pass in key order, whereas the
        // real SDK raises all child-added callbacks of a change before its child-changed ones.
        for (final DataSnapshot child : now.getChildren()) {
            final String previousKey = previous;
            if (!oldKeys.contains(child.getKey())) {
                post(r, () -> listener.onChildAdded(child, previousKey));
            } else if (!same(before.child(child.getKey()).node(), child.node())) {
                post(r, () -> listener.onChildChanged(child, previousKey));
            }
            previous = child.getKey();
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Runs the callback on the main thread unless the listener was removed meanwhile. */
    private static void post(final Registration r, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.removed) {
                callback.run();
            }
        });
    }
}
