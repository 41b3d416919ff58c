/*
 * A plain bean whose field names match the keys FireChat writes when adding the own user: uuid,
 * name, phone, role, ccID and joined. Members read back from the database are mapped by these
 * names.
 */
package com.pelravio.chat;

/**
 * A member of a report's chat room: the reporter ID (uuid), name, phone, role and call centre.
 */
public class ModelChatUser {

    private String uuid;
    private String name;
    private String phone;
    private String role;
    private String ccID;
    /**
     * Has a getter but no setter; FireChat writes it as true for the own member entry.
     */
    private boolean joined;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCcID() {
        return ccID;
    }

    public void setCcID(String ccID) {
        this.ccID = ccID;
    }

    public boolean isJoined() {
        return joined;
    }
}
