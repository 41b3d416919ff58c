package com.pelravio.model.chatv2;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat room as the chat screen shows it: its members and its messages in sent order. A room
 * built from a member change holds no messages.
 */
public class DisplayChatRoom {

    private final List<DisplayChatUser> users;
    private final List<DisplayChatMessage> messages;

    public DisplayChatRoom(List<DisplayChatUser> users, List<DisplayChatMessage> messages) {
        this.users = users;
        this.messages = messages;
    }

    public DisplayChatRoom(List<DisplayChatUser> users) {
        this(users, new ArrayList<>());
    }

    public List<DisplayChatMessage> getMessages() {
        return messages;
    }
}
