/*
 * Wraps GlobalModule.provideIntentManager as a Factory for the IntentManager binding that
 * ChatModule's NotificationManager provider takes.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.state.IntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideIntentManagerFactory implements Factory<IntentManager> {
  private final GlobalModule module;

  public GlobalModule_ProvideIntentManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public IntentManager get() {
    // No caching: each call goes back to the module and gets a new IntentManager.
    return provideIntentManager(module);
  }

  public static GlobalModule_ProvideIntentManagerFactory create(GlobalModule module) {
    // Equivalent to the public constructor.
    return new GlobalModule_ProvideIntentManagerFactory(module);
  }

  public static IntentManager provideIntentManager(GlobalModule instance) {
    return Preconditions.checkNotNull(instance.provideIntentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
