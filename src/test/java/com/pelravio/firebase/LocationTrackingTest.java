package com.pelravio.firebase;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.Tracking;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PelravioServer;

/**
 * From the app's start, while the user's report is active, the fixes the location listener gets
 * reach the report's tracking in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {

    private PelravioServer server;
    private UserManager user;

    @Before
    public void signIn() throws Exception {
        SplashActivityTest.forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        user = PelraVioApplication.getAppComponent().userManager();
        user.registerUserPhone("0521234567", "1", "IL", "+972").toBlocking().first();
        String code = server.getCode("0521234567");
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, "Dana", null, null, null, null, null).toBlocking().first();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void anActiveReportsFixesReachItsTracking() throws Exception {
        LocationManager locationManager = PelraVioApplication.getAppComponent().locationManager();
        locationManager.onLocationChanged(fix(32.0853, 34.7818));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        waitFor(() -> splash.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        tap(main.findViewById(R.id.btn_report));
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));

        List<Double> tracked = new CopyOnWriteArrayList<>();
        coordinator.mFirebase.getTrackingReferenceForReport(coordinator.getCurrentReportID()).child(user.getUserReporterID())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot sample : snapshot.getChildren()) tracked.add(sample.getValue(Tracking.class).getLat());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });

        locationManager.onLocationChanged(fix(32.0861, 34.7822));
        waitFor(() -> tracked.contains(32.0861));
        // the database replacement lives as long as the process, and the next server numbers its reports alike
        coordinator.mFirebase.getTrackingReferenceForReport(coordinator.getCurrentReportID()).removeValue();
    }
}
