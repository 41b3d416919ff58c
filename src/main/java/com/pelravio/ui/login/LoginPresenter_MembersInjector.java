/*
 * Performs Dagger member injection for LoginPresenter. It holds one Provider per injected field
 * and, in injectMembers, takes a value from each and assigns it. The three fields declared on the
 * base presenter are set through BasePresenter_MembersInjector. The two LoginPresenter fields are
 * set by the static helpers here, which write the package-private @Inject fields directly. The
 * provider order is the same in create, the constructor and the field list, and the arguments are
 * passed positionally.
 */
package com.pelravio.ui.login;

import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<ConnectivityManager> mConnectivityManagerProvider;

    private final Provider<IntentManager> mIntentManagerProvider;

    private final Provider<RealmManager> realmsProvider;

    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public LoginPresenter_MembersInjector(
            Provider<ConnectivityManager> mConnectivityManagerProvider,
            Provider<IntentManager> mIntentManagerProvider,
            Provider<RealmManager> realmsProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mConnectivityManagerProvider = mConnectivityManagerProvider;
        this.mIntentManagerProvider = mIntentManagerProvider;
        this.realmsProvider = realmsProvider;
        this.mUserManagerProvider = mUserManagerProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * Static factory that returns a new injector over the given providers, in the same argument
     * order as the constructor.
     */
    public static MembersInjector<LoginPresenter> create(
            Provider<ConnectivityManager> mConnectivityManagerProvider,
            Provider<IntentManager> mIntentManagerProvider,
            Provider<RealmManager> realmsProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new LoginPresenter_MembersInjector(mConnectivityManagerProvider,
                mIntentManagerProvider,
                realmsProvider,
                mUserManagerProvider,
                mDataManagerProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // Base-class fields are assigned first, then this class's own two fields. Every call to
        // get() asks its provider again, so whether values are shared depends on the component's
        // bindings.
        BasePresenter_MembersInjector.injectMConnectivityManager(instance,
                mConnectivityManagerProvider.get());
        BasePresenter_MembersInjector.injectMIntentManager(instance, mIntentManagerProvider.get());
        BasePresenter_MembersInjector.injectRealms(instance, realmsProvider.get());
        injectMUserManager(instance, mUserManagerProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    /**
     * Static, so the presenter's fields can be set without an injector instance. It must live in
     * the same package because mUserManager and mDataManager are package-private.
     */
    public static void injectMUserManager(LoginPresenter instance, UserManager mUserManager) {
        instance.mUserManager = mUserManager;
    }

    public static void injectMDataManager(LoginPresenter instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
