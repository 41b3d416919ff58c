/*
 * Exposes FirebaseModule.provideFireAuth as a Factory<FireAuth>. The module passed to the
 * constructor or to create is the one every get() call uses.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFireAuthFactory implements Factory<FireAuth> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFireAuthFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FireAuth get() {
    return provideFireAuth(module);
  }

  public static FirebaseModule_ProvideFireAuthFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFireAuthFactory(module);
  }

  public static FireAuth provideFireAuth(FirebaseModule instance) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, instead of passing null on.
    return Preconditions.checkNotNull(instance.provideFireAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
