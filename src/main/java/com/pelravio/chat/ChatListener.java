/*
 * Declares the events a chat transport reports: connection and credential state, channel connects
 * and user-list changes, message send and receive outcomes, and members joining or leaving a
 * channel by id. Every method is abstract, so a subclass must handle each event.
 */
package com.pelravio.chat;

/**
 * Package-private, so only classes in com.pelravio.chat can extend it and receive these callbacks.
 */
abstract class ChatListener {
    abstract void onChatClientConnected();

    abstract void onCredentialsExpiring();

    abstract void onCredentialsExpired();

    abstract void onChannelConnected(ModelChatRoom channel, boolean chatHistoryLoaded);

    abstract void onUserListChanged(ModelChatRoom channel);

    abstract void onMessageSent(ModelChatMessage chatMessage);

    abstract void onMessageReceived(ModelChatMessage message);

    abstract void onMessageReceiveFail(Exception e);

    abstract void onUserJoined(ModelChatUser sidedChatMember, String channelId);

    abstract void onUserLeft(ModelChatUser sidedChatMember, String channelId);

    abstract void onConnectionError();

    abstract void onDisconnected(String channelId);

    abstract void onMessageSendingFailed(ModelChatMessage messageTwilIO);

    abstract void onChannelUnavailable(String roomId);
}
