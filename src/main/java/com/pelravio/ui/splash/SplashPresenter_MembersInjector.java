/*
 * Fills a SplashPresenter's dependency fields from six Providers held since construction.
 * injectMembers calls get on each provider once per call. It writes the first three values through
 * BasePresenter_MembersInjector's static helpers, because those fields belong to the base
 * presenter. It writes the last three through this class's own static setters, which assign
 * SplashPresenter's fields directly.
 */
package com.pelravio.ui.splash;

import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IntentManager> mIntentManagerProvider;

  // Supplies the base presenter's realms field; separate from mRealmManagerProvider below,
  // although both yield a RealmManager.
  private final Provider<RealmManager> realmsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RealmManager> mRealmManagerProvider;

  // Parameter order matters: realmsProvider and mRealmManagerProvider share a type, so swapping
  // them at a call site still compiles but sends each value to the other field.
  public SplashPresenter_MembersInjector(
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<IntentManager> mIntentManagerProvider,
      Provider<RealmManager> realmsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RealmManager> mRealmManagerProvider) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mIntentManagerProvider = mIntentManagerProvider;
    this.realmsProvider = realmsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mRealmManagerProvider = mRealmManagerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<IntentManager> mIntentManagerProvider,
      Provider<RealmManager> realmsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RealmManager> mRealmManagerProvider) {
    // Passes the arguments straight through in constructor order.
    return new SplashPresenter_MembersInjector(mConnectivityManagerProvider, mIntentManagerProvider, realmsProvider, mUserManagerProvider, mDataManagerProvider, mRealmManagerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Base-class fields are set first, then SplashPresenter's own three.
    BasePresenter_MembersInjector.injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    BasePresenter_MembersInjector.injectMIntentManager(instance, mIntentManagerProvider.get());
    BasePresenter_MembersInjector.injectRealms(instance, realmsProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMRealmManager(instance, mRealmManagerProvider.get());
  }

  // Static so a value can be injected without a provider; the direct assignment needs mUserManager
  // to be non-private in SplashPresenter, as with the two setters below.
  public static void injectMUserManager(SplashPresenter instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMDataManager(SplashPresenter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMRealmManager(SplashPresenter instance, RealmManager mRealmManager) {
    instance.mRealmManager = mRealmManager;
  }
}
