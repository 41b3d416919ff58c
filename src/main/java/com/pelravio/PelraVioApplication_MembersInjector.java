/*
 * Sets the four injected manager fields of PelraVioApplication. It keeps one Provider per field,
 * and injectMembers takes a value from each provider and stores it in the matching field. The
 * static inject methods each set one field and can be called without an instance of this class.
 */
package com.pelravio;

import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The application's fields carry no access modifier, and this class sits in the same package, so
 * the static setters below can assign them directly.
 */
public final class PelraVioApplication_MembersInjector implements MembersInjector<PelraVioApplication> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  private final Provider<ReportCoordinator> mReportCoordinatorProvider;

  /**
   * Providers are stored as given, with no null checks; nothing is fetched until injectMembers
   * runs.
   */
  public PelraVioApplication_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider, Provider<LocationManager> mLocationManagerProvider,
      Provider<ReportCoordinator> mReportCoordinatorProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mReportCoordinatorProvider = mReportCoordinatorProvider;
  }

  public static MembersInjector<PelraVioApplication> create(Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider, Provider<LocationManager> mLocationManagerProvider,
      Provider<ReportCoordinator> mReportCoordinatorProvider) {
    return new PelraVioApplication_MembersInjector(mUserManagerProvider, mDataManagerProvider,
        mLocationManagerProvider, mReportCoordinatorProvider);
  }

  /**
   * Calls get() on each provider exactly once per injection, in field order. Whether the same
   * object comes back on a later injection depends on the provider.
   */
  @Override
  public void injectMembers(PelraVioApplication instance) {
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectMReportCoordinator(instance, mReportCoordinatorProvider.get());
  }

  public static void injectMUserManager(PelraVioApplication instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMDataManager(PelraVioApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMLocationManager(PelraVioApplication instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectMReportCoordinator(PelraVioApplication instance,
      ReportCoordinator mReportCoordinator) {
    instance.mReportCoordinator = mReportCoordinator;
  }
}
