/*
 * Supplies the app-wide managers as singletons, most of them made with new and no arguments.
 * Several are built from other bindings: DataManager from RealmManager, GeofenceManager from
 * UserState and GeoFenceDataModel, and ShakeManager and FallManager from the same AwarenessAcc.
 * The application itself is the exception, since it is returned rather than constructed.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.managers.BluetoothManager;
import com.pelravio.managers.FallManager;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.ShakeManager;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.util.SmsManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application and the app-wide managers. It is the one module the component can't make by
 * itself, since it holds the application.
 */
@Module
public class GlobalModule {

    /**
     * Set once in the constructor; every providePelraVioApplication call returns this same
     * reference.
     */
    private final PelraVioApplication mApplication;

    public GlobalModule(PelraVioApplication application) {
        mApplication = application;
    }

    @Provides @Singleton
    PelraVioApplication providePelraVioApplication() {
        return mApplication;
    }

    @Provides @Singleton
    DataManager provideDataManager(RealmManager realmManager) {
        return new DataManager(realmManager);
    }

    @Provides @Singleton
    ConnectivityManager provideConnectivityManager() {
        return new ConnectivityManager();
    }

    @Provides @Singleton
    SmsManager provideSmsManager() {
        return new SmsManager();
    }

    @Provides @Singleton
    GoogleApiManager provideGoogleApiManager() {
        return new GoogleApiManager();
    }

    @Provides @Singleton
    AudioRecorderNew provideAudioRecorderNew() {
        return new AudioRecorderNew();
    }

    @Provides @Singleton
    IntentManager provideIntentManager() {
        return new IntentManager();
    }

    @Provides @Singleton
    GeofenceManager provideGeofenceManager(UserState userState, GeoFenceDataModel dataModel) {
        // GeoFenceDataModel comes from RealmModule's singleton; UserState is taken from the
        // component's other bindings.
        return new GeofenceManager(userState, dataModel);
    }

    @Provides @Singleton
    BluetoothManager provideBluetoothManager() {
        return new BluetoothManager();
    }

    @Provides @Singleton
    ShakeManager provideShakeManager(AwarenessAcc awareness) {
        // ShakeManager and FallManager take the same AwarenessAcc binding, which AwarenessModule
        // scopes as @Singleton, so both read one shared instance.
        return new ShakeManager(awareness);
    }

    @Provides @Singleton
    FallManager provideFallManager(AwarenessAcc awareness) {
        return new FallManager(awareness);
    }
}
