/*
 * Builds the chat singletons in two steps: first a NotificationManager from the IntentManager,
 * then a ChatManagerV2. The ChatManagerV2 takes that same NotificationManager along with the user
 * state, chat data model, storage, connectivity manager and audio recorder. Both bindings are
 * @Singleton, so within one component the chat manager holds the same NotificationManager as every
 * other injection of that type.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.NotificationManager;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.model.ChatDataModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {

    @Provides @Singleton
    NotificationManager provideNotificationManager(IntentManager intentManager) {
        return new NotificationManager(intentManager);
    }

    @Provides @Singleton
    ChatManagerV2 provideChatManagerV2(UserState userState, ChatDataModel chatDataModel, FireStorage fireStorage,
                                       NotificationManager notificationManager, ConnectivityManager connectivityManager,
                                       AudioRecorderNew audioRecorder) {
        return new ChatManagerV2(userState, chatDataModel, fireStorage, notificationManager, connectivityManager,
                audioRecorder);
    }
}
