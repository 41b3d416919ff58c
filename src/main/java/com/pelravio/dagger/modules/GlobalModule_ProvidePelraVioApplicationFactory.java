/*
 * Hands out the application object held by GlobalModule, as a Factory<PelraVioApplication>.
 * RealmModule's data model providers depend on this binding.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvidePelraVioApplicationFactory implements Factory<PelraVioApplication> {
  private final GlobalModule module;

  public GlobalModule_ProvidePelraVioApplicationFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public PelraVioApplication get() {
    // Unlike the other factories here, repeated calls give the same object, because the module
    // returns its stored field instead of constructing one.
    return providePelraVioApplication(module);
  }

  public static GlobalModule_ProvidePelraVioApplicationFactory create(GlobalModule module) {
    return new GlobalModule_ProvidePelraVioApplicationFactory(module);
  }

  public static PelraVioApplication providePelraVioApplication(GlobalModule instance) {
    return Preconditions.checkNotNull(instance.providePelraVioApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
