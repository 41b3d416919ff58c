/*
 * Holds one chat member's uuid, name, phone, ccId, role and joined flag, all final and stored by
 * the constructor as given.
 */
package com.pelravio.model.chatv2;

/**
 * A chat room member as the chat screen shows it.
 */
public class DisplayChatUser {

    private final String uuid;
    private final String name;
    private final String phone;
    private final String ccId;
    private final String role;
    private final boolean joined;

    public DisplayChatUser(String uuid, String name, String phone, String ccId, String role, boolean joined) {
        this.uuid = uuid;
        this.name = name;
        this.phone = phone;
        this.ccId = ccId;
        this.role = role;
        this.joined = joined;
    }
}
