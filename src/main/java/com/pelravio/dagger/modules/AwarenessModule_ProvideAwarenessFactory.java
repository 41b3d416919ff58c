/*
 * Exposes AwarenessModule.provideAwareness as a Factory<AwarenessAcc>. Nothing is stored except
 * the module, so each get() yields a new AwarenessAcc.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.awareness.AwarenessAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwarenessModule_ProvideAwarenessFactory implements Factory<AwarenessAcc> {
  private final AwarenessModule module;

  public AwarenessModule_ProvideAwarenessFactory(AwarenessModule module) {
    this.module = module;
  }

  @Override
  public AwarenessAcc get() {
    return provideAwareness(module);
  }

  public static AwarenessModule_ProvideAwarenessFactory create(AwarenessModule module) {
    return new AwarenessModule_ProvideAwarenessFactory(module);
  }

  public static AwarenessAcc provideAwareness(AwarenessModule instance) {
    // If the module ever returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAwareness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
