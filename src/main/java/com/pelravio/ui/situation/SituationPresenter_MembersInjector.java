/*
 * Fills the @Inject fields of SituationPresenter from Dagger Providers. injectMembers first fills
 * the BasePresenter and BaseNavigationPresenter fields through their own injectors, then the four
 * fields declared in SituationPresenter. UserManager and IntentManager each have two providers
 * because both the base classes and SituationPresenter declare a field of that type with the same
 * name.
 */
package com.pelravio.ui.situation;

import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BaseNavigationPresenter_MembersInjector;
import com.pelravio.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SituationPresenter_MembersInjector
    implements MembersInjector<SituationPresenter> {
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IntentManager> mIntentManagerProvider;

  private final Provider<RealmManager> realmsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ReportCoordinator> mReportCoordinatorProvider;

  /**
   * Second UserManager provider, which feeds SituationPresenter's own mUserManager field, while
   * mUserManagerProvider feeds the base class's field.
   */
  private final Provider<UserManager> mUserManagerProvider2;

  private final Provider<IntentManager> mIntentManagerProvider2;

  private final Provider<LocationManager> mLocationManagerProvider;

  /**
   * The parameter order must match create and the order in which the component passes the
   * providers, because several of them share a type and a swap would still compile.
   */
  public SituationPresenter_MembersInjector(
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<IntentManager> mIntentManagerProvider,
      Provider<RealmManager> realmsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ReportCoordinator> mReportCoordinatorProvider,
      Provider<UserManager> mUserManagerProvider2,
      Provider<IntentManager> mIntentManagerProvider2,
      Provider<LocationManager> mLocationManagerProvider) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mIntentManagerProvider = mIntentManagerProvider;
    this.realmsProvider = realmsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mReportCoordinatorProvider = mReportCoordinatorProvider;
    this.mUserManagerProvider2 = mUserManagerProvider2;
    this.mIntentManagerProvider2 = mIntentManagerProvider2;
    this.mLocationManagerProvider = mLocationManagerProvider;
  }

  public static MembersInjector<SituationPresenter> create(
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<IntentManager> mIntentManagerProvider,
      Provider<RealmManager> realmsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ReportCoordinator> mReportCoordinatorProvider,
      Provider<UserManager> mUserManagerProvider2,
      Provider<IntentManager> mIntentManagerProvider2,
      Provider<LocationManager> mLocationManagerProvider) {
    return new SituationPresenter_MembersInjector(
        mConnectivityManagerProvider,
        mIntentManagerProvider,
        realmsProvider,
        mUserManagerProvider,
        mReportCoordinatorProvider,
        mUserManagerProvider2,
        mIntentManagerProvider2,
        mLocationManagerProvider);
  }

  /**
   * Each Provider.get() is called once per injection, in the order shown, with base-class fields
   * set before the subclass's own fields.
   */
  @Override
  public void injectMembers(SituationPresenter instance) {
    com.pelravio.ui.base.BasePresenter_MembersInjector.injectMConnectivityManager(
        instance, mConnectivityManagerProvider.get());
    com.pelravio.ui.base.BasePresenter_MembersInjector.injectMIntentManager(
        instance, mIntentManagerProvider.get());
    com.pelravio.ui.base.BasePresenter_MembersInjector.injectRealms(instance, realmsProvider.get());
    BaseNavigationPresenter_MembersInjector.injectMUserManager(
        instance, mUserManagerProvider.get());
    // These four calls write the fields SituationPresenter declares, which hide the base-class
    // fields of the same name.
    injectMReportCoordinator(instance, mReportCoordinatorProvider.get());
    injectMUserManager(instance, mUserManagerProvider2.get());
    injectMIntentManager(instance, mIntentManagerProvider2.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
  }

  /**
   * Assigns the field directly, which is possible only because the field has package access and
   * this class is in the same package.
   */
  public static void injectMReportCoordinator(
      SituationPresenter instance, ReportCoordinator mReportCoordinator) {
    instance.mReportCoordinator = mReportCoordinator;
  }

  public static void injectMUserManager(SituationPresenter instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMIntentManager(
      SituationPresenter instance, IntentManager mIntentManager) {
    instance.mIntentManager = mIntentManager;
  }

  public static void injectMLocationManager(
      SituationPresenter instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }
}
