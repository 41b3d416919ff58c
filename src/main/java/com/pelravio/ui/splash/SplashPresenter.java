package com.pelravio.ui.splash;

import android.os.Bundle;

import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the stored user and, for a user, the app's data in the user's language, the push token's
 * registration and the session validation (which brings the server's settings, such as the default
 * view), then sends the splash on: to the app, to the login (no stored user, or a session the server
 * refuses), or to the error dialog when the data can't be loaded.
 */
public class SplashPresenter extends BasePresenter<SplashActivity> {

    private static final int RESTARTABLE_LOAD_DATA = 1;

    @Inject
    UserManager mUserManager;
    @Inject
    DataManager mDataManager;
    @Inject
    RealmManager mRealmManager;

    @Override
    public void injectPresenter(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(RESTARTABLE_LOAD_DATA,
                () -> mUserManager.bootUserData()
                        .flatMap(user -> user == null ? Observable.just(false)
                                : mDataManager.reloadAppDataWithLanguage(user.getLanguageId()).flatMap(loaded -> validateSession()))
                        .observeOn(AndroidSchedulers.mainThread()),
                (activity, userFound) -> {
                    if (userFound) {
                        activity.localUserFound();
                    } else {
                        activity.localUserNotFound();
                    }
                },
                (activity, error) -> {
                    log('e', "Loading the data failed: " + error.getMessage());
                    activity.errorLoadingData();
                });
        if (savedState == null) {
            start(RESTARTABLE_LOAD_DATA);
        }
    }

    /**
     * Emits once the server has answered the session validation, which follows the push token's
     * registration: false when it refuses the session (4502), else true; the buses are subscribed
     * before the request goes out.
     */
    private Observable<Boolean> validateSession() {
        SessionManager session = mUserManager.mUserSessionManager;
        return Observable.merge(session.getEventBus().filter(event -> event.getCode() == 4500).map(event -> true),
                session.getErrorBus().map(error -> error.getCode() != 4502),
                Observable.defer(() -> {
                    mUserManager.validateSessionAndGCMToken();
                    return Observable.<Boolean>empty();
                })).first();
    }
}
