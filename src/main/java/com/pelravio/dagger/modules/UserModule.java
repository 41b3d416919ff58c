/*
 * Declares how the user-side managers are built for injection. UserDataManager wraps the
 * UserDataModel, while AttendanceManager and SessionManager need no inputs. UserManager combines
 * those three with data, auth, Firebase, connectivity and SMS services. All five bindings are
 * @Singleton, and UserState resolves to the single UserManager.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.util.SmsManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    @Provides @Singleton
    UserDataManager provideUserDataManager(UserDataModel userDataModel) {
        return new UserDataManager(userDataModel);
    }

    @Provides @Singleton
    AttendanceManager provideAttendanceManager() {
        return new AttendanceManager();
    }

    @Provides @Singleton
    SessionManager provideSessionManager() {
        return new SessionManager();
    }

    /**
     * Needs UserDataManager, AttendanceManager and SessionManager from this module, so those are
     * built first when UserManager is first requested.
     */
    @Provides @Singleton
    UserManager provideUserManager(UserDataManager userDataManager, AttendanceManager attendanceManager,
                                   SessionManager sessionManager, DataManager dataManager, FireAuth fireAuth,
                                   FireBase firebase, ConnectivityManager connectivityManager, SmsManager smsManager) {
        return new UserManager(userDataManager, attendanceManager, sessionManager, dataManager, fireAuth, firebase,
                connectivityManager, smsManager);
    }

    /** The state that others read is the UserManager itself. */
    @Provides @Singleton
    UserState provideUserState(UserManager userManager) {
        // UserManager must implement UserState for this return to compile, and no separate state
        // object is ever created.
        return userManager;
    }
}
