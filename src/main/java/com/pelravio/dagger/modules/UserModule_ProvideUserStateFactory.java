/*
 * Supplies UserState by resolving UserManager from its provider and returning it through the
 * module's provideUserState, which passes the same object back. Callers holding a UserState
 * therefore reach whichever UserManager the provider yields, and it is shared when that provider
 * is scoped.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserStateFactory implements Factory<UserState> {
  private final UserModule module;

  private final Provider<UserManager> userManagerProvider;

  public UserModule_ProvideUserStateFactory(UserModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserState get() {
    return provideUserState(module, userManagerProvider.get());
  }

  public static UserModule_ProvideUserStateFactory create(UserModule module, Provider<UserManager> userManagerProvider) {
    return new UserModule_ProvideUserStateFactory(module, userManagerProvider);
  }

  public static UserState provideUserState(UserModule instance, UserManager userManager) {
    // A null UserManager from the provider surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserState(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
