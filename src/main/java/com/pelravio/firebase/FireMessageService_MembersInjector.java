/*
 * Fills the three injected fields of FireMessageService. injectMembers gets one instance from each
 * provider per call and assigns it through the static inject methods, which can also be used to
 * set one field at a time.
 */
package com.pelravio.firebase;

import com.pelravio.managers.data.UserState;
import com.pelravio.managers.report.ReportCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills FireMessageService fields from the given providers.
 */
public final class FireMessageService_MembersInjector implements MembersInjector<FireMessageService> {
  /**
   * Providers are kept, not their values, so get() is called again at each injection; whether that
   * yields a new instance depends on the provider.
   */
  private final Provider<UserState> mUserStateProvider;

  private final Provider<ReportCoordinator> mReportCoordinatorProvider;

  private final Provider<FireBase> mFirebaseProvider;

  public FireMessageService_MembersInjector(Provider<UserState> mUserStateProvider, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<FireBase> mFirebaseProvider) {
    this.mUserStateProvider = mUserStateProvider;
    this.mReportCoordinatorProvider = mReportCoordinatorProvider;
    this.mFirebaseProvider = mFirebaseProvider;
  }

  public static MembersInjector<FireMessageService> create(Provider<UserState> mUserStateProvider, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<FireBase> mFirebaseProvider) {
    return new FireMessageService_MembersInjector(mUserStateProvider, mReportCoordinatorProvider, mFirebaseProvider);
  }

  @Override
  public void injectMembers(FireMessageService instance) {
    injectMUserState(instance, mUserStateProvider.get());
    injectMReportCoordinator(instance, mReportCoordinatorProvider.get());
    injectMFirebase(instance, mFirebaseProvider.get());
  }

  public static void injectMUserState(FireMessageService instance, UserState mUserState) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.mUserState = mUserState;
  }

  public static void injectMReportCoordinator(FireMessageService instance, ReportCoordinator mReportCoordinator) {
    instance.mReportCoordinator = mReportCoordinator;
  }

  public static void injectMFirebase(FireMessageService instance, FireBase mFirebase) {
    instance.mFirebase = mFirebase;
  }
}
