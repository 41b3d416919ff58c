/*
 * Provides a single MunicipalDataManager built from LocationManager, UserManager and FireStorage.
 * LocationModule and FirebaseModule supply the first and last, so the manager shares their
 * singleton instances.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.muni.MunicipalDataManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class MunicipalModule {

    @Provides @Singleton
    MunicipalDataManager provideMunicipalReportManager(LocationManager locationManager, UserManager userManager,
                                                       FireStorage fireStorage) {
        return new MunicipalDataManager(locationManager, userManager, fireStorage);
    }
}
