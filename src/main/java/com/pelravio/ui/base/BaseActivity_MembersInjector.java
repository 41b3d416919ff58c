/*
 * Sets the injected user manager of a BaseActivity. BaseActivity.onCreate calls the static
 * injectMUserManager directly with the app component's user manager. injectMembers instead takes
 * the value from the provider held since construction.
 */
package com.pelravio.ui.base;

import com.pelravio.managers.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserManager> mUserManagerProvider;

  public BaseActivity_MembersInjector(Provider<UserManager> mUserManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserManager> mUserManagerProvider) {
    return new BaseActivity_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  /**
   * Static so that a caller already holding a UserManager can set the field without an injector
   * instance.
   */
  public static void injectMUserManager(BaseActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
