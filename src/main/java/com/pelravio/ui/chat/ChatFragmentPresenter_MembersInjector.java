/*
 * Sets the chat manager of a ChatFragmentPresenter. The class cannot be instantiated and offers
 * only this static setter.
 */
package com.pelravio.ui.chat;

import com.pelravio.chat.ChatManagerV2;

public final class ChatFragmentPresenter_MembersInjector {
  private ChatFragmentPresenter_MembersInjector() {
  }

  public static void injectMChatManager(ChatFragmentPresenter instance, ChatManagerV2 mChatManager) {
    instance.mChatManager = mChatManager;
  }
}
