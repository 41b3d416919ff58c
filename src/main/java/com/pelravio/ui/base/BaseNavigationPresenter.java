package com.pelravio.ui.base;

import com.pelravio.managers.data.UserManager;

import javax.inject.Inject;

/** The presenter of a screen with the navigation drawer. */
public abstract class BaseNavigationPresenter<V> extends BasePresenter<V> {

    @Inject
    protected UserManager mUserManager;
}
