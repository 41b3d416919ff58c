/*
 * Adapts FirebaseModule.provideFireGeo to the Factory interface, for use wherever a
 * Provider<FireGeo> is needed, such as by the FireBase factory.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireGeo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFireGeoFactory implements Factory<FireGeo> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFireGeoFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FireGeo get() {
    // Each call runs provideFireGeo again, which returns a new FireGeo; this class keeps no
    // instance of its own.
    return provideFireGeo(module);
  }

  public static FirebaseModule_ProvideFireGeoFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFireGeoFactory(module);
  }

  public static FireGeo provideFireGeo(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.provideFireGeo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
