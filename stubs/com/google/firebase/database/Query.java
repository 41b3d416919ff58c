// Stands in for Firebase Realtime Database's Query: a location of the in-process database, with an
// optional limit to its last children (in key order), and the listeners on it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final String path;
    private final int limitToLast;

    Query(String path, int limitToLast) {
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public Query limitToLast(int limit) {
        return new Query(path, limit);
    }

    public void addValueEventListener(ValueEventListener listener) {
        Database.listen(this, listener, false);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Database.listen(this, listener, true);
    }

    public void addChildEventListener(ChildEventListener listener) {
        Database.listen(this, listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        Database.unlisten(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Database.unlisten(this, listener);
    }

    /** The same location and limit (a listener is removed on an equal query). */
    boolean sameAs(Query q) {
        return path.equals(q.path) && limitToLast == q.limitToLast;
    }

    /** What this query shows of the database whose root is given. */
    DataSnapshot view(Object root) {
        Object node = root;
        for (String key : DatabaseReference.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        if (limitToLast > 0 && node instanceof Map && ((Map<?, ?>) node).size() > limitToLast) {
            @SuppressWarnings("unchecked") Map<String, Object> children = (Map<String, Object>) node;
            List<String> keys = new ArrayList<>(children.keySet());
            TreeMap<String, Object> shown = Values.newNode();
            for (String key : keys.subList(keys.size() - limitToLast, keys.size())) {
                shown.put(key, children.get(key));
            }
            node = shown;
        }
        return new DataSnapshot(new DatabaseReference(path), node);
    }
}
