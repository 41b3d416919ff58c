/*
 * Mutable holder the overview sheet reads, filled field by field through setters. Each field
 * starts at its Java default until a setter runs: null for the contract, invitation ID, code and
 * confirmed flag, and false for the rest.
 */
package com.pelravio.model.display;

import com.pelravio.model.Contract;

/**
 * What the contract overview sheet shows: the contract, whether the user is registered to it, and
 * for an invitation its code and confirmation state. A null callCenterConfirmed means the call
 * centre need not confirm.
 */
public class ContractOverViewDisplay {

    private Contract contract;
    private boolean registered;
    /**
     * Boxed, so it can be null where a primitive would read 0.
     */
    private Integer contractInvitationID;
    private boolean reporterConfirmed;
    private boolean publicContract;
    private String code;
    /**
     * Kept apart from the nullable callCenterConfirmed below; as a primitive it starts false, and
     * only a setter is declared for it.
     */
    private boolean callCenterConfirm;
    private Boolean callCenterConfirmed;

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public Integer getContractInvitationID() {
        return contractInvitationID;
    }

    public void setContractInvitationID(Integer contractInvitationID) {
        this.contractInvitationID = contractInvitationID;
    }

    public boolean isReporterConfirmed() {
        return reporterConfirmed;
    }

    public void setReporterConfirmed(boolean reporterConfirmed) {
        this.reporterConfirmed = reporterConfirmed;
    }

    public boolean isPublicContract() {
        return publicContract;
    }

    public void setPublicContract(boolean publicContract) {
        this.publicContract = publicContract;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCallCenterConfirm(boolean callCenterConfirm) {
        this.callCenterConfirm = callCenterConfirm;
    }

    /**
     * Returns the box itself, so callers must check for null, which means no confirmation is
     * needed, before treating it as true or false.
     */
    public Boolean getCallCenterConfirmed() {
        return callCenterConfirmed;
    }

    public void setCallCenterConfirmed(Boolean callCenterConfirmed) {
        this.callCenterConfirmed = callCenterConfirmed;
    }
}
