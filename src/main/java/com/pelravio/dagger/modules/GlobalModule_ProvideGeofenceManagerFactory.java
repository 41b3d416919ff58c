/*
 * Supplies a GeofenceManager by reading a UserState and a GeoFenceDataModel from their providers
 * and passing them to GlobalModule.provideGeofenceManager, which must not return null. Nothing is
 * cached, so each get() repeats the module call.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.realm.model.GeoFenceDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideGeofenceManagerFactory implements Factory<GeofenceManager> {
  private final GlobalModule module;

  private final Provider<UserState> userStateProvider;

  private final Provider<GeoFenceDataModel> dataModelProvider;

  /**
   * The providers are stored without null checks; a null one fails only when get() calls it.
   */
  public GlobalModule_ProvideGeofenceManagerFactory(GlobalModule module,
      Provider<UserState> userStateProvider, Provider<GeoFenceDataModel> dataModelProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
    this.dataModelProvider = dataModelProvider;
  }

  /**
   * The user state provider is asked before the data model provider, matching the order of the
   * module method's parameters.
   */
  @Override
  public GeofenceManager get() {
    return provideGeofenceManager(module, userStateProvider.get(), dataModelProvider.get());
  }

  public static GlobalModule_ProvideGeofenceManagerFactory create(GlobalModule module,
      Provider<UserState> userStateProvider, Provider<GeoFenceDataModel> dataModelProvider) {
    return new GlobalModule_ProvideGeofenceManagerFactory(module, userStateProvider,
        dataModelProvider);
  }

  public static GeofenceManager provideGeofenceManager(GlobalModule instance, UserState userState,
      GeoFenceDataModel dataModel) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideGeofenceManager(userState, dataModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
