package com.pelravio.realm.model;

import com.pelravio.model.realm.GeoFence;
import com.pelravio.realm.RealmManager;

import java.util.List;

import io.realm.Realm;

/**
 * The geofences stored on the device.
 */
public class GeoFenceDataModel {

    public List<GeoFence> getLocalGeofences() {
        try (Realm realm = RealmManager.getRealm()) {
            return realm.copyFromRealm(realm.where(GeoFence.class).findAll());
        }
    }

    /**
     * Stores the fences, which are all the user's fences: those stored before and not given (the
     * server dropped them) are deleted, so that a restart does not bring them back.
     */
    public void writeOrUpdateGeofences(List<GeoFence> geofences) {
        try (Realm realm = RealmManager.getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(GeoFence.class);
                r.copyToRealmOrUpdate(geofences);
            });
        }
    }
}
