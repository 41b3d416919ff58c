/*
 * Builds the MunicipalDataManager binding. get() pulls a LocationManager, a UserManager and a
 * FireStorage from their providers and passes them with the MunicipalModule instance to
 * provideMunicipalReportManager. The static method of that name performs the module call and
 * rejects null, so the same construction can run without providers. Each get() repeats the whole
 * call, because nothing is cached.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.muni.MunicipalDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MunicipalModule_ProvideMunicipalReportManagerFactory implements Factory<MunicipalDataManager> {
  private final MunicipalModule module;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FireStorage> fireStorageProvider;

  public MunicipalModule_ProvideMunicipalReportManagerFactory(MunicipalModule module,
      Provider<LocationManager> locationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<FireStorage> fireStorageProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.fireStorageProvider = fireStorageProvider;
  }

  /**
   * The location manager is fetched first, then the user manager, then storage. An exception from
   * any provider aborts the call before the module is reached.
   */
  @Override
  public MunicipalDataManager get() {
    return provideMunicipalReportManager(module, locationManagerProvider.get(),
        userManagerProvider.get(), fireStorageProvider.get());
  }

  public static MunicipalModule_ProvideMunicipalReportManagerFactory create(
      MunicipalModule module, Provider<LocationManager> locationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<FireStorage> fireStorageProvider) {
    return new MunicipalModule_ProvideMunicipalReportManagerFactory(module, locationManagerProvider,
        userManagerProvider, fireStorageProvider);
  }

  public static MunicipalDataManager provideMunicipalReportManager(MunicipalModule instance,
      LocationManager locationManager, UserManager userManager, FireStorage fireStorage) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMunicipalReportManager(locationManager, userManager, fireStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
