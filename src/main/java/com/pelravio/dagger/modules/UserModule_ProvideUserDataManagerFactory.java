/*
 * Supplies UserDataManager instances: get resolves a UserDataModel from its provider, then passes
 * it to the module, which wraps it in a new UserDataManager. The constructor and create only store
 * the module and provider, so the model is not resolved until the first get.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserDataManager;
import com.pelravio.realm.model.UserDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserDataManagerFactory implements Factory<UserDataManager> {
  private final UserModule module;

  private final Provider<UserDataModel> userDataModelProvider;

  public UserModule_ProvideUserDataManagerFactory(UserModule module, Provider<UserDataModel> userDataModelProvider) {
    this.module = module;
    this.userDataModelProvider = userDataModelProvider;
  }

  @Override
  public UserDataManager get() {
    // The provider is consulted on each get, so a different model may be used per call unless it
    // is scoped.
    return provideUserDataManager(module, userDataModelProvider.get());
  }

  public static UserModule_ProvideUserDataManagerFactory create(UserModule module, Provider<UserDataModel> userDataModelProvider) {
    return new UserModule_ProvideUserDataManagerFactory(module, userDataModelProvider);
  }

  public static UserDataManager provideUserDataManager(UserModule instance, UserDataModel userDataModel) {
    return Preconditions.checkNotNull(instance.provideUserDataManager(userDataModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
