// Stands in for Realm Java's RealmObject: the base of the app's Realm models, plain Java objects that
// the in-memory Realm replacement keeps per class.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that keeps this object, or null while it is unmanaged. */
    transient RealmStore realmStore;

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return realmStore == null || realmStore.contains(this);
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.delete(this);
    }
}
