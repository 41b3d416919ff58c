/*
 * Declares the app's Dagger graph as one singleton scope built from nine modules. The inject
 * methods fill the fields of objects the framework creates, such as the application, services,
 * activities and FireChat; each calls the matching method on itself. The accessors hand out bound
 * instances, so code that reads through them, in place of building its own, works with the graph's
 * objects.
 */
package com.pelravio.dagger.components;

import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.app.awareness.AwarenessAcc;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.FireChat;
import com.pelravio.chat.NotificationManager;
import com.pelravio.dagger.modules.AwarenessModule;
import com.pelravio.dagger.modules.ChatModule;
import com.pelravio.dagger.modules.FirebaseModule;
import com.pelravio.dagger.modules.GlobalModule;
import com.pelravio.dagger.modules.LocationModule;
import com.pelravio.dagger.modules.MunicipalModule;
import com.pelravio.dagger.modules.RealmModule;
import com.pelravio.dagger.modules.ReportingModule;
import com.pelravio.dagger.modules.UserModule;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.firebase.FireStorage;
import com.pelravio.firebase.FirebaseMessageIdService;
import com.pelravio.jobservice.ReportUserInteractionJobIntentService;
import com.pelravio.managers.BluetoothManager;
import com.pelravio.managers.FallManager;
import com.pelravio.managers.GoogleApiManager;
import com.pelravio.managers.ShakeManager;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.muni.MunicipalDataManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportingState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.services.GeofenceShiftArrivalIntentService;
import com.pelravio.services.GeofenceTransitionsIntentService;
import com.pelravio.ui.VideoChatViewActivity;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.SmsManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's singletons. PresenterComponent reads them through the accessors below.
 */
@Singleton
@Component(modules = {FirebaseModule.class, LocationModule.class, ReportingModule.class, GlobalModule.class,
        UserModule.class, MunicipalModule.class, ChatModule.class, RealmModule.class, AwarenessModule.class})
public interface AppComponent {

    // Dagger picks an inject method by the declared parameter type, so fields declared only in a
    // subclass are not filled unless the subclass has its own method.
    void inject(PelraVioApplication pelraVioApplication);

    void inject(FireMessageService fireMessageService);

    void inject(GeofenceTransitionsIntentService geofenceTransitionsIntentService);

    void inject(FirebaseMessageIdService firebaseMessageIdService);

    // FireChat calls this in its constructor after the superclass constructor, so its injected
    // fields are null before that point.
    void inject(FireChat fireChat);

    void inject(VideoChatViewActivity videoChatViewActivity);

    void inject(ReportActivity reportActivity);

    void inject(ReportUserInteractionJobIntentService reportUserInteractionJobIntentService);

    void inject(GeofenceShiftArrivalIntentService geofenceShiftArrivalIntentService);

    // Provision methods: bindings scoped @Singleton return the same instance on each call, and
    // unscoped ones may return a new object each time.
    FireBase firebase();

    FireStorage firestorage();

    DataManager dataManager();

    UserManager userManager();

    LocationManager locationManager();

    ConnectivityManager connectivityManager();

    GeofenceManager geofenceManager();

    BluetoothManager bluetoothManager();

    ShakeManager shakeManager();

    FallManager fallManager();

    ReportCoordinator reportCoordinator();

    /** The ReportManager, as the state others read. */
    ReportingState reportingState();

    UserState userState();

    IntentManager intentManager();

    MunicipalDataManager municipalManager();

    SmsManager smsManager();

    UserDataModel userDataModel();

    ReportDataModel reportDataModel();

    ChatDataModel chatDataModel();

    GeoFenceDataModel geofenceDataModel();

    RealmManager realmManager();

    AudioRecorderNew audioRecorderNew();

    GoogleApiManager googleApiManager();

    // DaggerPresenterComponent calls this exact name to give presenters their chat manager.
    ChatManagerV2 chatManagerv2();

    AwarenessAcc awarenessAcc();

    // This is the app's chat NotificationManager, not android.app.NotificationManager; the import
    // decides which type is meant.
    NotificationManager notificationManager();
}
