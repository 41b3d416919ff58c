/*
 * Factory<FireStorage> backed by FirebaseModule.provideFireStorage. The static create and the
 * public constructor produce the same object.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFireStorageFactory implements Factory<FireStorage> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFireStorageFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FireStorage get() {
    // Delegates to the static method below, so the null check applies whether callers use get() or
    // call provideFireStorage directly.
    return provideFireStorage(module);
  }

  public static FirebaseModule_ProvideFireStorageFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFireStorageFactory(module);
  }

  public static FireStorage provideFireStorage(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.provideFireStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
