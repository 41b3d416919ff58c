/*
 * Builds LocationRequestsManager through LocationModule, with its UserState drawn from a Provider
 * each time get() runs.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.LocationRequestsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationRequestManagerFactory implements Factory<LocationRequestsManager> {
  private final LocationModule module;

  /**
   * Not read in the constructor, so building this factory does not build a UserState; the lookup
   * happens on each get() call.
   */
  private final Provider<UserState> userStateProvider;

  public LocationModule_ProvideLocationRequestManagerFactory(LocationModule module, Provider<UserState> userStateProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public LocationRequestsManager get() {
    // Fetches UserState, then runs the module method. With no caching here, two calls give two
    // different LocationRequestsManager objects.
    return provideLocationRequestManager(module, userStateProvider.get());
  }

  public static LocationModule_ProvideLocationRequestManagerFactory create(LocationModule module, Provider<UserState> userStateProvider) {
    return new LocationModule_ProvideLocationRequestManagerFactory(module, userStateProvider);
  }

  public static LocationRequestsManager provideLocationRequestManager(LocationModule instance, UserState userState) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationRequestManager(userState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
