package com.pelravio.managers.muni;

import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.Contract;
import com.pelravio.model.Invitation;
import com.pelravio.model.InvitationWrapper;
import com.pelravio.rest.RestClient;

import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The user's municipal contracts: the contracts the user is signed in to, the invitations to
 * others, signing in (through an invitation, or to a public contract without one) and signing out.
 * Each request carries the user's reporter ID and login token.
 */
public class MunicipalDataManager {

    private final LocationManager mLocationManager;
    private final UserManager mUserManager;
    private final FireStorage mFireStorage;

    public MunicipalDataManager(LocationManager locationManager, UserManager userManager, FireStorage fireStorage) {
        mLocationManager = locationManager;
        mUserManager = userManager;
        mFireStorage = fireStorage;
    }

    public Observable<List<Contract>> getRegisteredContracts() {
        return RestClient.getAPI().getRegisteredContracts(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken());
    }

    public Observable<List<Invitation>> getInvitations() {
        return RestClient.getAPI().getInvitations(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken())
                .map(InvitationWrapper::getInvitations);
    }

    /**
     * Signs in to the contract through its invitation (getContractInvitationId), or, with none, to
     * it as a public contract.
     */
    public Observable<ResponseBody> confirmContract(Contract contract) {
        if (contract.getContractInvitationId() == null) {
            return RestClient.getAPI().addContract(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(), contract.getContractID());
        }
        return RestClient.getAPI().confirmContract(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(),
                contract.getContractID(), contract.getContractInvitationId());
    }

    public Observable<ResponseBody> removeContract(Contract contract) {
        return RestClient.getAPI().removeContract(mUserManager.getUserReporterID(), mUserManager.getUserLoginToken(), contract.getContractID());
    }
}
