/*
 * Builds a presenter component on top of the application component and injects a fresh
 * ReportPresenter into it. It then checks that the presenter's coordinator is the very instance
 * the app component hands out. Last, it checks that a report pushed through the presenter's
 * manager becomes that coordinator's current report.
 */
package com.pelravio.ui.report;

import com.pelravio.PelraVioApplication;
import com.pelravio.dagger.components.AppComponent;
import com.pelravio.dagger.components.DaggerPresenterComponent;
import com.pelravio.model.Report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A presenter gets the app's own managers: the report screen's ReportManager is the one the
 * ReportCoordinator drives, not a second one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPresenterInjectionTest {

    @Test
    public void theReportScreenSharesTheAppsReportManager() {
        AppComponent app = PelraVioApplication.getAppComponent();
        ReportPresenter presenter = new ReportPresenter();
        DaggerPresenterComponent.builder().appComponent(app).build().inject(presenter);

        assertSame(app.reportCoordinator(), presenter.mReportCoordinator);
        Report report = new Report();
        report.setReportID("42");
        // The id "42" showing up in the app-wide coordinator proves the manager writes into it
        // rather than into a private copy.
        presenter.mReportManager.injectExternalReport(report);
        assertEquals("42", app.reportCoordinator().getCurrentReportID());
    }
}
