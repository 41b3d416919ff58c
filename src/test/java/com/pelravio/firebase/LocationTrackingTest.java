/*
 * Drives the app end to end under Robolectric, against a PelravioServer started before each test
 * and stopped after it. The test feeds a fix to the app's LocationManager, builds MainActivity and
 * taps the report button, then waits for the ReportCoordinator to hold a report ID other than the
 * default one. A value listener on that report's tracking node, under the user's reporter ID,
 * collects every sample's latitude. A second fix must then show up among them.
 */
package com.pelravio.firebase;

import static com.pelravio.Screen.fix;
import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.Tracking;
import com.pelravio.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PelravioServer;

/**
 * From the app's start, while the user's report is active, the fixes the location listener gets
 * reach the report's tracking in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {

    /**
     * Set by signIn before each test and stopped after it.
     */
    private PelravioServer server;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anActiveReportsFixesReachItsTracking() throws Exception {
        LocationManager locationManager = PelraVioApplication.getAppComponent().locationManager();
        // Seeds the location manager with a fix before the main screen is built and the report is
        // started.
        locationManager.onLocationChanged(fix(32.0853, 34.7818, 10));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup().get();
        tap(main.findViewById(R.id.btn_report));
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        // Starting the report is asynchronous, so this polls until the coordinator's current ID is
        // no longer the default one. Reading the ID earlier would attach the listener to the
        // default report's node.
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));

        // Copy-on-write, so the listener's additions and waitFor's reads of the list need no
        // locking.
        List<Double> tracked = new CopyOnWriteArrayList<>();
        String reporterId = PelraVioApplication.getAppComponent().userManager().getUserReporterID();
        coordinator.mFirebase.getTrackingReferenceForReport(coordinator.getCurrentReportID()).child(reporterId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Each change delivers the whole node, so earlier samples are added again.
                        // That is harmless because the list is only checked with contains.
                        for (DataSnapshot sample : snapshot.getChildren()) tracked.add(sample.getValue(Tracking.class).getLat());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });

        // Only this fix arrives after the listener is attached, and its latitude differs from the
        // first fix's 32.0853. Seeing it in the tracking shows that fixes made during the active
        // report reach the database.
        locationManager.onLocationChanged(fix(32.0861, 34.7822, 10));
        waitFor(() -> tracked.contains(32.0861));
        // the database replacement lives as long as the process, and the next server numbers its reports alike
        coordinator.mFirebase.getTrackingReferenceForReport(coordinator.getCurrentReportID()).removeValue();
    }
}
