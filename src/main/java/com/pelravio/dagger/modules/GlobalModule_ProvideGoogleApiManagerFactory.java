/*
 * Exposes GlobalModule.provideGoogleApiManager as a Factory for the GoogleApiManager binding,
 * which LocationModule's LocationManager takes as one of its inputs.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.GoogleApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideGoogleApiManagerFactory implements Factory<GoogleApiManager> {
  private final GlobalModule module;

  public GlobalModule_ProvideGoogleApiManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiManager get() {
    // Every call runs the module method anew; the factory keeps no GoogleApiManager of its own.
    return provideGoogleApiManager(module);
  }

  public static GlobalModule_ProvideGoogleApiManagerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideGoogleApiManagerFactory(module);
  }

  public static GoogleApiManager provideGoogleApiManager(GlobalModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGoogleApiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
