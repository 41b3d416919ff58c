/*
 * Supplies ExternalReportManager instances by pulling UserState from its provider on each get and
 * handing it to the module's provideExternalReportManager. The factory keeps no instance, so every
 * get runs the module method again. Caching for the @Singleton scope is left to whatever wraps
 * this factory.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.data.UserState;
import com.pelravio.managers.report.ExternalReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideExternalReportManagerFactory implements Factory<ExternalReportManager> {
  private final ReportingModule module;

  private final Provider<UserState> userStateProvider;

  public ReportingModule_ProvideExternalReportManagerFactory(ReportingModule module, Provider<UserState> userStateProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public ExternalReportManager get() {
    return provideExternalReportManager(module, userStateProvider.get());
  }

  public static ReportingModule_ProvideExternalReportManagerFactory create(ReportingModule module, Provider<UserState> userStateProvider) {
    return new ReportingModule_ProvideExternalReportManagerFactory(module, userStateProvider);
  }

  public static ExternalReportManager provideExternalReportManager(ReportingModule instance, UserState userState) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideExternalReportManager(userState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
