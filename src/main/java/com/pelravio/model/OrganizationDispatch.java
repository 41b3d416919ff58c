package com.pelravio.model;

import java.io.Serializable;

/**
 * The organization a response team belongs to.
 */
public class OrganizationDispatch implements Serializable {

    private int OrganizationID;
    private String Name;

    public OrganizationDispatch(int organizationID, String name) {
        OrganizationID = organizationID;
        Name = name;
    }
}
