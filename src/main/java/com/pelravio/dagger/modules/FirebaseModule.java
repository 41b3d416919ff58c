/*
 * Supplies the Firebase wrappers as singletons. FireBase is the only one with a dependency: it is
 * built around the FireGeo from provideFireGeo, so under the @Singleton scope both point at one
 * shared FireGeo.
 */
package com.pelravio.dagger.modules;

import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.firebase.FireStorage;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class FirebaseModule {

    @Provides @Singleton
    FireAuth provideFireAuth() {
        return new FireAuth();
    }

    @Provides @Singleton
    FireGeo provideFireGeo() {
        return new FireGeo();
    }

    @Provides @Singleton
    FireBase provideFireBase(FireGeo fireGeo) {
        return new FireBase(fireGeo);
    }

    @Provides @Singleton
    FireStorage provideFireStorage() {
        return new FireStorage();
    }
}
