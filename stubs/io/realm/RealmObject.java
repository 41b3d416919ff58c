// Stands in for Realm Java's RealmObject: the base of the app's Realm models, plain Java objects that
// the in-memory Realm replacement keeps per class.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
