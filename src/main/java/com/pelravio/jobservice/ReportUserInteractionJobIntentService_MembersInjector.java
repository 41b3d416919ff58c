/*
 * injectMembers pulls a UserManager and then a RealmManager from their providers and assigns them
 * through the static helpers. Each helper can also be called on its own with an object the caller
 * already has.
 */
package com.pelravio.jobservice;

import com.pelravio.managers.data.UserManager;
import com.pelravio.realm.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills ReportUserInteractionJobIntentService fields from the given providers.
 */
public final class ReportUserInteractionJobIntentService_MembersInjector implements MembersInjector<ReportUserInteractionJobIntentService> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<RealmManager> mRealmManagerProvider;

  public ReportUserInteractionJobIntentService_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<RealmManager> mRealmManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mRealmManagerProvider = mRealmManagerProvider;
  }

  public static MembersInjector<ReportUserInteractionJobIntentService> create(Provider<UserManager> mUserManagerProvider, Provider<RealmManager> mRealmManagerProvider) {
    return new ReportUserInteractionJobIntentService_MembersInjector(mUserManagerProvider, mRealmManagerProvider);
  }

  @Override
  public void injectMembers(ReportUserInteractionJobIntentService instance) {
    // Both providers are asked anew on each call, so their scoping decides whether service
    // instances share the same managers.
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMRealmManager(instance, mRealmManagerProvider.get());
  }

  public static void injectMUserManager(ReportUserInteractionJobIntentService instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  /**
   * Assigns the Realm manager straight to the package-visible field. Nothing here checks for null.
   */
  public static void injectMRealmManager(ReportUserInteractionJobIntentService instance, RealmManager mRealmManager) {
    instance.mRealmManager = mRealmManager;
  }
}
