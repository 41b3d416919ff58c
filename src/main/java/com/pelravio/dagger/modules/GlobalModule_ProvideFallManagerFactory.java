/*
 * Produces FallManager objects through GlobalModule, taking the AwarenessAcc they are built on
 * from a Provider.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.managers.FallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideFallManagerFactory implements Factory<FallManager> {
  private final GlobalModule module;

  private final Provider<AwarenessAcc> awarenessAccProvider;

  public GlobalModule_ProvideFallManagerFactory(GlobalModule module, Provider<AwarenessAcc> awarenessAccProvider) {
    this.module = module;
    this.awarenessAccProvider = awarenessAccProvider;
  }

  @Override
  public FallManager get() {
    // Each call fetches an AwarenessAcc, then runs the module, giving a fresh FallManager.
    return provideFallManager(module, awarenessAccProvider.get());
  }

  public static GlobalModule_ProvideFallManagerFactory create(GlobalModule module, Provider<AwarenessAcc> awarenessAccProvider) {
    return new GlobalModule_ProvideFallManagerFactory(module, awarenessAccProvider);
  }

  public static FallManager provideFallManager(GlobalModule instance, AwarenessAcc awarenessAcc) {
    return Preconditions.checkNotNull(instance.provideFallManager(awarenessAcc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
