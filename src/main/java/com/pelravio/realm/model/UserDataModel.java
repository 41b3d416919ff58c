/*
 * Stores one user and the contact list in Realm and reads them back as detached copies. Each save
 * replaces everything of its type inside one transaction, and each call opens and closes its own
 * Realm.
 */
package com.pelravio.realm.model;

import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The stored user and the user's emergency contacts. Reads return copies that Realm does not keep.
 */
public class UserDataModel {

    public User getUser() {
        try (Realm realm = RealmManager.getRealm()) {
            // Only the first stored user is read; saveUser keeps at most one.
            User user = realm.where(User.class).findFirst();
            return user == null ? null : realm.copyFromRealm(user);
        }
    }

    /**
     * Replaces the stored user.
     */
    public void saveUser(User user) {
        try (Realm realm = RealmManager.getRealm()) {
            realm.executeTransaction(r -> {
                // Deleting first keeps a single user and lets copyToRealm, which fails on a
                // primary key already stored, store a user with the same ReporterID again.
                r.delete(User.class);
                r.copyToRealm(user);
            });
        }
    }

    public List<Contact> getContacts() {
        try (Realm realm = RealmManager.getRealm()) {
            // Wrapped in an ArrayList so the caller gets a list it can change.
            return new ArrayList<>(realm.copyFromRealm(realm.where(Contact.class).findAll()));
        }
    }

    /**
     * Replaces the stored contacts.
     */
    public void saveContacts(List<Contact> contacts) {
        try (Realm realm = RealmManager.getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(Contact.class);
                // Contacts left out of the list are deleted with the rest; an empty list clears
                // them all.
                r.copyToRealmOrUpdate(contacts);
            });
        }
    }
}
