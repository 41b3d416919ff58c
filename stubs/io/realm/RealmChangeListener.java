// Stands in for Realm Java's RealmChangeListener: told, on its thread's looper, when committed data changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
