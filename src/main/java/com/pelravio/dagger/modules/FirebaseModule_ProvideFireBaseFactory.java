/*
 * Builds FireBase through FirebaseModule, with its FireGeo supplied by a Provider rather than a
 * ready instance.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFireBaseFactory implements Factory<FireBase> {
  private final FirebaseModule module;

  /**
   * Read only inside get(), so the FireGeo is looked up at each call, not when the factory is
   * made.
   */
  private final Provider<FireGeo> fireGeoProvider;

  public FirebaseModule_ProvideFireBaseFactory(FirebaseModule module, Provider<FireGeo> fireGeoProvider) {
    this.module = module;
    this.fireGeoProvider = fireGeoProvider;
  }

  @Override
  public FireBase get() {
    // Fetches the FireGeo first, then calls the module. Nothing is cached here, so each call
    // yields a new FireBase.
    return provideFireBase(module, fireGeoProvider.get());
  }

  public static FirebaseModule_ProvideFireBaseFactory create(FirebaseModule module, Provider<FireGeo> fireGeoProvider) {
    return new FirebaseModule_ProvideFireBaseFactory(module, fireGeoProvider);
  }

  public static FireBase provideFireBase(FirebaseModule instance, FireGeo fireGeo) {
    return Preconditions.checkNotNull(instance.provideFireBase(fireGeo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
