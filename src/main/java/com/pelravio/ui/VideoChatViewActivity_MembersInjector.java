/*
 * Fills the three injected fields of a VideoChatViewActivity: the FireBase wrapper, the report
 * coordinator and the user manager. An instance holds one provider per field. On injectMembers it
 * asks each provider for a value and stores that value through the matching static setter. Code
 * that already holds the values can call those setters on their own, without building an instance.
 */
package com.pelravio.ui;

import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.report.ReportCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The three providers are kept from construction and read only when injectMembers runs, so
 * building the injector never creates any of the objects.
 */
public final class VideoChatViewActivity_MembersInjector implements MembersInjector<VideoChatViewActivity> {
  private final Provider<FireBase> mFireBaseProvider;

  private final Provider<ReportCoordinator> mReportCoordinatorProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public VideoChatViewActivity_MembersInjector(Provider<FireBase> mFireBaseProvider, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<UserManager> mUserManagerProvider) {
    this.mFireBaseProvider = mFireBaseProvider;
    this.mReportCoordinatorProvider = mReportCoordinatorProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<VideoChatViewActivity> create(Provider<FireBase> mFireBaseProvider, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<UserManager> mUserManagerProvider) {
    return new VideoChatViewActivity_MembersInjector(mFireBaseProvider, mReportCoordinatorProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(VideoChatViewActivity instance) {
    // Each provider is asked anew on every call. Whether two injected activities share one object
    // therefore depends on the provider, not on this class.
    injectMFireBase(instance, mFireBaseProvider.get());
    injectMReportCoordinator(instance, mReportCoordinatorProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  /**
   * A plain field write with no checks: a null value is stored as is.
   */
  public static void injectMFireBase(VideoChatViewActivity instance, FireBase mFireBase) {
    instance.mFireBase = mFireBase;
  }

  public static void injectMReportCoordinator(VideoChatViewActivity instance, ReportCoordinator mReportCoordinator) {
    instance.mReportCoordinator = mReportCoordinator;
  }

  public static void injectMUserManager(VideoChatViewActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
