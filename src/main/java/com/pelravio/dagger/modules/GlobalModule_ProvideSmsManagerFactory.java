/*
 * Factory<SmsManager> over GlobalModule.provideSmsManager, needing no inputs besides the module.
 */
package com.pelravio.dagger.modules;

import com.pelravio.util.SmsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideSmsManagerFactory implements Factory<SmsManager> {
  private final GlobalModule module;

  public GlobalModule_ProvideSmsManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public SmsManager get() {
    // Each get() calls the module again, so callers holding this factory get a new SmsManager
    // every time.
    return provideSmsManager(module);
  }

  public static GlobalModule_ProvideSmsManagerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideSmsManagerFactory(module);
  }

  public static SmsManager provideSmsManager(GlobalModule instance) {
    // A null return is refused with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSmsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
