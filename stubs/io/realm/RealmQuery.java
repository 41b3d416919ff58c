// Stands in for Realm Java's RealmQuery: filters the objects of one class in the in-memory Realm
// replacement (conditions are joined by AND, as Realm does by default).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        RealmStore.field(clazz, fieldName);
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The matching objects in the order they were stored. */
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E object : store.all(clazz)) {
            boolean match = true;
            for (int i = 0; match && i < fieldNames.size(); i++) {
                match = same(RealmStore.get(RealmStore.field(clazz, fieldNames.get(i)), object), values.get(i));
            }
            if (match) {
                rows.add(object);
            }
        }
        return rows;
    }

    /** Equality that takes Integer 1 and Long 1 as the same, as Realm's typed columns do. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
