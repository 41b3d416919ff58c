package com.pelravio.model;

import java.io.Serializable;

/**
 * A team that can be dispatched to a report: its ID, its place and its organization.
 */
public class ResponseTeams implements Serializable {

    private int ResponseTeamID;
    private Place Place;
    private OrganizationDispatch Organization;

    public ResponseTeams() {
    }

    public ResponseTeams(int responseTeamID, Place place, OrganizationDispatch organization) {
        ResponseTeamID = responseTeamID;
        Place = place;
        Organization = organization;
    }

    public Place getPlace() {
        return Place;
    }
}
