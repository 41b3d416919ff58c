package com.pelravio;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelravio.dagger.components.AppComponent;
import com.pelravio.dagger.components.DaggerAppComponent;
import com.pelravio.dagger.modules.GlobalModule;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.util.VisibilityManager;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Builds the app's object graph at launch and starts the managers that run for the whole process.
 * The app bus carries the app-wide codes: 10001/10002 from the report screen, 10003/10004 chat
 * available or not, 10007 the app came to the foreground, 10008 it went to the background.
 */
public class PelraVioApplication extends Application {

    /** Set once a screen of the app has been shown; before that the app runs in the background only. */
    public static boolean APP_STARTED = false;

    /** Set by the screens that open a report to observe it rather than to take it over. */
    public static boolean observeReport = false;

    private static PelraVioApplication sInstance;
    private static AppComponent sAppComponent;
    private static PublishSubject<Integer> sAppBus;

    @Inject
    UserManager mUserManager;
    @Inject
    DataManager mDataManager;
    @Inject
    LocationManager mLocationManager;
    @Inject
    ReportCoordinator mReportCoordinator;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sAppBus = PublishSubject.create();
        Realm.init(this);
        createNotificationChannels();
        registerActivityLifecycleCallbacks(new VisibilityManager() {
            @Override
            public void onActivityStarted(Activity activity) {
                boolean wasVisible = isVisible();
                super.onActivityStarted(activity);
                APP_STARTED = true;
                if (!wasVisible) {
                    broadcastAppEvent(10007);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                if (!isVisible()) {
                    broadcastAppEvent(10008);
                }
            }
        });

        sAppComponent = DaggerAppComponent.builder().globalModule(new GlobalModule(this)).build();
        sAppComponent.inject(this);

        GeofenceManager geofenceManager = sAppComponent.geofenceManager();
        geofenceManager.init();
        // 1001: a user was loaded, so the user's geofences can be fetched.
        mUserManager.getEventBus().subscribe(event -> {
            if (event.getCode() == 1001) {
                geofenceManager.getRemoteGeofences();
            }
        });
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager system = getSystemService(NotificationManager.class);
            system.createNotificationChannel(new NotificationChannel("notification_channel_default",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            system.createNotificationChannel(new NotificationChannel("notification_channel_foreground_view",
                    "Foreground", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static Observable<Integer> getAppBus() {
        return sAppBus;
    }

    public static void broadcastAppEvent(int event) {
        sAppBus.onNext(event);
    }

    public static void LogCrashlyticsException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
