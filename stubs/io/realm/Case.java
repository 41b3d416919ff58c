// Stands in for Realm Java's Case (string comparison in queries).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
