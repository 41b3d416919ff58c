/*
 * Builds a ChatManagerV2 by pulling six dependencies from their providers and handing them, with
 * the ChatModule instance, to that module's provideChatManagerV2 method. Instances come either
 * through create() or through the constructor. get() is the only path that consults the providers.
 * The static provideChatManagerV2 does the module call and the null check, so callers that already
 * hold the objects can skip the providers. Nothing is cached here, so each get() call goes back to
 * the module.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.chat.NotificationManager;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.realm.model.ChatDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatManagerV2Factory implements Factory<ChatManagerV2> {
  private final ChatModule module;

  /**
   * Supplies a UserState, which the module receives as its first argument.
   */
  private final Provider<UserState> userManagerProvider;

  private final Provider<ChatDataModel> chatDataModelProvider;

  private final Provider<FireStorage> fireStorageProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<AudioRecorderNew> audioRecorderProvider;

  public ChatModule_ProvideChatManagerV2Factory(ChatModule module,
      Provider<UserState> userManagerProvider, Provider<ChatDataModel> chatDataModelProvider,
      Provider<FireStorage> fireStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AudioRecorderNew> audioRecorderProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.chatDataModelProvider = chatDataModelProvider;
    this.fireStorageProvider = fireStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.audioRecorderProvider = audioRecorderProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order written. If
   * connectivityManagerProvider.get() throws, for example, audioRecorderProvider is never
   * consulted and no ChatManagerV2 is built.
   */
  @Override
  public ChatManagerV2 get() {
    return provideChatManagerV2(module, userManagerProvider.get(), chatDataModelProvider.get(),
        fireStorageProvider.get(), notificationManagerProvider.get(),
        connectivityManagerProvider.get(), audioRecorderProvider.get());
  }

  public static ChatModule_ProvideChatManagerV2Factory create(ChatModule module,
      Provider<UserState> userManagerProvider, Provider<ChatDataModel> chatDataModelProvider,
      Provider<FireStorage> fireStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AudioRecorderNew> audioRecorderProvider) {
    return new ChatModule_ProvideChatManagerV2Factory(module, userManagerProvider,
        chatDataModelProvider, fireStorageProvider, notificationManagerProvider,
        connectivityManagerProvider, audioRecorderProvider);
  }

  public static ChatManagerV2 provideChatManagerV2(ChatModule instance, UserState userState,
      ChatDataModel chatDataModel, FireStorage fireStorage,
      NotificationManager notificationManager, ConnectivityManager connectivityManager,
      AudioRecorderNew audioRecorder) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideChatManagerV2(userState, chatDataModel, fireStorage, notificationManager, connectivityManager, audioRecorder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
