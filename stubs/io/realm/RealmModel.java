// Stands in for Realm Java's RealmModel: the marker type of the objects the in-memory Realm replacement keeps.
package io.realm;

public interface RealmModel {
}
