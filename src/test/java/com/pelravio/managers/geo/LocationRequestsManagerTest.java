/*
 * Checks that LocationRequestsManager derives its request code from the user's shift flag, app
 * visibility and report state, and that lowering a request's priority keeps its interval.
 * VisibilityManager's visibility is shared by the whole process, so each test first clears it and
 * then restores what it changed. The TestUserState fields are flipped between calls, so each code
 * reflects the state at the moment it is generated.
 */
package com.pelravio.managers.geo;

import android.app.Activity;

import com.google.android.gms.location.LocationRequest;
import com.pelravio.util.VisibilityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How often and how precisely the location is sampled in each app state, and how a request the
 * settings can't satisfy is lowered.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRequestsManagerTest {

    /**
     * The manager holds this instance, so changing its public fields between calls changes the
     * codes the manager generates next.
     */
    private final TestUserState userState = new TestUserState();
    private final LocationRequestsManager requests = new LocationRequestsManager(userState);

    /** Screens that other tests of this process left started would count as a visible app. */
    @Before
    public void noScreenStarted() {
        // Stops screens one at a time until none counts as started, however many earlier tests
        // left open.
        while (VisibilityManager.isVisible()) {
            new VisibilityManager().onActivityStopped(null);
        }
    }

    @Test
    public void theSamplingFollowsTheAppState() {
        int background = requests.generateLocationRequestCodeByCurrentAppState();
        assertTrue(requests.isRequestCodeForBackground(background));
        LocationRequest rare = requests.getLocationRequest(background);

        // onShift is what getUserMunicipalAttendance returns. Being on shift keeps the code in the
        // background set, but with high accuracy and a shorter interval than plain background.
        userState.onShift = true;
        int onShift = requests.generateLocationRequestCodeByCurrentAppState();
        assertTrue(requests.isRequestCodeForBackground(onShift));
        assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, requests.getLocationRequest(onShift).getPriority());
        assertTrue(requests.getLocationRequest(onShift).getInterval() < rare.getInterval());

        VisibilityManager visibility = new VisibilityManager();
        // One started activity makes the app visible, so the next code falls outside the
        // background set.
        visibility.onActivityStarted(new Activity());
        int visible = requests.generateLocationRequestCodeByCurrentAppState();
        assertFalse(requests.isRequestCodeForBackground(visible));

        requests.updateReportState(true);
        int report = requests.generateLocationRequestCodeByCurrentAppState();
        // An open report samples more often than the plain visible state.
        assertTrue(requests.getLocationRequest(report).getInterval() < requests.getLocationRequest(visible).getInterval());
        requests.updateReportState(false);
        // Clearing the report state gives back exactly the earlier visible code, so codes are
        // fixed by state and not by a counter.
        assertEquals(visible, requests.generateLocationRequestCodeByCurrentAppState());
        // Balances the start above so the visible count does not leak into later tests.
        visibility.onActivityStopped(new Activity());
    }

    @Test
    public void aReducedRequestKeepsItsStateAndLowersThePriorityToNoPower() {
        int code = requests.generateLocationRequestCodeForAppStartup();
        LocationRequest startup = requests.getLocationRequest(code);
        // Each reduction steps one level down, from balanced to low power to no power, with the
        // startup interval unchanged.
        int[] expected = {LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, LocationRequest.PRIORITY_LOW_POWER, LocationRequest.PRIORITY_NO_POWER};
        for (int priority : expected) {
            code = requests.generateReducedPriorityLocationRequest(code);
            assertEquals(priority, requests.getLocationRequest(code).getPriority());
            assertEquals(startup.getInterval(), requests.getLocationRequest(code).getInterval());
        }
        // At no power, a further reduction returns the same code.
        assertEquals(code, requests.generateReducedPriorityLocationRequest(code));
    }
}
