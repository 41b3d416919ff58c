/*
 * Supplies a UserManager assembled from eight collaborators: the user data, attendance, session
 * and data managers, FireAuth, FireBase, and the connectivity and SMS managers. get() resolves
 * each provider and forwards the values, plus the UserModule instance, to the static
 * provideUserManager. That method calls the module's method and refuses a null result. The factory
 * stores only the providers and the module, so every get() call repeats both the resolution and
 * the module call.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.util.SmsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final UserModule module;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<AttendanceManager> attendanceManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The FireAuth and FireBase providers are separate; the module receives the auth object before
   * the FireBase one.
   */
  private final Provider<FireAuth> fireAuthProvider;

  private final Provider<FireBase> firebaseProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  /**
   * The argument order matches provideUserManager's parameter list. Every provider type is
   * distinct, so a reordered call will not compile.
   */
  public UserModule_ProvideUserManagerFactory(UserModule module,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AttendanceManager> attendanceManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<FireAuth> fireAuthProvider, Provider<FireBase> firebaseProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SmsManager> smsManagerProvider) {
    this.module = module;
    this.userDataManagerProvider = userDataManagerProvider;
    this.attendanceManagerProvider = attendanceManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.fireAuthProvider = fireAuthProvider;
    this.firebaseProvider = firebaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
  }

  /**
   * Providers are asked in order, from the user data manager to the SMS manager. If
   * sessionManagerProvider throws, for example, the data, auth, FireBase, connectivity and SMS
   * providers are not consulted and no UserManager is built.
   */
  @Override
  public UserManager get() {
    return provideUserManager(module, userDataManagerProvider.get(), attendanceManagerProvider.get(),
        sessionManagerProvider.get(), dataManagerProvider.get(), fireAuthProvider.get(), firebaseProvider.get(), connectivityManagerProvider.get(), smsManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is checked or resolved at this point.
   */
  public static UserModule_ProvideUserManagerFactory create(UserModule module,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AttendanceManager> attendanceManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<FireAuth> fireAuthProvider, Provider<FireBase> firebaseProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SmsManager> smsManagerProvider) {
    return new UserModule_ProvideUserManagerFactory(module, userDataManagerProvider,
        attendanceManagerProvider, sessionManagerProvider, dataManagerProvider, fireAuthProvider,
        firebaseProvider, connectivityManagerProvider, smsManagerProvider);
  }

  /**
   * Lets a caller build the UserManager directly from objects that are already resolved, with the
   * same null check as get().
   */
  public static UserManager provideUserManager(UserModule instance,
      UserDataManager userDataManager, AttendanceManager attendanceManager,
      SessionManager sessionManager, DataManager dataManager, FireAuth fireAuth,
      FireBase firebase, ConnectivityManager connectivityManager, SmsManager smsManager) {
    // The module's result passes through checkNotNull, which throws a NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(instance
        .provideUserManager(userDataManager, attendanceManager, sessionManager, dataManager, fireAuth, firebase, connectivityManager, smsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
