/*
 * Builds the location singletons. LocationRequestsManager needs only UserState. LocationManager
 * then takes that same LocationRequestsManager together with UserState, the GoogleApiManager from
 * GlobalModule and the FireBase from FirebaseModule, so the requests manager must be resolvable
 * before LocationManager can be built.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireBase;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.LocationRequestsManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationModule {

    @Provides @Singleton
    LocationRequestsManager provideLocationRequestManager(UserState userState) {
        return new LocationRequestsManager(userState);
    }

    @Provides @Singleton
    LocationManager provideLocationManager(UserState userState, LocationRequestsManager requestsManager,
                                           GoogleApiManager googleApiManager, FireBase fireBase) {
        return new LocationManager(userState, requestsManager, googleApiManager, fireBase);
    }
}
