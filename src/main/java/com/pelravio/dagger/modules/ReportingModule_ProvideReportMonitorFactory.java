/*
 * Builds the ReportMonitor binding from a FireBase and a FireStorage. Both are taken from their
 * providers on each get() and passed with the ReportingModule instance to provideReportMonitor,
 * which rejects a null result.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.report.ReportMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideReportMonitorFactory implements Factory<ReportMonitor> {
  private final ReportingModule module;

  private final Provider<FireBase> fireBaseProvider;

  private final Provider<FireStorage> fireStorageProvider;

  public ReportingModule_ProvideReportMonitorFactory(ReportingModule module,
      Provider<FireBase> fireBaseProvider, Provider<FireStorage> fireStorageProvider) {
    this.module = module;
    this.fireBaseProvider = fireBaseProvider;
    this.fireStorageProvider = fireStorageProvider;
  }

  /**
   * FireBase is fetched before FireStorage; an exception from the first leaves the second
   * untouched.
   */
  @Override
  public ReportMonitor get() {
    return provideReportMonitor(module, fireBaseProvider.get(), fireStorageProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are not checked for null here.
   */
  public static ReportingModule_ProvideReportMonitorFactory create(ReportingModule module,
      Provider<FireBase> fireBaseProvider, Provider<FireStorage> fireStorageProvider) {
    return new ReportingModule_ProvideReportMonitorFactory(module, fireBaseProvider,
        fireStorageProvider);
  }

  public static ReportMonitor provideReportMonitor(ReportingModule instance, FireBase fireBase,
      FireStorage fireStorage) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportMonitor(fireBase, fireStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
