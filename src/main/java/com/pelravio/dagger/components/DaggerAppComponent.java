/*
 * Builds the app's object graph. A Builder collects nine module objects, the private constructor
 * wires one memoized provider per binding in dependency order, and the public accessors and inject
 * methods hand those instances to callers. No bound object is created while wiring: each provider
 * builds its value on the first get() and returns that same instance for the life of this
 * component. All callers of one component therefore share one UserManager, one FireBase and so on.
 * Injecting the application, services or activities reads the same providers, so one injection can
 * trigger construction of long dependency chains.
 */
package com.pelravio.dagger.components;

import com.pelravio.PelraVioApplication;
import com.pelravio.PelraVioApplication_MembersInjector;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.FireChat;
import com.pelravio.chat.FireChat_MembersInjector;
import com.pelravio.chat.NotificationManager;
import com.pelravio.dagger.modules.AwarenessModule;
import com.pelravio.dagger.modules.AwarenessModule_ProvideAwarenessFactory;
import com.pelravio.dagger.modules.ChatModule;
import com.pelravio.dagger.modules.ChatModule_ProvideChatManagerV2Factory;
import com.pelravio.dagger.modules.ChatModule_ProvideNotificationManagerFactory;
import com.pelravio.dagger.modules.FirebaseModule;
import com.pelravio.dagger.modules.FirebaseModule_ProvideFireAuthFactory;
import com.pelravio.dagger.modules.FirebaseModule_ProvideFireBaseFactory;
import com.pelravio.dagger.modules.FirebaseModule_ProvideFireGeoFactory;
import com.pelravio.dagger.modules.FirebaseModule_ProvideFireStorageFactory;
import com.pelravio.dagger.modules.GlobalModule;
import com.pelravio.dagger.modules.GlobalModule_ProvideAudioRecorderNewFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideBluetoothManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideConnectivityManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideDataManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideFallManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideGeofenceManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideGoogleApiManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideIntentManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvidePelraVioApplicationFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideShakeManagerFactory;
import com.pelravio.dagger.modules.GlobalModule_ProvideSmsManagerFactory;
import com.pelravio.dagger.modules.LocationModule;
import com.pelravio.dagger.modules.LocationModule_ProvideLocationManagerFactory;
import com.pelravio.dagger.modules.LocationModule_ProvideLocationRequestManagerFactory;
import com.pelravio.dagger.modules.MunicipalModule;
import com.pelravio.dagger.modules.MunicipalModule_ProvideMunicipalReportManagerFactory;
import com.pelravio.dagger.modules.RealmModule;
import com.pelravio.dagger.modules.RealmModule_ProvideChatDataModelFactory;
import com.pelravio.dagger.modules.RealmModule_ProvideGeoFenceDataModelFactory;
import com.pelravio.dagger.modules.RealmModule_ProvideRealmManagerFactory;
import com.pelravio.dagger.modules.RealmModule_ProvideReportDataModelFactory;
import com.pelravio.dagger.modules.RealmModule_ProvideUserDataModelFactory;
import com.pelravio.dagger.modules.ReportingModule;
import com.pelravio.dagger.modules.ReportingModule_ProvideExternalReportManagerFactory;
import com.pelravio.dagger.modules.ReportingModule_ProvideHistoricReportManagerFactory;
import com.pelravio.dagger.modules.ReportingModule_ProvideReportCoordinatorFactory;
import com.pelravio.dagger.modules.ReportingModule_ProvideReportManagerFactory;
import com.pelravio.dagger.modules.ReportingModule_ProvideReportMonitorFactory;
import com.pelravio.dagger.modules.ReportingModule_ProvideReportingStateFactory;
import com.pelravio.dagger.modules.UserModule;
import com.pelravio.dagger.modules.UserModule_ProvideAttendanceManagerFactory;
import com.pelravio.dagger.modules.UserModule_ProvideSessionManagerFactory;
import com.pelravio.dagger.modules.UserModule_ProvideUserDataManagerFactory;
import com.pelravio.dagger.modules.UserModule_ProvideUserManagerFactory;
import com.pelravio.dagger.modules.UserModule_ProvideUserStateFactory;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.firebase.FireMessageService_MembersInjector;
import com.pelravio.firebase.FireStorage;
import com.pelravio.firebase.FirebaseMessageIdService;
import com.pelravio.firebase.FirebaseMessageIdService_MembersInjector;
import com.pelravio.jobservice.ReportUserInteractionJobIntentService;
import com.pelravio.jobservice.ReportUserInteractionJobIntentService_MembersInjector;
import com.pelravio.managers.BluetoothManager;
import com.pelravio.managers.FallManager;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.ShakeManager;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.geo.LocationRequestsManager;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.muni.MunicipalDataManager;
import com.pelravio.managers.report.ExternalReportManager;
import com.pelravio.managers.report.HistoricReportsManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.report.ReportMonitor;
import com.pelravio.managers.report.ReportingState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.services.GeofenceShiftArrivalIntentService;
import com.pelravio.services.GeofenceShiftArrivalIntentService_MembersInjector;
import com.pelravio.services.GeofenceTransitionsIntentService;
import com.pelravio.services.GeofenceTransitionsIntentService_MembersInjector;
import com.pelravio.ui.VideoChatViewActivity;
import com.pelravio.ui.VideoChatViewActivity_MembersInjector;
import com.pelravio.ui.base.BaseActivity_MembersInjector;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.SmsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards. The declaration
   * order here differs from the order initialize fills them in, and only the fill order matters.
   */
  private Provider<FireBase> provideFireBaseProvider;

  private Provider<FireStorage> provideFireStorageProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<FireAuth> provideFireAuthProvider;

  private Provider<GoogleApiManager> provideGoogleApiManagerProvider;

  /**
   * Supplied by GlobalModule, the one module build cannot default; the report, chat and geofence
   * data models depend on it.
   */
  private Provider<PelraVioApplication> providePelraVioApplicationProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<UserState> provideUserStateProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<ReportManager> provideReportManagerProvider;

  private Provider<IntentManager> provideIntentManagerProvider;

  private Provider<SmsManager> provideSmsManagerProvider;

  private Provider<ReportMonitor> provideReportMonitorProvider;

  private Provider<ExternalReportManager> provideExternalReportManagerProvider;

  private Provider<HistoricReportsManager> provideHistoricReportManagerProvider;

  private Provider<ReportCoordinator> provideReportCoordinatorProvider;

  private Provider<ReportingState> provideReportingStateProvider;

  private Provider<ShakeManager> provideShakeManagerProvider;

  private Provider<AttendanceManager> provideAttendanceManagerProvider;

  private Provider<UserDataManager> provideUserDataManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<UserDataModel> provideUserDataModelProvider;

  private Provider<LocationRequestsManager> provideLocationRequestManagerProvider;

  private Provider<ReportDataModel> provideReportDataModelProvider;

  private Provider<AudioRecorderNew> provideAudioRecorderNewProvider;

  private Provider<ChatDataModel> provideChatDataModelProvider;

  private Provider<ChatManagerV2> provideChatManagerV2Provider;

  private Provider<AwarenessAcc> provideAwarenessProvider;

  private Provider<FallManager> provideFallManagerProvider;

  /**
   * Holds MunicipalDataManager instances despite the field name; municipalManager() is its only
   * reader.
   */
  private Provider<MunicipalDataManager> provideMunicipalReportManagerProvider;

  private Provider<RealmManager> provideRealmManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<GeoFenceDataModel> provideGeoFenceDataModelProvider;

  private Provider<FireGeo> provideFireGeoProvider;

  /**
   * Private, so instances come only from Builder.build. By then every unset module except
   * GlobalModule has been replaced with a default, and a missing GlobalModule has already been
   * rejected.
   */
  private DaggerAppComponent(
      FirebaseModule firebaseModuleParam,
      LocationModule locationModuleParam,
      ReportingModule reportingModuleParam,
      GlobalModule globalModuleParam,
      UserModule userModuleParam,
      MunicipalModule municipalModuleParam,
      ChatModule chatModuleParam,
      RealmModule realmModuleParam,
      AwarenessModule awarenessModuleParam) {

    initialize(
        firebaseModuleParam,
        locationModuleParam,
        reportingModuleParam,
        globalModuleParam,
        userModuleParam,
        municipalModuleParam,
        chatModuleParam,
        realmModuleParam,
        awarenessModuleParam);
  }

  /**
   * Returns a new, empty Builder; modules set on one builder do not carry over to another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider without constructing any bound object. The order is dependency order:
   * each factory's create receives the current value of the provider fields it names, so a field
   * must be assigned above any line that passes it. For example, moving the FireGeo assignment
   * below the FireBase one would hand the FireBase factory a null provider reference. DoubleCheck
   * wraps each factory, so concurrent first calls to get() still produce a single instance.
   */
  private void initialize(
      final FirebaseModule firebaseModuleParam,
      final LocationModule locationModuleParam,
      final ReportingModule reportingModuleParam,
      final GlobalModule globalModuleParam,
      final UserModule userModuleParam,
      final MunicipalModule municipalModuleParam,
      final ChatModule chatModuleParam,
      final RealmModule realmModuleParam,
      final AwarenessModule awarenessModuleParam) {
    // Wired first because UserDataManager needs it. Unlike the report, chat and geofence data
    // models, it takes nothing from the graph besides its module.
    this.provideUserDataModelProvider =
        DoubleCheck.provider(RealmModule_ProvideUserDataModelFactory.create(realmModuleParam));
    // Receives the UserDataModel provider, not an instance, so at this point neither object exists
    // yet.
    this.provideUserDataManagerProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserDataManagerFactory.create(
                userModuleParam, this.provideUserDataModelProvider));
    // The attendance and session managers take only the UserModule. They are wired here because
    // UserManager needs both.
    this.provideAttendanceManagerProvider =
        DoubleCheck.provider(UserModule_ProvideAttendanceManagerFactory.create(userModuleParam));
    this.provideSessionManagerProvider =
        DoubleCheck.provider(UserModule_ProvideSessionManagerFactory.create(userModuleParam));
    this.provideRealmManagerProvider =
        DoubleCheck.provider(RealmModule_ProvideRealmManagerFactory.create(realmModuleParam));
    // Placed after RealmManager so the factory can receive that provider; DataManager's first
    // get() builds RealmManager if nothing has built it yet.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            GlobalModule_ProvideDataManagerFactory.create(
                globalModuleParam, this.provideRealmManagerProvider));
    this.provideFireAuthProvider =
        DoubleCheck.provider(FirebaseModule_ProvideFireAuthFactory.create(firebaseModuleParam));
    this.provideFireGeoProvider =
        DoubleCheck.provider(FirebaseModule_ProvideFireGeoFactory.create(firebaseModuleParam));
    // FireBase depends on FireGeo. Every FireBase user, from UserManager to ReportCoordinator,
    // therefore pulls in FireGeo on first use.
    this.provideFireBaseProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvideFireBaseFactory.create(
                firebaseModuleParam, this.provideFireGeoProvider));
    // One shared instance: UserManager, ChatManagerV2, ReportManager and ReportCoordinator all
    // read this same connectivity provider.
    this.provideConnectivityManagerProvider =
        DoubleCheck.provider(GlobalModule_ProvideConnectivityManagerFactory.create(globalModuleParam));
    this.provideSmsManagerProvider =
        DoubleCheck.provider(GlobalModule_ProvideSmsManagerFactory.create(globalModuleParam));
    // Takes eight providers, all assigned above. Its first get() constructs any of them not yet
    // built: for example UserDataModel through UserDataManager, RealmManager through DataManager,
    // and FireGeo through FireBase.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserManagerFactory.create(
                userModuleParam,
                this.provideUserDataManagerProvider,
                this.provideAttendanceManagerProvider,
                this.provideSessionManagerProvider,
                this.provideDataManagerProvider,
                this.provideFireAuthProvider,
                this.provideFireBaseProvider,
                this.provideConnectivityManagerProvider,
                this.provideSmsManagerProvider));
    // UserState wraps UserManager. Anything depending on UserState, such as location, chat,
    // reporting or geofence, transitively forces UserManager and its eight inputs.
    this.provideUserStateProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserStateFactory.create(
                userModuleParam, this.provideUserManagerProvider));
    // Depends only on UserState, which must therefore be assigned just above.
    this.provideLocationRequestManagerProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationRequestManagerFactory.create(
                locationModuleParam, this.provideUserStateProvider));
    this.provideGoogleApiManagerProvider =
        DoubleCheck.provider(GlobalModule_ProvideGoogleApiManagerFactory.create(globalModuleParam));
    // Gets UserState both directly and through LocationRequestsManager. Both paths use the
    // memoized provider, so they receive the same UserState instance.
    this.provideLocationManagerProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationManagerFactory.create(
                locationModuleParam,
                this.provideUserStateProvider,
                this.provideLocationRequestManagerProvider,
                this.provideGoogleApiManagerProvider,
                this.provideFireBaseProvider));
    this.providePelraVioApplicationProvider =
        DoubleCheck.provider(GlobalModule_ProvidePelraVioApplicationFactory.create(globalModuleParam));
    // Built from the application provider, so the application instance is fetched when this data
    // model is first requested.
    this.provideReportDataModelProvider =
        DoubleCheck.provider(
            RealmModule_ProvideReportDataModelFactory.create(
                realmModuleParam, this.providePelraVioApplicationProvider));
    this.provideAudioRecorderNewProvider =
        DoubleCheck.provider(GlobalModule_ProvideAudioRecorderNewFactory.create(globalModuleParam));
    this.provideChatDataModelProvider =
        DoubleCheck.provider(
            RealmModule_ProvideChatDataModelFactory.create(
                realmModuleParam, this.providePelraVioApplicationProvider));
    this.provideIntentManagerProvider =
        DoubleCheck.provider(GlobalModule_ProvideIntentManagerFactory.create(globalModuleParam));
    // Depends only on IntentManager. That provider is also handed to ReportCoordinator, so both
    // share one IntentManager.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            ChatModule_ProvideNotificationManagerFactory.create(
                chatModuleParam, this.provideIntentManagerProvider));
    this.provideFireStorageProvider =
        DoubleCheck.provider(FirebaseModule_ProvideFireStorageFactory.create(firebaseModuleParam));
    // Wired before ReportManager and ReportCoordinator because both take ChatManagerV2. Its six
    // inputs include the application-backed chat data model and the shared audio recorder.
    this.provideChatManagerV2Provider =
        DoubleCheck.provider(
            ChatModule_ProvideChatManagerV2Factory.create(
                chatModuleParam,
                this.provideUserStateProvider,
                this.provideChatDataModelProvider,
                this.provideFireStorageProvider,
                this.provideNotificationManagerProvider,
                this.provideConnectivityManagerProvider,
                this.provideAudioRecorderNewProvider));
    // Pulls in eight providers: report data, connectivity, user state, SMS, location, audio, chat
    // and user manager. All of them must already be assigned.
    this.provideReportManagerProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideReportManagerFactory.create(
                reportingModuleParam,
                this.provideReportDataModelProvider,
                this.provideConnectivityManagerProvider,
                this.provideUserStateProvider,
                this.provideSmsManagerProvider,
                this.provideLocationManagerProvider,
                this.provideAudioRecorderNewProvider,
                this.provideChatManagerV2Provider,
                this.provideUserManagerProvider));
    // Sees only the Firebase database and storage objects, not user state.
    this.provideReportMonitorProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideReportMonitorFactory.create(
                reportingModuleParam,
                this.provideFireBaseProvider,
                this.provideFireStorageProvider));
    // The external and historic report managers each take UserState and nothing else from the
    // graph.
    this.provideExternalReportManagerProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideExternalReportManagerFactory.create(
                reportingModuleParam, this.provideUserStateProvider));
    this.provideHistoricReportManagerProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideHistoricReportManagerFactory.create(
                reportingModuleParam, this.provideUserStateProvider));
    this.provideGeoFenceDataModelProvider =
        DoubleCheck.provider(
            RealmModule_ProvideGeoFenceDataModelFactory.create(
                realmModuleParam, this.providePelraVioApplicationProvider));
    // Comes from GlobalModule yet needs the Realm-backed GeoFenceDataModel wired just above, plus
    // UserState.
    this.provideGeofenceManagerProvider =
        DoubleCheck.provider(
            GlobalModule_ProvideGeofenceManagerFactory.create(
                globalModuleParam,
                this.provideUserStateProvider,
                this.provideGeoFenceDataModelProvider));
    // The deepest node in the graph. It depends on eleven providers, including ReportManager,
    // GeofenceManager and ChatManagerV2, so every one of them must be assigned above it. Its first
    // get() can construct most of the graph in a single call.
    this.provideReportCoordinatorProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideReportCoordinatorFactory.create(
                reportingModuleParam,
                this.provideReportManagerProvider,
                this.provideReportMonitorProvider,
                this.provideExternalReportManagerProvider,
                this.provideHistoricReportManagerProvider,
                this.provideUserManagerProvider,
                this.provideLocationManagerProvider,
                this.provideConnectivityManagerProvider,
                this.provideIntentManagerProvider,
                this.provideFireBaseProvider,
                this.provideChatManagerV2Provider,
                this.provideGeofenceManagerProvider));
    // Has no dependency in the graph, and no other provider uses it; only bluetoothManager()
    // exposes it.
    this.provideBluetoothManagerProvider =
        DoubleCheck.provider(GlobalModule_ProvideBluetoothManagerFactory.create(globalModuleParam));
    // One AwarenessAcc provider feeds both ShakeManager and FallManager, so the two receive the
    // same instance.
    this.provideAwarenessProvider =
        DoubleCheck.provider(AwarenessModule_ProvideAwarenessFactory.create(awarenessModuleParam));
    this.provideShakeManagerProvider =
        DoubleCheck.provider(
            GlobalModule_ProvideShakeManagerFactory.create(
                globalModuleParam, this.provideAwarenessProvider));
    this.provideFallManagerProvider =
        DoubleCheck.provider(
            GlobalModule_ProvideFallManagerFactory.create(
                globalModuleParam, this.provideAwarenessProvider));
    // Reuses the memoized ReportManager, so it holds the same instance ReportCoordinator holds.
    this.provideReportingStateProvider =
        DoubleCheck.provider(
            ReportingModule_ProvideReportingStateFactory.create(
                reportingModuleParam, this.provideReportManagerProvider));
    // Last assignment. No provider reads this one; only municipalManager() does.
    this.provideMunicipalReportManagerProvider =
        DoubleCheck.provider(
            MunicipalModule_ProvideMunicipalReportManagerFactory.create(
                municipalModuleParam,
                this.provideLocationManagerProvider,
                this.provideUserManagerProvider,
                this.provideFireStorageProvider));
  }

  /**
   * Sets the application's four injected fields; see injectPelraVioApplication for the order they
   * are fetched in.
   */
  @Override
  public void inject(PelraVioApplication pelraVioApplication) {
    injectPelraVioApplication(pelraVioApplication);
  }

  @Override
  public FireBase firebase() {
    // Each accessor just calls get() on its provider. The first call on a component builds the
    // instance and any missing dependencies, and later calls return that same object.
    return provideFireBaseProvider.get();
  }

  @Override
  public FireStorage firestorage() {
    return provideFireStorageProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public UserManager userManager() {
    return provideUserManagerProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  @Override
  public GeofenceManager geofenceManager() {
    return provideGeofenceManagerProvider.get();
  }

  @Override
  public BluetoothManager bluetoothManager() {
    return provideBluetoothManagerProvider.get();
  }

  @Override
  public ShakeManager shakeManager() {
    return provideShakeManagerProvider.get();
  }

  @Override
  public FallManager fallManager() {
    return provideFallManagerProvider.get();
  }

  @Override
  public ReportCoordinator reportCoordinator() {
    // Often the most expensive first call, since ReportCoordinator's dependency tree reaches most
    // providers.
    return provideReportCoordinatorProvider.get();
  }

  @Override
  public ReportingState reportingState() {
    return provideReportingStateProvider.get();
  }

  @Override
  public UserState userState() {
    return provideUserStateProvider.get();
  }

  @Override
  public IntentManager intentManager() {
    return provideIntentManagerProvider.get();
  }

  @Override
  public MunicipalDataManager municipalManager() {
    // Reads the field named for municipal reports; the object returned is the
    // MunicipalDataManager.
    return provideMunicipalReportManagerProvider.get();
  }

  @Override
  public SmsManager smsManager() {
    return provideSmsManagerProvider.get();
  }

  @Override
  public UserDataModel userDataModel() {
    // The data-model accessors return the same memoized instances the managers were built with.
    // For example, userDataModel() yields the object UserDataManager holds.
    return provideUserDataModelProvider.get();
  }

  @Override
  public ReportDataModel reportDataModel() {
    return provideReportDataModelProvider.get();
  }

  @Override
  public ChatDataModel chatDataModel() {
    return provideChatDataModelProvider.get();
  }

  @Override
  public GeoFenceDataModel geofenceDataModel() {
    return provideGeoFenceDataModelProvider.get();
  }

  @Override
  public RealmManager realmManager() {
    return provideRealmManagerProvider.get();
  }

  @Override
  public AudioRecorderNew audioRecorderNew() {
    return provideAudioRecorderNewProvider.get();
  }

  @Override
  public GoogleApiManager googleApiManager() {
    return provideGoogleApiManagerProvider.get();
  }

  @Override
  public ChatManagerV2 chatManagerv2() {
    return provideChatManagerV2Provider.get();
  }

  @Override
  public AwarenessAcc awarenessAcc() {
    return provideAwarenessProvider.get();
  }

  @Override
  public NotificationManager notificationManager() {
    return provideNotificationManagerProvider.get();
  }

  /**
   * Each inject overload delegates to a private helper. The helper's return value is dropped here
   * because the argument object itself receives the fields.
   */
  @Override
  public void inject(FireMessageService fireMessageService) {
    injectFireMessageService(fireMessageService);
  }

  @Override
  public void inject(GeofenceTransitionsIntentService geofenceTransitionsIntentService) {
    injectGeofenceTransitionsIntentService(geofenceTransitionsIntentService);
  }

  @Override
  public void inject(FirebaseMessageIdService firebaseMessageIdService) {
    injectFirebaseMessageIdService(firebaseMessageIdService);
  }

  @Override
  public void inject(FireChat fireChat) {
    injectFireChat(fireChat);
  }

  @Override
  public void inject(VideoChatViewActivity videoChatViewActivity) {
    injectVideoChatViewActivity(videoChatViewActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  @Override
  public void inject(ReportUserInteractionJobIntentService reportUserInteractionJobIntentService) {
    injectReportUserInteractionJobIntentService(reportUserInteractionJobIntentService);
  }

  @Override
  public void inject(GeofenceShiftArrivalIntentService geofenceShiftArrivalIntentService) {
    injectGeofenceShiftArrivalIntentService(geofenceShiftArrivalIntentService);
  }

  /**
   * Fields are fetched in this order: user manager, data manager, location manager, report
   * coordinator. UserManager comes first and depends on DataManager, so the second get() returns
   * an instance already built rather than creating one.
   */
  private PelraVioApplication injectPelraVioApplication(PelraVioApplication instance) {
    PelraVioApplication_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    PelraVioApplication_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    PelraVioApplication_MembersInjector.injectMLocationManager(
        instance, provideLocationManagerProvider.get());
    PelraVioApplication_MembersInjector.injectMReportCoordinator(
        instance, provideReportCoordinatorProvider.get());
    return instance;
  }

  /**
   * UserState is fetched first, which builds UserManager and FireBase. The later ReportCoordinator
   * and FireBase requests reuse those instances.
   */
  private FireMessageService injectFireMessageService(FireMessageService instance) {
    FireMessageService_MembersInjector.injectMUserState(instance, provideUserStateProvider.get());
    FireMessageService_MembersInjector.injectMReportCoordinator(
        instance, provideReportCoordinatorProvider.get());
    FireMessageService_MembersInjector.injectMFirebase(instance, provideFireBaseProvider.get());
    return instance;
  }

  /**
   * This service receives only UserState, which can still build the whole UserManager chain on
   * first use.
   */
  private GeofenceTransitionsIntentService injectGeofenceTransitionsIntentService(
      GeofenceTransitionsIntentService instance) {
    GeofenceTransitionsIntentService_MembersInjector.injectMUserState(
        instance, provideUserStateProvider.get());
    return instance;
  }

  /**
   * The only field set is the user manager.
   */
  private FirebaseMessageIdService injectFirebaseMessageIdService(
      FirebaseMessageIdService instance) {
    FirebaseMessageIdService_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * FireChat gets the three Firebase-side objects. None of these providers depends on UserManager,
   * so injecting FireChat builds only FireGeo, FireBase, FireAuth and FireStorage.
   */
  private FireChat injectFireChat(FireChat instance) {
    FireChat_MembersInjector.injectMFireBase(instance, provideFireBaseProvider.get());
    FireChat_MembersInjector.injectMFireAuth(instance, provideFireAuthProvider.get());
    FireChat_MembersInjector.injectMFireStorage(instance, provideFireStorageProvider.get());
    return instance;
  }

  /**
   * Injecting this activity also builds ReportCoordinator and therefore most of the graph, if
   * nothing has done so yet.
   */
  private VideoChatViewActivity injectVideoChatViewActivity(VideoChatViewActivity instance) {
    VideoChatViewActivity_MembersInjector.injectMFireBase(instance, provideFireBaseProvider.get());
    VideoChatViewActivity_MembersInjector.injectMReportCoordinator(
        instance, provideReportCoordinatorProvider.get());
    VideoChatViewActivity_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Uses BaseActivity's injector, so the one field set is the user manager declared for
   * BaseActivity.
   */
  private ReportActivity injectReportActivity(ReportActivity instance) {
    BaseActivity_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * RealmManager is already built when it is requested second, because UserManager depends on
   * DataManager, which depends on RealmManager.
   */
  private ReportUserInteractionJobIntentService injectReportUserInteractionJobIntentService(
      ReportUserInteractionJobIntentService instance) {
    ReportUserInteractionJobIntentService_MembersInjector.injectMUserManager(
        instance, provideUserManagerProvider.get());
    ReportUserInteractionJobIntentService_MembersInjector.injectMRealmManager(
        instance, provideRealmManagerProvider.get());
    return instance;
  }

  /**
   * FireBase is fetched before UserState. The UserState request still builds UserManager, which
   * reuses that FireBase instance.
   */
  private GeofenceShiftArrivalIntentService injectGeofenceShiftArrivalIntentService(
      GeofenceShiftArrivalIntentService instance) {
    GeofenceShiftArrivalIntentService_MembersInjector.injectMFirebase(
        instance, provideFireBaseProvider.get());
    GeofenceShiftArrivalIntentService_MembersInjector.injectMUserState(
        instance, provideUserStateProvider.get());
    return instance;
  }

  /**
   * Collects module objects before build. Every setter rejects null, and calling a setter again
   * replaces the module set earlier.
   */
  public static final class Builder {
    private FirebaseModule firebaseModule;

    private LocationModule locationModule;

    private ReportingModule reportingModule;

    private GlobalModule globalModule;

    private UserModule userModule;

    private MunicipalModule municipalModule;

    private ChatModule chatModule;

    private RealmModule realmModule;

    private AwarenessModule awarenessModule;

    private Builder() {}

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails at the setter
      // rather than later. The same holds for every setter below.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder reportingModule(ReportingModule reportingModule) {
      this.reportingModule = Preconditions.checkNotNull(reportingModule);
      return this;
    }

    public Builder globalModule(GlobalModule globalModule) {
      this.globalModule = Preconditions.checkNotNull(globalModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder municipalModule(MunicipalModule municipalModule) {
      this.municipalModule = Preconditions.checkNotNull(municipalModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder awarenessModule(AwarenessModule awarenessModule) {
      this.awarenessModule = Preconditions.checkNotNull(awarenessModule);
      return this;
    }

    /**
     * Fills each unset module with a new default instance. The exception is GlobalModule, which
     * has no default and must have been supplied. Defaults are stored in the builder's fields, so
     * calling build twice on one builder passes the same module objects to both components. Each
     * component still gets its own providers and instances.
     */
    public AppComponent build() {
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (reportingModule == null) {
        this.reportingModule = new ReportingModule();
      }
      // Throws IllegalStateException when globalModule was never set; for example,
      // builder().build() with no setters fails here.
      Preconditions.checkBuilderRequirement(globalModule, GlobalModule.class);
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (municipalModule == null) {
        this.municipalModule = new MunicipalModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (awarenessModule == null) {
        this.awarenessModule = new AwarenessModule();
      }
      // Arguments must follow the constructor's parameter order: firebase, location, reporting,
      // global, user, municipal, chat, realm, awareness.
      return new DaggerAppComponent(
          firebaseModule,
          locationModule,
          reportingModule,
          globalModule,
          userModule,
          municipalModule,
          chatModule,
          realmModule,
          awarenessModule);
    }
  }
}
