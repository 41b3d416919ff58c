package com.pelravio.model.chatv2;

import com.pelravio.chat.ModelChatMessage;
import com.pelravio.chat.ModelChatUser;

/**
 * A chat message as the chat screen shows it: the converted content (text, media path, or map
 * link and coordinates of a location), its sender, and whether the user sent it.
 */
public class DisplayChatMessage {

    private final ModelChatMessage message;
    private final ModelChatUser user;
    private final boolean isMine;
    private boolean shouldPlayAutomatically;

    public DisplayChatMessage(ModelChatMessage message, ModelChatUser user, boolean isMine) {
        this.message = message;
        this.user = user;
        this.isMine = isMine;
    }

    public String getContent() {
        return message.getConvertedMessage();
    }

    /**
     * One of BaseChat's message types: 1 text, 2 audio, 3 image, 4 location, 5 contact.
     */
    public int getType() {
        return message.getType();
    }

    public void setShouldPlayAutomatically(boolean shouldPlayAutomatically) {
        this.shouldPlayAutomatically = shouldPlayAutomatically;
    }
}
