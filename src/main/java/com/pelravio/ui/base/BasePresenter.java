package com.pelravio.ui.base;

import android.os.Bundle;

import com.pelravio.PelraVioApplication;
import com.pelravio.dagger.components.DaggerPresenterComponent;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

import nucleus.presenter.RxPresenter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter filled from the app's singletons when it is created. Subscriptions added with
 * addSubscription belong to the attached view and end when it is dropped.
 */
public abstract class BasePresenter<V> extends RxPresenter<V> {

    @Inject
    protected ConnectivityManager mConnectivityManager;
    @Inject
    protected IntentManager mIntentManager;
    @Inject
    protected RealmManager realms;

    private final CompositeSubscription mViewSubscriptions = new CompositeSubscription();

    public abstract void injectPresenter(PresenterComponent component);

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        injectPresenter(DaggerPresenterComponent.builder().appComponent(PelraVioApplication.getAppComponent()).build());
    }

    @Override
    protected void onDropView() {
        mViewSubscriptions.clear();
        super.onDropView();
    }

    protected void addSubscription(Subscription subscription) {
        mViewSubscriptions.add(subscription);
    }

    /** Hands each event of the manager's bus to onEvent on the main thread. */
    protected <E> void addSubscription(EventBroadcaster<E, ?> broadcaster, Action1<E> onEvent) {
        addSubscription(broadcaster.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent));
    }

    protected void log(char level, String message) {
        LogHelper.log(level, getClass().getSimpleName(), message);
    }
}
