package com.pelravio.model;

/**
 * An invitation to a contract: the contract, the code the user must enter (if any), and who has
 * confirmed it so far.
 */
public class Invitation {

    private Integer ContractInvitationID;
    private Contract Contract;
    private String Code;
    private boolean ReporterConfirmed;
    private boolean PublicContract;
    private boolean CallCenterConfirm;
    private boolean CallCenterConfirmed;

    public Integer getContractInvitationID() {
        return ContractInvitationID;
    }

    public Contract getContract() {
        return Contract;
    }

    public void setContract(Contract contract) {
        Contract = contract;
    }

    public String getCode() {
        return Code;
    }

    public boolean isReporterConfirmed() {
        return ReporterConfirmed;
    }

    public boolean isPublicContract() {
        return PublicContract;
    }

    /**
     * Whether the call centre must confirm the registration.
     */
    public boolean isCallCenterConfirm() {
        return CallCenterConfirm;
    }

    public boolean isCallCenterConfirmed() {
        return CallCenterConfirmed;
    }
}
