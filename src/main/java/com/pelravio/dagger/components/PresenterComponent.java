package com.pelravio.dagger.components;

import com.pelravio.ui.chat.ChatFragmentPresenter;
import com.pelravio.ui.contracts.ContractsPresenter;
import com.pelravio.ui.login.LoginPresenter;
import com.pelravio.ui.report.ReportPresenter;
import com.pelravio.ui.situation.SituationPresenter;
import com.pelravio.ui.splash.SplashPresenter;

import dagger.Component;

/**
 * Fills the presenters from the app's singletons (AppComponent), so a presenter holds the same
 * managers as the rest of the app.
 */
@PresenterScope
@Component(dependencies = AppComponent.class)
public interface PresenterComponent {

    void inject(SplashPresenter presenter);

    void inject(LoginPresenter presenter);

    void inject(SituationPresenter presenter);

    void inject(ReportPresenter presenter);

    void inject(ChatFragmentPresenter presenter);

    void inject(ContractsPresenter presenter);
}
