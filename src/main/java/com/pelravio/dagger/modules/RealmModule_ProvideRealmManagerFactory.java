/*
 * Supplies RealmManager instances by calling the module's provideRealmManager each time get runs.
 * Neither create nor the constructor does any work beyond storing the module.
 */
package com.pelravio.dagger.modules;

import com.pelravio.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  private final RealmModule module;

  public RealmModule_ProvideRealmManagerFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public RealmManager get() {
    return provideRealmManager(module);
  }

  public static RealmModule_ProvideRealmManagerFactory create(RealmModule module) {
    return new RealmModule_ProvideRealmManagerFactory(module);
  }

  public static RealmManager provideRealmManager(RealmModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRealmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
