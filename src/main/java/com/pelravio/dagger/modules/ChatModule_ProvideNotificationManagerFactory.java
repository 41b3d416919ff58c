/*
 * Factory that builds a NotificationManager through ChatModule, taking its IntentManager from a
 * Provider each time get() runs.
 */
package com.pelravio.dagger.modules;

import com.pelravio.chat.NotificationManager;
import com.pelravio.managers.state.IntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ChatModule module;

  /**
   * Held as a Provider, not as an IntentManager, so the IntentManager is resolved only when get()
   * is called, not when the factory is built.
   */
  private final Provider<IntentManager> intentManagerProvider;

  public ChatModule_ProvideNotificationManagerFactory(ChatModule module, Provider<IntentManager> intentManagerProvider) {
    this.module = module;
    this.intentManagerProvider = intentManagerProvider;
  }

  @Override
  public NotificationManager get() {
    // No caching here: each call asks the provider for an IntentManager and runs the module method
    // again, which makes a new NotificationManager.
    return provideNotificationManager(module, intentManagerProvider.get());
  }

  public static ChatModule_ProvideNotificationManagerFactory create(ChatModule module, Provider<IntentManager> intentManagerProvider) {
    return new ChatModule_ProvideNotificationManagerFactory(module, intentManagerProvider);
  }

  public static NotificationManager provideNotificationManager(ChatModule instance, IntentManager intentManager) {
    return Preconditions.checkNotNull(instance.provideNotificationManager(intentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
