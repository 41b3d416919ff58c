// Stands in for Realm Java's Sort (query result order).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
