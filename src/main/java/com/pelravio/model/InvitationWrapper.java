/*
 * getInvitations hands back the held list itself, or null when none was set.
 */
package com.pelravio.model;

import java.util.List;

/**
 * The server's answer to /app/ws/user/contracts/invitations.
 */
public class InvitationWrapper {

    private List<Invitation> Invitations;

    public List<Invitation> getInvitations() {
        return Invitations;
    }
}
