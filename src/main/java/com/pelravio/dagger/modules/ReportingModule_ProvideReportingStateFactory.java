/*
 * Supplies ReportingState by resolving ReportManager from its provider and passing it through the
 * module's provideReportingState, which hands back that same object. The result is therefore
 * whatever ReportManager the provider yields, so a scoped ReportManager provider gives one shared
 * reporting state.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.report.ReportingState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideReportingStateFactory implements Factory<ReportingState> {
  private final ReportingModule module;

  private final Provider<ReportManager> reportManagerProvider;

  public ReportingModule_ProvideReportingStateFactory(ReportingModule module, Provider<ReportManager> reportManagerProvider) {
    this.module = module;
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public ReportingState get() {
    return provideReportingState(module, reportManagerProvider.get());
  }

  public static ReportingModule_ProvideReportingStateFactory create(ReportingModule module, Provider<ReportManager> reportManagerProvider) {
    return new ReportingModule_ProvideReportingStateFactory(module, reportManagerProvider);
  }

  public static ReportingState provideReportingState(ReportingModule instance, ReportManager reportManager) {
    // Since the module returns its argument, a null ReportManager from the provider ends here as a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideReportingState(reportManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
