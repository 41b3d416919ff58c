/*
 * injectMembers asks the provider for a UserManager on each call and stores it in the service's
 * field through the static helper. Other code can also call that helper directly with an instance
 * it already holds.
 */
package com.pelravio.firebase;

import com.pelravio.managers.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills FirebaseMessageIdService fields from the given providers.
 */
public final class FirebaseMessageIdService_MembersInjector implements MembersInjector<FirebaseMessageIdService> {
  private final Provider<UserManager> mUserManagerProvider;

  public FirebaseMessageIdService_MembersInjector(Provider<UserManager> mUserManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<FirebaseMessageIdService> create(Provider<UserManager> mUserManagerProvider) {
    return new FirebaseMessageIdService_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseMessageIdService instance) {
    // get() is called afresh for each injection, so the provider's scope decides whether instances
    // are shared.
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  public static void injectMUserManager(FirebaseMessageIdService instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
