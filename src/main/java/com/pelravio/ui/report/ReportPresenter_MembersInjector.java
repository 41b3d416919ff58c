/*
 * Fills a ReportPresenter's injected fields from twelve providers, one provider per field.
 * injectMembers first sets the fields named by the BasePresenter and BaseNavigationPresenter
 * injectors through those classes, then sets the rest through this class's static methods, each of
 * which writes one field directly. UserManager and IntentManager each have two providers, one for
 * the field set through a base injector and one for the field set here. Every get() is a separate
 * call, so whether the two fields of one type hold the same object depends on the providers. The
 * constructor's parameter order is the order injectMembers uses them in.
 */
package com.pelravio.ui.report;

import com.pelravio.chat.ChatManagerV2;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BaseNavigationPresenter_MembersInjector;
import com.pelravio.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  /**
   * The first four providers go to fields set through the base injectors; the other eight go to
   * fields set by the static methods below.
   */
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IntentManager> mIntentManagerProvider;

  private final Provider<RealmManager> realmsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ChatManagerV2> mChatManagerProvider;

  private final Provider<FireBase> mFireBaseProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  /**
   * Second UserManager provider, for the field written by injectMUserManager here;
   * mUserManagerProvider feeds the one set through BaseNavigationPresenter_MembersInjector.
   */
  private final Provider<UserManager> mUserManagerProvider2;

  private final Provider<ReportCoordinator> mReportCoordinatorProvider;

  private final Provider<ReportManager> mReportManagerProvider;

  private final Provider<FireStorage> mFireStorageProvider;

  /**
   * Second IntentManager provider, for the field written by injectMIntentManager here;
   * mIntentManagerProvider feeds the one set through BasePresenter_MembersInjector.
   */
  private final Provider<IntentManager> mIntentManagerProvider2;

  /**
   * Stores the providers without calling them, so nothing is built until injectMembers runs.
   * Swapping two arguments of the same type, such as the two UserManager ones, would swap which
   * field gets which instance, and the compiler would not notice.
   */
  public ReportPresenter_MembersInjector(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider, Provider<UserManager> mUserManagerProvider, Provider<ChatManagerV2> mChatManagerProvider, Provider<FireBase> mFireBaseProvider, Provider<LocationManager> mLocationManagerProvider, Provider<UserManager> mUserManagerProvider2, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<ReportManager> mReportManagerProvider, Provider<FireStorage> mFireStorageProvider, Provider<IntentManager> mIntentManagerProvider2) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mIntentManagerProvider = mIntentManagerProvider;
    this.realmsProvider = realmsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mChatManagerProvider = mChatManagerProvider;
    this.mFireBaseProvider = mFireBaseProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mUserManagerProvider2 = mUserManagerProvider2;
    this.mReportCoordinatorProvider = mReportCoordinatorProvider;
    this.mReportManagerProvider = mReportManagerProvider;
    this.mFireStorageProvider = mFireStorageProvider;
    this.mIntentManagerProvider2 = mIntentManagerProvider2;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface; the argument order must
   * match it exactly.
   */
  public static MembersInjector<ReportPresenter> create(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider, Provider<UserManager> mUserManagerProvider, Provider<ChatManagerV2> mChatManagerProvider, Provider<FireBase> mFireBaseProvider, Provider<LocationManager> mLocationManagerProvider, Provider<UserManager> mUserManagerProvider2, Provider<ReportCoordinator> mReportCoordinatorProvider, Provider<ReportManager> mReportManagerProvider, Provider<FireStorage> mFireStorageProvider, Provider<IntentManager> mIntentManagerProvider2) {
    return new ReportPresenter_MembersInjector(mConnectivityManagerProvider, mIntentManagerProvider, realmsProvider, mUserManagerProvider, mChatManagerProvider, mFireBaseProvider, mLocationManagerProvider, mUserManagerProvider2, mReportCoordinatorProvider, mReportManagerProvider, mFireStorageProvider, mIntentManagerProvider2);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // Fields reached through the base injectors come first, then BaseNavigationPresenter's, then
    // the presenter's own, so each class's fields are set through that class's injector.
    BasePresenter_MembersInjector.injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    BasePresenter_MembersInjector.injectMIntentManager(instance, mIntentManagerProvider.get());
    BasePresenter_MembersInjector.injectRealms(instance, realmsProvider.get());
    BaseNavigationPresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    // From here each provider's get() is called once per injection, in this order, and the result
    // goes straight into a field of the instance.
    injectMChatManager(instance, mChatManagerProvider.get());
    injectMFireBase(instance, mFireBaseProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider2.get());
    injectMReportCoordinator(instance, mReportCoordinatorProvider.get());
    injectMReportManager(instance, mReportManagerProvider.get());
    injectMFireStorage(instance, mFireStorageProvider.get());
    injectMIntentManager(instance, mIntentManagerProvider2.get());
  }

  /**
   * Each static inject method writes one field of the given instance directly, so that field must
   * be visible from this package. A null instance throws NullPointerException; a null value is
   * stored as is.
   */
  public static void injectMChatManager(ReportPresenter instance, ChatManagerV2 mChatManager) {
    instance.mChatManager = mChatManager;
  }

  public static void injectMFireBase(ReportPresenter instance, FireBase mFireBase) {
    instance.mFireBase = mFireBase;
  }

  public static void injectMLocationManager(ReportPresenter instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectMUserManager(ReportPresenter instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMReportCoordinator(ReportPresenter instance, ReportCoordinator mReportCoordinator) {
    instance.mReportCoordinator = mReportCoordinator;
  }

  public static void injectMReportManager(ReportPresenter instance, ReportManager mReportManager) {
    instance.mReportManager = mReportManager;
  }

  public static void injectMFireStorage(ReportPresenter instance, FireStorage mFireStorage) {
    instance.mFireStorage = mFireStorage;
  }

  public static void injectMIntentManager(ReportPresenter instance, IntentManager mIntentManager) {
    instance.mIntentManager = mIntentManager;
  }
}
