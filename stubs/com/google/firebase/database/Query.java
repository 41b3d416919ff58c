// Stands in for Firebase Realtime Database's Query: a location of the in-process database with an
// order (key or child), filters (startAt, equalTo) and a limit, and the listeners on it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final String path;
    private String orderByChild;
    private Object startAt;
    private Object equalTo;
    private int limitToLast;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderByChild = orderByChild;
        q.startAt = startAt;
        q.equalTo = equalTo;
        q.limitToLast = limitToLast;
        return q;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public Query orderByChild(String path) {
        Query q = copy();
        q.orderByChild = path;
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderByChild = null;
        return q;
    }

    public Query startAt(String value) {
        return startAtValue(value);
    }

    public Query startAt(double value) {
        return startAtValue(Values.toTree(value));
    }

    private Query startAtValue(Object value) {
        Query q = copy();
        q.startAt = value;
        return q;
    }

    public Query equalTo(String value) {
        return equalToValue(value);
    }

    public Query equalTo(double value) {
        return equalToValue(Values.toTree(value));
    }

    public Query equalTo(boolean value) {
        return equalToValue(value);
    }

    private Query equalToValue(Object value) {
        Query q = copy();
        q.equalTo = value;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitToLast = limit;
        return q;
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

    /** The same location, order, filters and limit (a listener is removed on an equal query). */
    boolean sameAs(Query q) {
        return path.equals(q.path) && eq(orderByChild, q.orderByChild) && eq(startAt, q.startAt)
                && eq(equalTo, q.equalTo) && limitToLast == q.limitToLast;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private boolean filtered() {
        return orderByChild != null || startAt != null || equalTo != null || limitToLast > 0;
    }

    /** What this query shows of the database whose root is given. */
    DataSnapshot view(Object root) {
        Object node = root;
        for (String key : DatabaseReference.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        DatabaseReference ref = getRef();
        if (!filtered() || !(node instanceof Map)) {
            return new DataSnapshot(ref, node, null);
        }
        @SuppressWarnings("unchecked") final Map<String, Object> children = (Map<String, Object>) node;
        List<String> keys = new ArrayList<>(children.keySet());
        if (orderByChild != null) {
            Collections.sort(keys, (a, b) -> {
                int c = compareValues(orderValue(a, children), orderValue(b, children));
                return c != 0 ? c : Values.compareKeys(a, b);
            });
        }
        List<String> selected = new ArrayList<>();
        for (String key : keys) {
            Object value = orderValue(key, children);
            if ((startAt == null || compare(key, value, startAt) >= 0)
                    && (equalTo == null || compare(key, value, equalTo) == 0)) {
                selected.add(key);
            }
        }
        if (limitToLast > 0 && selected.size() > limitToLast) {
            selected = new ArrayList<>(selected.subList(selected.size() - limitToLast, selected.size()));
        }
        TreeMap<String, Object> shown = Values.newNode();
        for (String key : selected) {
            shown.put(key, children.get(key));
        }
        return new DataSnapshot(ref, shown.isEmpty() ? null : shown, selected);
    }

    private Object orderValue(String key, Map<String, Object> children) {
        if (orderByChild == null) {
            return key;
        }
        Object value = children.get(key);
        for (String k : DatabaseReference.segments(orderByChild)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(k) : null;
        }
        return value;
    }

    private int compare(String key, Object value, Object bound) {
        return orderByChild == null ? Values.compareKeys(key, String.valueOf(bound)) : compareValues(value, bound);
    }

    /** Value order: nothing, false, true, numbers, strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return ra < rb ? -1 : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
