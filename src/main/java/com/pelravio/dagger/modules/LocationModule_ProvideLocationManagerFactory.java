/*
 * Produces a LocationManager from four dependencies: user state, a LocationRequestsManager, a
 * GoogleApiManager and a FireBase. Each is fetched from its provider on every get() and passed
 * with the LocationModule instance to provideLocationManager. create() and the constructor only
 * store the module and the providers, so no dependency is touched until get() runs. The static
 * provideLocationManager holds the module call and the non-null check, and it can be called
 * directly with objects that are already built.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireBase;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.LocationRequestsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<UserState> userStateProvider;

  private final Provider<LocationRequestsManager> requestsManagerProvider;

  private final Provider<GoogleApiManager> googleApiManagerProvider;

  private final Provider<FireBase> fireBaseProvider;

  public LocationModule_ProvideLocationManagerFactory(LocationModule module,
      Provider<UserState> userStateProvider,
      Provider<LocationRequestsManager> requestsManagerProvider,
      Provider<GoogleApiManager> googleApiManagerProvider, Provider<FireBase> fireBaseProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
    this.requestsManagerProvider = requestsManagerProvider;
    this.googleApiManagerProvider = googleApiManagerProvider;
    this.fireBaseProvider = fireBaseProvider;
  }

  /**
   * Providers are consulted in the written order: user state, requests manager, Google API
   * manager, then FireBase. A provider that throws stops the later ones, and no LocationManager is
   * built.
   */
  @Override
  public LocationManager get() {
    return provideLocationManager(module, userStateProvider.get(), requestsManagerProvider.get(),
        googleApiManagerProvider.get(), fireBaseProvider.get());
  }

  public static LocationModule_ProvideLocationManagerFactory create(LocationModule module,
      Provider<UserState> userStateProvider,
      Provider<LocationRequestsManager> requestsManagerProvider,
      Provider<GoogleApiManager> googleApiManagerProvider, Provider<FireBase> fireBaseProvider) {
    return new LocationModule_ProvideLocationManagerFactory(module, userStateProvider,
        requestsManagerProvider, googleApiManagerProvider, fireBaseProvider);
  }

  public static LocationManager provideLocationManager(LocationModule instance,
      UserState userState, LocationRequestsManager requestsManager,
      GoogleApiManager googleApiManager, FireBase fireBase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationManager(userState, requestsManager, googleApiManager, fireBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
