/*
 * Supplies ReportDataModel instances by resolving a PelraVioApplication from its provider and
 * passing it to the module's provideReportDataModel on each get. The static provideReportDataModel
 * does the same work for callers that already hold the application, and it applies the non-null
 * check.
 */
package com.pelravio.dagger.modules;

import com.pelravio.PelraVioApplication;
import com.pelravio.realm.model.ReportDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmModule_ProvideReportDataModelFactory implements Factory<ReportDataModel> {
  private final RealmModule module;

  private final Provider<PelraVioApplication> pelraVioApplicationProvider;

  public RealmModule_ProvideReportDataModelFactory(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    this.module = module;
    this.pelraVioApplicationProvider = pelraVioApplicationProvider;
  }

  @Override
  public ReportDataModel get() {
    // The application provider is queried on every call, not at construction, so the dependency is
    // resolved only when a model is requested.
    return provideReportDataModel(module, pelraVioApplicationProvider.get());
  }

  public static RealmModule_ProvideReportDataModelFactory create(RealmModule module, Provider<PelraVioApplication> pelraVioApplicationProvider) {
    return new RealmModule_ProvideReportDataModelFactory(module, pelraVioApplicationProvider);
  }

  public static ReportDataModel provideReportDataModel(RealmModule instance, PelraVioApplication pelraVioApplication) {
    return Preconditions.checkNotNull(instance.provideReportDataModel(pelraVioApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
