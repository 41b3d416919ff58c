/*
 * Builds GeoFenceDataModel through RealmModule, taking the application from a Provider because the
 * module method declares it as a parameter.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;
import com.pelravio.realm.model.GeoFenceDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmModule_ProvideGeoFenceDataModelFactory implements Factory<GeoFenceDataModel> {
  private final RealmModule module;

  /**
   * The application is only looked up inside get(), never in the constructor or in create.
   */
  private final Provider<PelraVioApplication> pelraVioApplicationProvider;

  public RealmModule_ProvideGeoFenceDataModelFactory(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    this.module = module;
    this.pelraVioApplicationProvider = pelraVioApplicationProvider;
  }

  @Override
  public GeoFenceDataModel get() {
    // Fetches the application and passes it to the module, which returns a new GeoFenceDataModel
    // on each call; a null from the module fails in the static method below.
    return provideGeoFenceDataModel(module, pelraVioApplicationProvider.get());
  }

  public static RealmModule_ProvideGeoFenceDataModelFactory create(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    return new RealmModule_ProvideGeoFenceDataModelFactory(module, pelraVioApplicationProvider);
  }

  public static GeoFenceDataModel provideGeoFenceDataModel(RealmModule instance, PelraVioApplication pelraVioApplication) {
    return Preconditions.checkNotNull(instance.provideGeoFenceDataModel(pelraVioApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
