// Stands in for Realm Java's RealmResults: the live result of a query on the in-memory Realm
// replacement; it runs its query again after each change.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private volatile boolean loaded;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder, boolean async) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.loaded = !async;
        if (async) {
            // An async query is ready on a later pass of the caller's looper, and then tells its listeners.
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            new Handler(looper).post(() -> {
                loaded = true;
                realm.store.notifyNow(this);
            });
        }
    }

    private synchronized List<E> rows() {
        if (!loaded) {
            return new ArrayList<>();
        }
        long version = realm.store.version;
        if (rows == null || version != rowsVersion) {
            rows = query.run(sortField, sortOrder);
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the results as they are now, even when a write changes them meanwhile. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query, fieldName, sortOrder, false);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }

    /** Emits the results now and after each commit that changes them. */
    public Observable<RealmResults<E>> asObservable() {
        return RealmStore.observe(this);
    }
}
