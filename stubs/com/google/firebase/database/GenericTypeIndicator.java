// Stands in for Firebase Realtime Database's GenericTypeIndicator: a subclass names the generic type
// (e.g. a List or Map of model objects) that DataSnapshot.getValue converts to.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
