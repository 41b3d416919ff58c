// Stands in for Realm Java (3.x API): an in-memory object store holding the app's Realm models as
// plain Java objects per class; no native library and no file, so data lives as long as the process.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static RealmStore defaultStore;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultStore == null) {
            defaultStore = new RealmStore();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultStore);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Runs the writes under the write lock; when the transaction throws, its additions and deletions are undone. */
    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyToRealm(object, false, store.newCopyMap(true));
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = store.newCopyMap(true);
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(store.copyToRealm(object, true, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    /** An unmanaged deep copy, which may be changed outside a transaction. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return store.detachedCopy(object, store.newCopyMap(false));
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = store.newCopyMap(false);
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(store.detachedCopy(object, done));
        }
        return copies;
    }

    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
