/*
 * Assembles a ReportCoordinator from eleven dependencies: the report manager, the monitor, the
 * external and historic report managers, the user, location, connectivity and intent managers,
 * FireBase, ChatManagerV2 and GeofenceManager. get() resolves every provider and passes the
 * values, together with the ReportingModule instance, to the static provideReportCoordinator. That
 * method calls the module's method of the same name and refuses a null result. create() and the
 * constructor only record the providers, so no dependency is built until get() runs. Each get()
 * call repeats the full resolution, because nothing is cached here.
 */
package com.pelravio.dagger.modules;

import com.pelravio.chat.ChatManagerV2;
import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ExternalReportManager;
import com.pelravio.managers.report.HistoricReportsManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.report.ReportMonitor;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideReportCoordinatorFactory implements Factory<ReportCoordinator> {
  /**
   * The module whose provideReportCoordinator actually constructs the coordinator; get() hands it
   * over as the instance argument.
   */
  private final ReportingModule module;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<ReportMonitor> reportMonitorProvider;

  private final Provider<ExternalReportManager> externalReportManagerProvider;

  private final Provider<HistoricReportsManager> historicReportsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<FireBase> fireBaseProvider;

  private final Provider<ChatManagerV2> chatManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  /**
   * The providers are taken in exactly the order in which the module method declares its
   * parameters. All eleven provider types differ, so a swapped argument fails to compile rather
   * than wiring in the wrong object.
   */
  public ReportingModule_ProvideReportCoordinatorFactory(ReportingModule module,
      Provider<ReportManager> reportManagerProvider,
      Provider<ReportMonitor> reportMonitorProvider,
      Provider<ExternalReportManager> externalReportManagerProvider,
      Provider<HistoricReportsManager> historicReportsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IntentManager> intentManagerProvider, Provider<FireBase> fireBaseProvider,
      Provider<ChatManagerV2> chatManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider) {
    this.module = module;
    this.reportManagerProvider = reportManagerProvider;
    this.reportMonitorProvider = reportMonitorProvider;
    this.externalReportManagerProvider = externalReportManagerProvider;
    this.historicReportsManagerProvider = historicReportsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.fireBaseProvider = fireBaseProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
  }

  /**
   * Each provider is asked once per call, left to right in declaration order. For example, if
   * connectivityManagerProvider (the seventh) throws, the intent, FireBase, chat and geofence
   * providers are never consulted and no coordinator is created.
   */
  @Override
  public ReportCoordinator get() {
    return provideReportCoordinator(module, reportManagerProvider.get(),
        reportMonitorProvider.get(), externalReportManagerProvider.get(),
        historicReportsManagerProvider.get(), userManagerProvider.get(),
        locationManagerProvider.get(), connectivityManagerProvider.get(),
        intentManagerProvider.get(), fireBaseProvider.get(), chatManagerProvider.get(),
        geofenceManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It performs no null checks, so a null
   * provider shows up only as a NullPointerException inside get().
   */
  public static ReportingModule_ProvideReportCoordinatorFactory create(ReportingModule module,
      Provider<ReportManager> reportManagerProvider,
      Provider<ReportMonitor> reportMonitorProvider,
      Provider<ExternalReportManager> externalReportManagerProvider,
      Provider<HistoricReportsManager> historicReportsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IntentManager> intentManagerProvider, Provider<FireBase> fireBaseProvider,
      Provider<ChatManagerV2> chatManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider) {
    return new ReportingModule_ProvideReportCoordinatorFactory(module, reportManagerProvider,
        reportMonitorProvider, externalReportManagerProvider, historicReportsManagerProvider,
        userManagerProvider, locationManagerProvider, connectivityManagerProvider,
        intentManagerProvider, fireBaseProvider, chatManagerProvider, geofenceManagerProvider);
  }

  /**
   * Can be called directly with dependencies that are already built when no providers are at hand;
   * it runs the same module call and check as get().
   */
  public static ReportCoordinator provideReportCoordinator(ReportingModule instance,
      ReportManager reportManager, ReportMonitor reportMonitor,
      ExternalReportManager externalReportManager,
      HistoricReportsManager historicReportsManager, UserManager userManager,
      LocationManager locationManager, ConnectivityManager connectivityManager,
      IntentManager intentManager, FireBase fireBase, ChatManagerV2 chatManager,
      GeofenceManager geofenceManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injection sites never receive a null coordinator.
    return Preconditions.checkNotNull(instance.provideReportCoordinator(reportManager, reportMonitor, externalReportManager, historicReportsManager, userManager, locationManager, connectivityManager, intentManager, fireBase, chatManager, geofenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
