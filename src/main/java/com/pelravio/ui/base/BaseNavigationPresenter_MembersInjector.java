/*
 * Fills a BaseNavigationPresenter. The three fields declared in BasePresenter are set through
 * BasePresenter_MembersInjector's static setters, and the user manager declared in the subclass is
 * set through this class's own setter. Each injectMembers call takes one value from each of the
 * four providers, in this order: connectivity, intent, realms, user manager.
 */
package com.pelravio.ui.base;

import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic in the view type V only so that it matches BaseNavigationPresenter<V>; V plays no part
 * in what is set.
 */
public final class BaseNavigationPresenter_MembersInjector<V> implements MembersInjector<BaseNavigationPresenter<V>> {
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IntentManager> mIntentManagerProvider;

  private final Provider<RealmManager> realmsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public BaseNavigationPresenter_MembersInjector(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider, Provider<UserManager> mUserManagerProvider) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mIntentManagerProvider = mIntentManagerProvider;
    this.realmsProvider = realmsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static <V> MembersInjector<BaseNavigationPresenter<V>> create(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider, Provider<UserManager> mUserManagerProvider) {
    return new BaseNavigationPresenter_MembersInjector<>(mConnectivityManagerProvider, mIntentManagerProvider, realmsProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(BaseNavigationPresenter<V> instance) {
    // Uses the superclass injector's setters, so the inherited fields are set exactly as they are
    // for a plain BasePresenter.
    BasePresenter_MembersInjector.injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    BasePresenter_MembersInjector.injectMIntentManager(instance, mIntentManagerProvider.get());
    BasePresenter_MembersInjector.injectRealms(instance, realmsProvider.get());
    // The subclass's own field is set last, after every inherited field already holds its value.
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  /**
   * Static so that code already holding a UserManager can set the field without building an
   * injector.
   */
  public static <V> void injectMUserManager(BaseNavigationPresenter<V> instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
