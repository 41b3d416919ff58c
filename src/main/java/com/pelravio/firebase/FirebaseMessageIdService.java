package com.pelravio.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.UserManager;

import javax.inject.Inject;

/**
 * Sends a new push token to the server (with a session check) whenever the token changes.
 */
public class FirebaseMessageIdService extends FirebaseInstanceIdService {

    @Inject
    UserManager mUserManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PelraVioApplication.getAppComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        mUserManager.validateSessionAndGCMToken();
    }
}
