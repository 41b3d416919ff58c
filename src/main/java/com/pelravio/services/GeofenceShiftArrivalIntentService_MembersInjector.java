/*
 * Assigns the service's two injected fields, Firebase and user state, taking one value from each
 * provider on every injectMembers call. The static inject methods let a component set a single
 * field directly. They can assign the fields because the fields are package-private and this class
 * shares the service's package.
 */
package com.pelravio.services;

import com.pelravio.firebase.FireBase;
import com.pelravio.managers.data.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills GeofenceShiftArrivalIntentService fields from the given providers.
 */
public final class GeofenceShiftArrivalIntentService_MembersInjector implements MembersInjector<GeofenceShiftArrivalIntentService> {
  private final Provider<FireBase> mFirebaseProvider;

  private final Provider<UserState> mUserStateProvider;

  public GeofenceShiftArrivalIntentService_MembersInjector(Provider<FireBase> mFirebaseProvider, Provider<UserState> mUserStateProvider) {
    this.mFirebaseProvider = mFirebaseProvider;
    this.mUserStateProvider = mUserStateProvider;
  }

  public static MembersInjector<GeofenceShiftArrivalIntentService> create(Provider<FireBase> mFirebaseProvider, Provider<UserState> mUserStateProvider) {
    return new GeofenceShiftArrivalIntentService_MembersInjector(mFirebaseProvider, mUserStateProvider);
  }

  @Override
  public void injectMembers(GeofenceShiftArrivalIntentService instance) {
    // The Firebase field is set first, then the user state. The service reads both only in
    // onHandleIntent, after its onCreate has asked the app component to inject it.
    injectMFirebase(instance, mFirebaseProvider.get());
    injectMUserState(instance, mUserStateProvider.get());
  }

  public static void injectMFirebase(GeofenceShiftArrivalIntentService instance, FireBase mFirebase) {
    instance.mFirebase = mFirebase;
  }

  public static void injectMUserState(GeofenceShiftArrivalIntentService instance, UserState mUserState) {
    instance.mUserState = mUserState;
  }
}
