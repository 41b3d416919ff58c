// Stands in for Firebase Realtime Database's DataSnapshot: an unchanging view of one location of the
// in-process database (children in the order of the query that produced it).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    Object node() {
        return node;
    }

    /** The child keys in query order (key order without a query). */
    List<String> keys() {
        if (order != null) {
            return order;
        }
        return node instanceof Map ? new ArrayList<>(((Map<String, ?>) node).keySet()) : new ArrayList<String>();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    /** A String, Boolean, Long, Double, HashMap or ArrayList, or null. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Values.convert(node, valueType);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) {
        java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) t.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        return (T) Values.convert(node, type);
    }

    public DataSnapshot child(String path) {
        Object child = node;
        for (String key : DatabaseReference.segments(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child, null);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return keys().size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys()) {
            children.add(new DataSnapshot(ref.child(key), ((Map<?, ?>) node).get(key), null));
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
