/*
 * Dagger member injector that fills a SituationActivity's injectable fields from two providers,
 * taking a value from each provider on every injectMembers call.
 */
package com.pelravio.ui.situation;

import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SituationActivity_MembersInjector implements MembersInjector<SituationActivity> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  public SituationActivity_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<LocationManager> mLocationManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
  }

  public static MembersInjector<SituationActivity> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<LocationManager> mLocationManagerProvider) {
    return new SituationActivity_MembersInjector(mUserManagerProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(SituationActivity instance) {
    // The inherited UserManager field is set first through the base activity's injector, then this
    // class's own LocationManager field.
    BaseActivity_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
  }

  /**
   * Static so that other generated code can inject this single field directly; it assigns the
   * field itself, so that field cannot be private.
   */
  public static void injectMLocationManager(
      SituationActivity instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }
}
