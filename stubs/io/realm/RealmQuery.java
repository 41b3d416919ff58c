// Stands in for Realm Java's RealmQuery: filters and sorts the objects of one class in the in-memory
// Realm replacement (conditions are joined by AND, as Realm does by default).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        fieldNames.add(fieldName);
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> casing == Case.SENSITIVE ? same(v, value)
                : v != null && value != null && v.toString().equalsIgnoreCase(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> {
            for (Integer value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && (casing == Case.SENSITIVE ? v.toString().contains(value)
                : v.toString().toLowerCase().contains(value.toLowerCase())));
    }

    public long count() {
        return run(null, null).size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, null, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, null, null, true);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, this, fieldName, sortOrder, false);
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The matching objects in the order they were stored, or sorted by a field (nulls first). */
    List<E> run(String sortField, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (E object : realm.store.all(clazz)) {
            boolean match = true;
            for (int i = 0; match && i < conditions.size(); i++) {
                match = conditions.get(i).test(value(object, fieldNames.get(i)));
            }
            if (match) {
                rows.add(object);
            }
        }
        if (sortField != null) {
            Collections.sort(rows, (a, b) -> {
                int order = compare(value(a, sortField), value(b, sortField));
                return sortOrder == Sort.DESCENDING ? -order : order;
            });
        }
        return rows;
    }

    /** A field's value; "link.field" follows a linked object. */
    private static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            Field field = RealmStore.field(object.getClass(), name);
            object = RealmStore.get(field, object);
        }
        return object;
    }

    /** Equality that takes Integer 1 and Long 1 as the same, as Realm's typed columns do. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
