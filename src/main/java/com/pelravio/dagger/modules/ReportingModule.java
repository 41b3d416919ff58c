/*
 * Declares how the reporting objects are built for injection. ReportManager, ReportMonitor,
 * ExternalReportManager and HistoricReportsManager are each built from injected collaborators.
 * ReportCoordinator is then built from all four, plus user, location, connectivity, intent,
 * Firebase, chat and geofence services. Every method is @Singleton, so within one component each
 * type is created once and shared, and ReportingState resolves to that same ReportManager.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.geo.GeofenceManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ExternalReportManager;
import com.pelravio.managers.report.HistoricReportsManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.managers.report.ReportMonitor;
import com.pelravio.managers.report.ReportingState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.model.ReportDataModel;
import com.pelravio.util.SmsManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportingModule {

    /**
     * UserManager and UserState both arrive here. When UserModule supplies UserState, both
     * parameters are the same UserManager object seen through two types.
     */
    @Provides @Singleton
    ReportManager provideReportManager(ReportDataModel reportDataModel, ConnectivityManager connectivityManager,
                                       UserState userState, SmsManager smsManager, LocationManager locationManager,
                                       AudioRecorderNew audioRecorder, ChatManagerV2 chatManagerV2,
                                       UserManager userManager) {
        return new ReportManager(reportDataModel, connectivityManager, userState, smsManager, locationManager,
                audioRecorder, chatManagerV2, userManager);
    }

    @Provides @Singleton
    ReportMonitor provideReportMonitor(FireBase fireBase, FireStorage fireStorage) {
        return new ReportMonitor(fireBase, fireStorage);
    }

    @Provides @Singleton
    ExternalReportManager provideExternalReportManager(UserState userState) {
        return new ExternalReportManager(userState);
    }

    @Provides @Singleton
    HistoricReportsManager provideHistoricReportManager(UserState userState) {
        return new HistoricReportsManager(userState);
    }

    /**
     * Depends on the four report singletons above, so the component must be able to build each of
     * them before a coordinator can exist.
     */
    @Provides @Singleton
    ReportCoordinator provideReportCoordinator(ReportManager reportManager, ReportMonitor reportMonitor,
                                               ExternalReportManager externalReportManager,
                                               HistoricReportsManager historicReportsManager, UserManager userManager,
                                               LocationManager locationManager, ConnectivityManager connectivityManager,
                                               IntentManager intentManager, FireBase fireBase, ChatManagerV2 chatManager,
                                               GeofenceManager geofenceManager) {
        return new ReportCoordinator(reportManager, reportMonitor, externalReportManager, historicReportsManager,
                userManager, locationManager, connectivityManager, intentManager, fireBase, chatManager,
                geofenceManager);
    }

    /** The reporting state that others read is the ReportManager itself. */
    @Provides @Singleton
    ReportingState provideReportingState(ReportManager reportManager) {
        // Returning the argument rather than a new object means reads through ReportingState and
        // ReportManager reach one instance. This return compiles only because ReportManager is a
        // ReportingState.
        return reportManager;
    }
}
