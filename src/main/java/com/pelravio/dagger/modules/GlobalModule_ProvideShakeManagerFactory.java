/*
 * Builds ShakeManager through GlobalModule, fetching the AwarenessAcc it needs from a Provider on
 * each call.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.managers.ShakeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideShakeManagerFactory implements Factory<ShakeManager> {
  private final GlobalModule module;

  /**
   * Kept as a Provider, so no AwarenessAcc is made when the factory is built. Whether ShakeManager
   * and FallManager share one AwarenessAcc rests on what this provider returns.
   */
  private final Provider<AwarenessAcc> awarenessAccProvider;

  public GlobalModule_ProvideShakeManagerFactory(GlobalModule module, Provider<AwarenessAcc> awarenessAccProvider) {
    this.module = module;
    this.awarenessAccProvider = awarenessAccProvider;
  }

  @Override
  public ShakeManager get() {
    // Resolves the AwarenessAcc before calling the module, so a failure there stops before any
    // ShakeManager is built.
    return provideShakeManager(module, awarenessAccProvider.get());
  }

  public static GlobalModule_ProvideShakeManagerFactory create(GlobalModule module, Provider<AwarenessAcc> awarenessAccProvider) {
    return new GlobalModule_ProvideShakeManagerFactory(module, awarenessAccProvider);
  }

  public static ShakeManager provideShakeManager(GlobalModule instance, AwarenessAcc awarenessAcc) {
    return Preconditions.checkNotNull(instance.provideShakeManager(awarenessAcc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
