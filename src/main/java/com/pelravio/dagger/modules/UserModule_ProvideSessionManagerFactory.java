/*
 * Supplies SessionManager instances by calling the module's provideSessionManager, which
 * constructs a fresh SessionManager each time. get performs that call on every request, and a null
 * result would raise a NullPointerException with the message below.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.state.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final UserModule module;

  public UserModule_ProvideSessionManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static UserModule_ProvideSessionManagerFactory create(UserModule module) {
    return new UserModule_ProvideSessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
