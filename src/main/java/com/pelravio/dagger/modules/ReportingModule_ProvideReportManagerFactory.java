/*
 * Creates the ReportManager binding from eight dependencies: a ReportDataModel,
 * ConnectivityManager, UserState, SmsManager, LocationManager, AudioRecorderNew, ChatManagerV2 and
 * UserManager, pulled from providers when get() runs. The values go, with the ReportingModule
 * instance, to the static provideReportManager, which invokes the module method and rejects null.
 * Building the factory through create() or the constructor only stores references. Nothing is
 * cached, so every get() call goes back to the module.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.util.SmsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingModule_ProvideReportManagerFactory implements Factory<ReportManager> {
  private final ReportingModule module;

  private final Provider<ReportDataModel> reportDataModelProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies a UserState, which is a separate type from the UserManager supplied further down; the
   * module receives both.
   */
  private final Provider<UserState> userStateProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AudioRecorderNew> audioRecorderProvider;

  private final Provider<ChatManagerV2> chatManagerV2Provider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The parameter order mirrors the module method. The eight provider types are all distinct, so a
   * misordered argument is a compile error rather than a silent miswiring.
   */
  public ReportingModule_ProvideReportManagerFactory(ReportingModule module,
      Provider<ReportDataModel> reportDataModelProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserState> userStateProvider, Provider<SmsManager> smsManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AudioRecorderNew> audioRecorderProvider,
      Provider<ChatManagerV2> chatManagerV2Provider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.reportDataModelProvider = reportDataModelProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userStateProvider = userStateProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.audioRecorderProvider = audioRecorderProvider;
    this.chatManagerV2Provider = chatManagerV2Provider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Providers are queried left to right. If smsManagerProvider (the fourth) throws, for example,
   * the location, audio, chat and user providers are never asked and no ReportManager is returned.
   */
  @Override
  public ReportManager get() {
    return provideReportManager(module, reportDataModelProvider.get(),
        connectivityManagerProvider.get(), userStateProvider.get(), smsManagerProvider.get(),
        locationManagerProvider.get(), audioRecorderProvider.get(), chatManagerV2Provider.get(),
        userManagerProvider.get());
  }

  public static ReportingModule_ProvideReportManagerFactory create(ReportingModule module,
      Provider<ReportDataModel> reportDataModelProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserState> userStateProvider, Provider<SmsManager> smsManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AudioRecorderNew> audioRecorderProvider,
      Provider<ChatManagerV2> chatManagerV2Provider, Provider<UserManager> userManagerProvider) {
    return new ReportingModule_ProvideReportManagerFactory(module, reportDataModelProvider,
        connectivityManagerProvider, userStateProvider, smsManagerProvider, locationManagerProvider,
        audioRecorderProvider, chatManagerV2Provider, userManagerProvider);
  }

  /**
   * Runs the module call without providers, for callers that already hold all eight objects.
   */
  public static ReportManager provideReportManager(ReportingModule instance,
      ReportDataModel reportDataModel, ConnectivityManager connectivityManager,
      UserState userState, SmsManager smsManager, LocationManager locationManager,
      AudioRecorderNew audioRecorder, ChatManagerV2 chatManagerV2, UserManager userManager) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportManager(reportDataModel, connectivityManager, userState, smsManager, locationManager, audioRecorder, chatManagerV2, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
