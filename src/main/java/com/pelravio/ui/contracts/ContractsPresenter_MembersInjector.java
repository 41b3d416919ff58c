/*
 * Assigns the presenter's injected municipal data manager field directly; the class has only a
 * private constructor.
 */
package com.pelravio.ui.contracts;

import com.pelravio.managers.muni.MunicipalDataManager;

public final class ContractsPresenter_MembersInjector {
  private ContractsPresenter_MembersInjector() {
  }

  public static void injectMMunicipalDataManager(ContractsPresenter instance, MunicipalDataManager mMunicipalDataManager) {
    instance.mMunicipalDataManager = mMunicipalDataManager;
  }
}
