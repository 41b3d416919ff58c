package com.pelravio.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room of one report (chatID is the report ID): its members, its messages, the messages
 * still waiting to be sent, and how far it has been synced.
 */
public class ModelChatRoom {

    private String chatID;
    private int syncedMessageIndex;
    private List<ModelChatMessage> messages = new ArrayList<>();
    private List<ModelChatUser> users = new ArrayList<>();
    private List<ModelChatMessage> pending = new ArrayList<>();
    private boolean joined;
    private boolean active;
    private long lastTimeActive;

    public String getChatID() {
        return chatID;
    }

    public int getSyncedMessageIndex() {
        return syncedMessageIndex;
    }

    public List<ModelChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ModelChatMessage> messages) {
        this.messages = messages;
    }

    public List<ModelChatUser> getUsers() {
        return users;
    }

    public void setUsers(List<ModelChatUser> users) {
        this.users = users;
    }

    public List<ModelChatMessage> getPending() {
        return pending;
    }

    /**
     * Adds the messages that the room does not hold yet: a message with a global ID is held once
     * its ID is, any other once the same object is.
     */
    public void appendMessages(List<ModelChatMessage> newMessages) {
        if (newMessages == null) {
            return;
        }
        for (ModelChatMessage message : newMessages) {
            if (!contains(message)) {
                messages.add(message);
            }
        }
    }

    private boolean contains(ModelChatMessage message) {
        for (ModelChatMessage held : messages) {
            if (held == message || (message.getGlobalUUID() != null && message.getGlobalUUID().equals(held.getGlobalUUID()))) {
                return true;
            }
        }
        return false;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void updateLastTimeActive() {
        lastTimeActive = System.currentTimeMillis();
    }
}
