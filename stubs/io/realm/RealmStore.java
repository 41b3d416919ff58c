// Part of the in-memory Realm Java replacement: the objects of one Realm, kept per class, with the
// write lock and the copy rules (primary keys and linked objects, single or in a RealmList).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private Map<Class<?>, List<RealmModel>> backup;
    /** Bumped on every change, so that results know when to run their query again. */
    volatile long version;

    // ---- transactions

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            backup = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
                backup.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commit() {
        synchronized (this) {
            backup = null;
            version++;
        }
        writeLock.unlock();
    }

    /** Restores which objects each class holds; fields changed in place stay changed. */
    void cancel() {
        synchronized (this) {
            tables.clear();
            tables.putAll(backup);
            backup = null;
            version++;
        }
        writeLock.unlock();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- objects

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        tables.remove(clazz);
        version++;
    }

    private boolean contains(RealmModel object) {
        for (RealmModel o : all(object.getClass())) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a copy of the object (and of the objects it links to) and returns the stored one. With
     * update, an object with the same primary key takes the new values; without, it is an error.
     */
    synchronized <E extends RealmModel> E copyToRealm(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (contains(object)) {
            return object;
        }
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKeyField(clazz);
        E target = null;
        if (key != null) {
            Object keyValue = get(key, object);
            for (E stored : all(clazz)) {
                if (RealmQuery.same(get(key, stored), keyValue)) {
                    target = stored;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValue(get(field, object), update, done));
        }
        if (isNew) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            table.add(target);
        }
        version++;
        return target;
    }

    /** A copy that no Realm keeps (done holds no store), or that this store keeps, with copies of the objects it links to. */
    private Object copyValue(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            Object copy = done.get(value);
            if (copy != null) {
                return copy;
            }
            return done.containsKey(this) ? copyToRealm((RealmModel) value, update, done) : detachedCopy((RealmModel) value, done);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof RealmList) {
            RealmList<RealmModel> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add((RealmModel) copyValue(element, update, done));
            }
            return copy;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E detachedCopy(E object, Map<Object, Object> done) {
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            set(field, copy, copyValue(get(field, object), false, done));
        }
        return copy;
    }

    /** The copy map of a write: it holds this store, so that linked objects are stored too. */
    Map<Object, Object> newCopyMap(boolean intoRealm) {
        Map<Object, Object> done = new IdentityHashMap<>();
        if (intoRealm) {
            done.put(this, this);
        }
        return done;
    }

    // ---- reflection

    /** The stored fields: every instance field up to RealmObject, but not transient ones. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
