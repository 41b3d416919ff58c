/*
 * Assigns the service's one injected field, the user state, taking a value from the provider on
 * every injectMembers call. The static method lets a component set that field directly.
 */
package com.pelravio.services;

import com.pelravio.managers.data.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills GeofenceTransitionsIntentService fields from the given providers.
 */
public final class GeofenceTransitionsIntentService_MembersInjector implements MembersInjector<GeofenceTransitionsIntentService> {
  private final Provider<UserState> mUserStateProvider;

  public GeofenceTransitionsIntentService_MembersInjector(Provider<UserState> mUserStateProvider) {
    this.mUserStateProvider = mUserStateProvider;
  }

  public static MembersInjector<GeofenceTransitionsIntentService> create(Provider<UserState> mUserStateProvider) {
    return new GeofenceTransitionsIntentService_MembersInjector(mUserStateProvider);
  }

  @Override
  public void injectMembers(GeofenceTransitionsIntentService instance) {
    // The service later checks this user state in onHandleIntent, to ignore transitions when no
    // local user is loaded.
    injectMUserState(instance, mUserStateProvider.get());
  }

  public static void injectMUserState(GeofenceTransitionsIntentService instance, UserState mUserState) {
    instance.mUserState = mUserState;
  }
}
