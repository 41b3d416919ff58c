/*
 * Supplies UserDataModel instances by calling the module's no-argument provideUserDataModel each
 * time get runs. Nothing is cached here, so any single-instance behaviour comes from scoping
 * around this factory.
 */
package com.pelravio.dagger.modules;

import com.pelravio.realm.model.UserDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmModule_ProvideUserDataModelFactory implements Factory<UserDataModel> {
  private final RealmModule module;

  public RealmModule_ProvideUserDataModelFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public UserDataModel get() {
    return provideUserDataModel(module);
  }

  public static RealmModule_ProvideUserDataModelFactory create(RealmModule module) {
    return new RealmModule_ProvideUserDataModelFactory(module);
  }

  public static UserDataModel provideUserDataModel(RealmModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUserDataModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
