// Stands in for Firebase Realtime Database's DataSnapshot: an unchanging view of one location of the
// in-process database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    Object node() {
        return node;
    }

    /** The child keys in key order. */
    List<String> keys() {
        return node instanceof Map ? new ArrayList<>(((Map<String, ?>) node).keySet()) : new ArrayList<String>();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** A String, Boolean, Long, Double, HashMap or ArrayList, or null. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        Object child = node;
        for (String key : DatabaseReference.segments(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child);
    }

    public boolean hasChild(String path) {
        return child(path).node != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys()) {
            children.add(child(key));
        }
        return children;
    }
}
