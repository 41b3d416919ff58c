/*
 * Each inject method first fills the BasePresenter fields, then the fields of the presenter's own
 * classes, asking the AppComponent accessors for every value at that moment. Instances come only
 * from the builder, which rejects a null parent and refuses to build without one.
 */
package com.pelravio.dagger.components;

import com.pelravio.managers.report.ReportManager;
import com.pelravio.ui.base.BaseNavigationPresenter_MembersInjector;
import com.pelravio.ui.base.BasePresenter;
import com.pelravio.ui.base.BasePresenter_MembersInjector;
import com.pelravio.ui.chat.ChatFragmentPresenter;
import com.pelravio.ui.chat.ChatFragmentPresenter_MembersInjector;
import com.pelravio.ui.contracts.ContractsPresenter;
import com.pelravio.ui.contracts.ContractsPresenter_MembersInjector;
import com.pelravio.ui.login.LoginPresenter;
import com.pelravio.ui.login.LoginPresenter_MembersInjector;
import com.pelravio.ui.report.ReportPresenter;
import com.pelravio.ui.report.ReportPresenter_MembersInjector;
import com.pelravio.ui.situation.SituationPresenter;
import com.pelravio.ui.situation.SituationPresenter_MembersInjector;
import com.pelravio.ui.splash.SplashPresenter;
import com.pelravio.ui.splash.SplashPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Serves every presenter field from the AppComponent's accessors, so presenters share the app's
 * singletons. ReportManager has no accessor of its own: it is the instance that reportingState()
 * returns (ReportingModule binds ReportingState to the ReportManager).
 */
public final class DaggerPresenterComponent implements PresenterComponent {
  /**
   * The only dependency; nothing is cached here, so each injection asks the parent again.
   */
  private final AppComponent appComponent;

  private DaggerPresenterComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashPresenter presenter) {
    injectBasePresenter(presenter);
    SplashPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    SplashPresenter_MembersInjector.injectMDataManager(presenter, appComponent.dataManager());
    SplashPresenter_MembersInjector.injectMRealmManager(presenter, appComponent.realmManager());
  }

  @Override
  public void inject(LoginPresenter presenter) {
    injectBasePresenter(presenter);
    LoginPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    LoginPresenter_MembersInjector.injectMDataManager(presenter, appComponent.dataManager());
  }

  @Override
  public void inject(SituationPresenter presenter) {
    injectBasePresenter(presenter);
    // The user manager is set twice: once into the field BaseNavigationPresenter declares and once
    // into the field SituationPresenter declares, both from userManager().
    BaseNavigationPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    SituationPresenter_MembersInjector.injectMReportCoordinator(presenter, appComponent.reportCoordinator());
    SituationPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    SituationPresenter_MembersInjector.injectMIntentManager(presenter, appComponent.intentManager());
    SituationPresenter_MembersInjector.injectMLocationManager(presenter, appComponent.locationManager());
  }

  @Override
  public void inject(ReportPresenter presenter) {
    injectBasePresenter(presenter);
    BaseNavigationPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    ReportPresenter_MembersInjector.injectMChatManager(presenter, appComponent.chatManagerv2());
    ReportPresenter_MembersInjector.injectMFireBase(presenter, appComponent.firebase());
    ReportPresenter_MembersInjector.injectMLocationManager(presenter, appComponent.locationManager());
    ReportPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    ReportPresenter_MembersInjector.injectMReportCoordinator(presenter, appComponent.reportCoordinator());
    // The cast holds only while ReportingModule binds ReportingState to a ReportManager; any other
    // binding would throw ClassCastException here, at injection time.
    ReportPresenter_MembersInjector.injectMReportManager(presenter, (ReportManager) appComponent.reportingState());
    ReportPresenter_MembersInjector.injectMFireStorage(presenter, appComponent.firestorage());
    ReportPresenter_MembersInjector.injectMIntentManager(presenter, appComponent.intentManager());
  }

  @Override
  public void inject(ChatFragmentPresenter presenter) {
    injectBasePresenter(presenter);
    // Beyond the base fields, only the chat manager is set, from the same chatManagerv2() accessor
    // ReportPresenter uses.
    ChatFragmentPresenter_MembersInjector.injectMChatManager(presenter, appComponent.chatManagerv2());
  }

  @Override
  public void inject(ContractsPresenter presenter) {
    injectBasePresenter(presenter);
    BaseNavigationPresenter_MembersInjector.injectMUserManager(presenter, appComponent.userManager());
    ContractsPresenter_MembersInjector.injectMMunicipalDataManager(presenter, appComponent.municipalManager());
  }

  /**
   * Shared by all six inject methods, so a new BasePresenter field has to be added only here.
   */
  private void injectBasePresenter(BasePresenter<?> instance) {
    BasePresenter_MembersInjector.injectMConnectivityManager(instance, appComponent.connectivityManager());
    BasePresenter_MembersInjector.injectMIntentManager(instance, appComponent.intentManager());
    BasePresenter_MembersInjector.injectRealms(instance, appComponent.realmManager());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a missing parent fails here rather than at the first injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PresenterComponent build() {
      // Fails if appComponent was never called on this builder, so a component never exists
      // without its parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPresenterComponent(appComponent);
    }
  }
}
