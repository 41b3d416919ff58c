/*
 * Builds DataManager through GlobalModule, resolving its RealmManager from a Provider at the
 * moment of each get() call.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.DataManager;
import com.pelravio.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final GlobalModule module;

  /**
   * A Provider rather than a RealmManager, so creating this factory does not create the
   * RealmManager; that waits for get().
   */
  private final Provider<RealmManager> realmManagerProvider;

  public GlobalModule_ProvideDataManagerFactory(GlobalModule module, Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public DataManager get() {
    // RealmManager is fetched first, then passed to the module. Since nothing is cached here, each
    // call returns a new DataManager.
    return provideDataManager(module, realmManagerProvider.get());
  }

  public static GlobalModule_ProvideDataManagerFactory create(GlobalModule module, Provider<RealmManager> realmManagerProvider) {
    return new GlobalModule_ProvideDataManagerFactory(module, realmManagerProvider);
  }

  public static DataManager provideDataManager(GlobalModule instance, RealmManager realmManager) {
    return Preconditions.checkNotNull(instance.provideDataManager(realmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
