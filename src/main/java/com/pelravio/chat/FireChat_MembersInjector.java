/*
 * injectMembers asks each provider for a value at call time and writes the three fields in turn.
 * The static inject methods set a single field and need no injector instance. The fields are
 * assigned directly, so they must stay visible within this package.
 */
package com.pelravio.chat;

import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills FireChat fields from the given providers.
 */
public final class FireChat_MembersInjector implements MembersInjector<FireChat> {
  /**
   * Providers rather than values are kept, so each injectMembers call asks again. Whether FireChat
   * instances share these objects depends on the providers' scope.
   */
  private final Provider<FireBase> mFireBaseProvider;

  private final Provider<FireAuth> mFireAuthProvider;

  private final Provider<FireStorage> mFireStorageProvider;

  public FireChat_MembersInjector(Provider<FireBase> mFireBaseProvider, Provider<FireAuth> mFireAuthProvider, Provider<FireStorage> mFireStorageProvider) {
    this.mFireBaseProvider = mFireBaseProvider;
    this.mFireAuthProvider = mFireAuthProvider;
    this.mFireStorageProvider = mFireStorageProvider;
  }

  public static MembersInjector<FireChat> create(Provider<FireBase> mFireBaseProvider, Provider<FireAuth> mFireAuthProvider, Provider<FireStorage> mFireStorageProvider) {
    return new FireChat_MembersInjector(mFireBaseProvider, mFireAuthProvider, mFireStorageProvider);
  }

  @Override
  public void injectMembers(FireChat instance) {
    // The order of these three writes does not matter, since each sets a separate field.
    injectMFireBase(instance, mFireBaseProvider.get());
    injectMFireAuth(instance, mFireAuthProvider.get());
    injectMFireStorage(instance, mFireStorageProvider.get());
  }

  public static void injectMFireBase(FireChat instance, FireBase mFireBase) {
    instance.mFireBase = mFireBase;
  }

  public static void injectMFireAuth(FireChat instance, FireAuth mFireAuth) {
    instance.mFireAuth = mFireAuth;
  }

  public static void injectMFireStorage(FireChat instance, FireStorage mFireStorage) {
    instance.mFireStorage = mFireStorage;
  }
}
