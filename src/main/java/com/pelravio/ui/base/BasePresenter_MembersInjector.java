/*
 * Sets the three fields BasePresenter injects: the connectivity manager, the intent manager and
 * realms. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. BaseNavigationPresenter's injector calls those setters directly for its superclass part,
 * so a change to these fields affects both classes.
 */
package com.pelravio.ui.base;

import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic in V only so that it matches BasePresenter<V>; the view type never reaches the injected
 * values.
 */
public final class BasePresenter_MembersInjector<V> implements MembersInjector<BasePresenter<V>> {
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IntentManager> mIntentManagerProvider;

  private final Provider<RealmManager> realmsProvider;

  public BasePresenter_MembersInjector(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mIntentManagerProvider = mIntentManagerProvider;
    this.realmsProvider = realmsProvider;
  }

  public static <V> MembersInjector<BasePresenter<V>> create(Provider<ConnectivityManager> mConnectivityManagerProvider, Provider<IntentManager> mIntentManagerProvider, Provider<RealmManager> realmsProvider) {
    return new BasePresenter_MembersInjector<>(mConnectivityManagerProvider, mIntentManagerProvider, realmsProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // The providers are read in the order the fields are declared, and each is read once per call.
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectMIntentManager(instance, mIntentManagerProvider.get());
    injectRealms(instance, realmsProvider.get());
  }

  /**
   * Plain field writes with no checks, so a null from a provider ends up in the field as is.
   */
  public static <V> void injectMConnectivityManager(BasePresenter<V> instance, ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static <V> void injectMIntentManager(BasePresenter<V> instance, IntentManager mIntentManager) {
    instance.mIntentManager = mIntentManager;
  }

  public static <V> void injectRealms(BasePresenter<V> instance, RealmManager realms) {
    instance.realms = realms;
  }
}
