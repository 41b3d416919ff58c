/*
 * Provides one app-wide AwarenessAcc, which GlobalModule's ShakeManager and FallManager providers
 * both take.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.awareness.AwarenessAcc;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AwarenessModule {

    @Provides @Singleton
    AwarenessAcc provideAwareness() {
        return new AwarenessAcc();
    }
}
