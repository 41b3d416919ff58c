package com.pelravio.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A contract (organization service area) the user is registered to or invited to, with its areas.
 */
public class Contract {

    private String ContractID;
    private String ContractName;
    private Integer ContractInvitationID;
    @SerializedName("Areas")
    public List<PolygonWrapper> areas;

    public String getContractID() {
        return ContractID;
    }

    public String getContractName() {
        return ContractName;
    }

    public Integer getContractInvitationId() {
        return ContractInvitationID;
    }

    public void setContractInvitationId(Integer contractInvitationId) {
        ContractInvitationID = contractInvitationId;
    }

    public List<PolygonWrapper> getAreas() {
        return areas;
    }
}
