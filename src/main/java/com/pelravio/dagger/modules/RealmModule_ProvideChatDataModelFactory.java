/*
 * Builds ChatDataModel through RealmModule, passing it the application that a Provider returns at
 * each get() call.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;
import com.pelravio.realm.model.ChatDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmModule_ProvideChatDataModelFactory implements Factory<ChatDataModel> {
  private final RealmModule module;

  /**
   * The application binding comes from GlobalModule, where it is a stored field, so this provider
   * yields the same application on every call.
   */
  private final Provider<PelraVioApplication> pelraVioApplicationProvider;

  public RealmModule_ProvideChatDataModelFactory(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    this.module = module;
    this.pelraVioApplicationProvider = pelraVioApplicationProvider;
  }

  @Override
  public ChatDataModel get() {
    // The application is resolved first, then the module builds a new ChatDataModel; this class
    // caches none.
    return provideChatDataModel(module, pelraVioApplicationProvider.get());
  }

  public static RealmModule_ProvideChatDataModelFactory create(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    return new RealmModule_ProvideChatDataModelFactory(module, pelraVioApplicationProvider);
  }

  public static ChatDataModel provideChatDataModel(RealmModule instance, PelraVioApplication pelraVioApplication) {
    return Preconditions.checkNotNull(instance.provideChatDataModel(pelraVioApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
