/*
 * Creates the local data layer as singletons: a RealmManager, which GlobalModule's DataManager is
 * built on, and one data model each for users, reports, chat and geofences.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.realm.model.UserDataModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RealmModule {

    @Provides @Singleton
    UserDataModel provideUserDataModel() {
        return new UserDataModel();
    }

    @Provides @Singleton
    RealmManager provideRealmManager() {
        return new RealmManager();
    }

    @Provides @Singleton
    ReportDataModel provideReportDataModel(PelraVioApplication application) {
        return new ReportDataModel();
    }

    @Provides @Singleton
    ChatDataModel provideChatDataModel(PelraVioApplication application) {
        return new ChatDataModel(application);
    }

    /**
     * GeoFenceDataModel is read by GlobalModule's GeofenceManager and ChatDataModel by
     * ChatModule's ChatManagerV2, so both hold the single instance kept here.
     */
    @Provides @Singleton
    GeoFenceDataModel provideGeoFenceDataModel(PelraVioApplication application) {
        return new GeoFenceDataModel();
    }
}
