// Part of the in-memory Realm Java replacement: the objects of one Realm name, kept per class, with the
// write lock, the copy rules (primary keys, linked objects and lists) and the change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.subscriptions.Subscriptions;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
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
        checkInTransaction();
        synchronized (this) {
            backup = null;
            version++;
        }
        writeLock.unlock();
        for (Registration registration : registrations) {
            registration.post();
        }
    }

    /** Restores which objects each class holds; fields changed in place stay changed. */
    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            tables.putAll(backup);
            backup = null;
            version++;
        }
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- objects

    synchronized boolean contains(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table != null) {
            for (RealmModel o : table) {
                if (o == object) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    synchronized void delete(RealmModel object) {
        checkInTransaction();
        List<RealmModel> table = tables.get(object.getClass());
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                version++;
                return;
            }
        }
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        if (clazz == null) {
            tables.clear();
        } else {
            tables.remove(clazz);
        }
        version++;
    }

    /**
     * Stores a copy of the object (and of the objects it links to) and returns the stored one. With
     * update, an object with the same primary key takes the new values; without, it is an error.
     */
    synchronized <E extends RealmModel> E copyToRealm(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) object.getClass();
        if (contains(object)) {
            return object;
        }
        Field key = primaryKeyField(clazz);
        E target = null;
        if (key != null) {
            Object keyValue = get(key, object);
            target = find(clazz, key, keyValue);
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
            set(field, target, copyValue(get(field, object), update, done, true));
        }
        if (isNew) {
            add(target);
        }
        version++;
        return target;
    }

    /** A copy that no Realm keeps, with copies of the objects it links to. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detachedCopy(E object, Map<Object, Object> done) {
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            set(field, copy, copyValue(get(field, object), false, done, false));
        }
        return copy;
    }

    private static Object copyValue(Object value, boolean update, Map<Object, Object> done, boolean managed) {
        if (value instanceof RealmModel) {
            Object copy = done.get(value);
            if (copy != null) {
                return copy;
            }
            RealmModel model = (RealmModel) value;
            return managed ? managedStore(done).copyToRealm(model, update, done) : detachedCopy(model, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, update, done, managed));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /** The store a managed copy goes to is kept in the copy map under the store itself. */
    private static RealmStore managedStore(Map<Object, Object> done) {
        for (Object value : done.keySet()) {
            if (value instanceof RealmStore) {
                return (RealmStore) value;
            }
        }
        throw new IllegalStateException("no Realm for the copy");
    }

    Map<Object, Object> newCopyMap() {
        Map<Object, Object> done = new IdentityHashMap<>();
        done.put(this, this);
        return done;
    }

    private void add(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
        version++;
    }

    private <E extends RealmModel> E find(Class<E> clazz, Field key, Object keyValue) {
        for (E o : all(clazz)) {
            if (RealmQuery.same(get(key, o), keyValue)) {
                return o;
            }
        }
        return null;
    }

    // ---- reflection

    /** The stored fields: every instance field up to RealmObject, but not transient or @Ignore ones. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()
                            && !f.isAnnotationPresent(Ignore.class)) {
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

    static Field primaryKeyField(Class<?> clazz) {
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

    /** What a listener compares between commits: the objects and their stored values. */
    static List<Object> fingerprint(Iterable<?> objects) {
        List<Object> values = new ArrayList<>();
        for (Object o : objects) {
            values.add(System.identityHashCode(o));
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                values.add(v instanceof List ? new ArrayList<>((List<?>) v) : v);
            }
        }
        return values;
    }

    // ---- change listeners

    void addListener(Object owner, RealmChangeListener<?> listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Registration registration = new Registration(owner, listener, new Handler(looper));
        registration.last = registration.state();
        registrations.add(registration);
    }

    /** Removes the owner's registrations of the listener, or all of the owner's when it is null. */
    void removeListener(Object owner, RealmChangeListener<?> listener) {
        for (Registration r : registrations) {
            if (r.owner == owner && (listener == null || r.listener == listener)) {
                registrations.remove(r);
            }
        }
    }

    /** Tells the owner's listeners at once (results that have finished loading). */
    void notifyNow(Object owner) {
        for (Registration r : registrations) {
            if (r.owner == owner) {
                r.last = null;
                r.post();
            }
        }
    }

    static <E extends RealmModel> Observable<RealmResults<E>> observe(final RealmResults<E> results) {
        final RealmStore store = results.realm.store;
        return Observable.create(subscriber -> {
            final RealmChangeListener<RealmResults<E>> listener = element -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(element);
                }
            };
            store.addListener(results, listener);
            subscriber.add(Subscriptions.create(() -> store.removeListener(results, listener)));
            subscriber.onNext(results);
        });
    }


    private final class Registration {
        final Object owner;
        @SuppressWarnings("rawtypes") final RealmChangeListener listener;
        final Handler handler;
        Object last;

        Registration(Object owner, RealmChangeListener<?> listener, Handler handler) {
            this.owner = owner;
            this.listener = listener;
            this.handler = handler;
        }

        /** A Realm is told of every commit; results only when what they hold changed. */
        Object state() {
            if (owner instanceof RealmResults) {
                RealmResults<?> results = (RealmResults<?>) owner;
                return results.isLoaded() ? fingerprint(results) : null;
            }
            return new Object();
        }

        @SuppressWarnings("unchecked")
        void post() {
            handler.post(() -> {
                if (!registrations.contains(this)) {
                    return;
                }
                Object now = state();
                if (now != null && !now.equals(last)) {
                    last = now;
                    listener.onChange(owner);
                }
            });
        }
    }
}
