/*
 * Wraps GlobalModule.provideConnectivityManager in a Factory, so the binding can be passed around
 * as a Provider<ConnectivityManager> and built on demand.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.state.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final GlobalModule module;

  public GlobalModule_ProvideConnectivityManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // The module is asked for a ConnectivityManager at each call, and the result is new each time.
    return provideConnectivityManager(module);
  }

  public static GlobalModule_ProvideConnectivityManagerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(GlobalModule instance) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
