/*
 * Supplies HistoricReportsManager instances: get resolves UserState from the provider, calls the
 * module's provideHistoricReportManager with it, and checks that the result is non-null. create is
 * a plain wrapper over the constructor. The static provide method lets a caller that already holds
 * a UserState skip the provider.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserState;
import com.pelravio.managers.report.HistoricReportsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideHistoricReportManagerFactory implements Factory<HistoricReportsManager> {
  private final ReportingModule module;

  private final Provider<UserState> userStateProvider;

  public ReportingModule_ProvideHistoricReportManagerFactory(ReportingModule module, Provider<UserState> userStateProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public HistoricReportsManager get() {
    // Each call triggers a fresh provider lookup and a fresh module call.
    return provideHistoricReportManager(module, userStateProvider.get());
  }

  public static ReportingModule_ProvideHistoricReportManagerFactory create(ReportingModule module, Provider<UserState> userStateProvider) {
    return new ReportingModule_ProvideHistoricReportManagerFactory(module, userStateProvider);
  }

  public static HistoricReportsManager provideHistoricReportManager(ReportingModule instance, UserState userState) {
    return Preconditions.checkNotNull(instance.provideHistoricReportManager(userState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
