/*
 * Drives the map-view home screen, reached by passing a launch intent through the splash, for a
 * user signed in against a local server. startApp checks that the splash led to this screen and
 * keeps the controller so teardown can destroy it. The static helpers act as a user would on the
 * floating button menu, the drawer, on-screen text and the shift warning. They are public so other
 * tests can use them, and becomePatrol makes the signed-in user a patrol by changing a server
 * setting and signing in again. Each test then checks what the screen starts, schedules or shows,
 * and what state the report coordinator, user manager or GlobalData ends up in.
 */
package com.pelravio.ui.main;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.ui.foreground.ForegroundNotificationService;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.situation.SituationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import server.PelravioServer;

/**
 * The map-view home screen as the app's start opens it for a signed-in user, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private PelravioServer server;
    private UserManager user;
    private ActivityController<MainActivity> controller;

    @Before
    public void signIn() throws Exception {
        // Screen.signIn leaves a user stored and a server running, and the user manager is kept so
        // tests can read the user's state.
        server = Screen.signIn();
        user = PelraVioApplication.getAppComponent().userManager();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The screen the launcher intent leads to through the splash. */
    private MainActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The screen the intent leads to through the splash. */
    private MainActivity startApp(Intent launch) {
        Intent next = Screen.throughSplash(launch);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each call replaces controller, and teardown destroys only the latest one.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        return controller.get();
    }

    @Test
    public void theReportButtonCreatesTheReportOnTheServerAndOpensIt() {
        MainActivity main = startApp();
        tap(main.binding.btnReport);

        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        // The report screen opens at once with the default report ID, and the real ID is filled in
        // only when the server answers.
        assertTrue(coordinator.isDefaultReportID(report.getStringExtra(ReportActivity.REPORT_EXTRA)));
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
        assertTrue(coordinator.isActiveReport());
    }

    @Test
    public void aWidgetLaunchCreatesTheReportAndTheNextReopensIt() {
        // The widget extra makes the home screen open the report screen right away.
        Intent report = shadowOf(startApp(new Intent().putExtra("widget", true))).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        assertTrue(coordinator.isDefaultReportID(report.getStringExtra(ReportActivity.REPORT_EXTRA)));
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));

        // The first screen is destroyed by hand because the next startApp replaces controller, and
        // teardown would otherwise never destroy it.
        controller.pause().stop().destroy();
        report = shadowOf(startApp(new Intent("send_general_event"))).getNextStartedActivity();
        assertEquals(coordinator.getCurrentReportID(), report.getStringExtra(ReportActivity.REPORT_EXTRA));
        // The default passed here is true, so a false result means the intent set auto-join to
        // false.
        assertFalse(report.getBooleanExtra(ReportActivity.AUTO_JOIN_EXTRA, true));
    }

    @Test
    public void aContactReporterLaunchOffersItsReportsPrompt() {
        // A launch with this action and a ReportID opens the assign prompt for that same report.
        Intent prompt = shadowOf(startApp(new Intent("ACTION_REPORT_FOR_CONTACT_REPORTER").putExtra("ReportID", "17")))
                .getNextStartedActivity();
        assertEquals(PatrolAssignReportActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("17", prompt.getStringExtra("ReportID"));
    }

    @Test
    public void theShiftIsEnteredAfterTheWarningAndLeftWithTheNextPress() {
        becomePatrol(server, user);
        MainActivity main = startApp();
        // Location permissions are granted before the shift starts, since the shift is entered
        // with them in place.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        tapInMenu(main.binding.fabMenu, main.binding.fabShift);
        enterShift(main);
        waitFor(() -> user.getUserMunicipalAttendance());
        // The button label changes only after the server confirms attendance, so both are waited
        // for.
        waitFor(() -> main.getString(R.string.shift_exit).equals(main.binding.fabShift.getLabelText()));

        tapInMenu(main.binding.fabMenu, main.binding.fabShift);
        waitFor(() -> !user.getUserMunicipalAttendance());
        waitFor(() -> main.getString(R.string.shift_enter).equals(main.binding.fabShift.getLabelText()));
    }

    /** The server makes the user a patrol, who keeps shifts (the others get no shift button); the app learns it at the next sign-in. */
    public static void becomePatrol(PelravioServer server, UserManager user) {
        // Changing the setting alone does not reach the app, so the user is registered again to
        // pick it up.
        server.setSetting(user.getUserReporterID(), "ReporterType", "2");
        Screen.register(user, server, Screen.PHONE, "Dana");
    }

    /** A user opens the button menu (a tap on its icon) and taps the button's label. */
    public static void tapInMenu(FloatingActionMenu menu, FloatingActionButton button) {
        if (!menu.isOpened()) {
            // The menu's own button is private, so it is reached through reflection. The
            // one-second idle lets the opening animation finish before the label is tapped.
            tap(ReflectionHelpers.getField(menu, "mMenuButton"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The library keeps each button's label view as a tag on the button, and a user taps that
        // label.
        tap((View) button.getTag(com.github.clans.fab.R.id.fab_label));
    }

    /** A user swipes the home screen's drawer in and taps the entry that reads the title. */
    public static void tapInDrawer(android.app.Activity home, String title) {
        ((DrawerLayout) home.findViewById(R.id.drawer)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, but the idle still runs the posted layout work
        // before the entry is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        tapText(home.findViewById(R.id.navigationView), title);
    }

    /** A user's tap on the text, which reaches the row or button that shows it. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        // The text is often inside a row that is not itself clickable, so the search climbs to the
        // nearest clickable parent, which is what receives a real tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view that shows the text, or null. */
    public static View withText(View view, String text) {
        // The search is depth-first in child order, so when several views show the same text, the
        // first one found wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shift warning's button that enters the shift. */
    public static void enterShift(androidx.fragment.app.FragmentActivity home) {
        DialogFragment warning = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("shift-warning dialog");
        // requireView fails outright if the warning has no view yet, instead of handing back null.
        tap(warning.requireView().findViewById(R.id.enter_shift_button));
    }

    @Test
    public void imOkAnswersOnTheScreenWhetherTheUserHasContactsToTell() {
        MainActivity main = startApp();
        tapInMenu(main.binding.fabMenu, main.binding.fabImOk);
        // The confirmation appears on screen only after the app works out whether the user has
        // contacts to tell.
        waitFor(() -> withText(main.getWindow().getDecorView(), main.getString(R.string.no_sms_confirm_crouton)) != null);
    }

    @Test
    public void aTimedReportIsScheduledWithItsDetailsAndCountsDownInTheBar() {
        MainActivity main = startApp();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        tapInMenu(main.binding.fabMenu, main.binding.fabTimedReport);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.floor_number_et)).setText("3");
        tap(dialog.findViewById(R.id.setBtn));

        GlobalData globalData = GlobalData.getInstance();
        assertTrue(globalData.isTimedReportMode());
        assertTrue(globalData.getTimedReportMetaData().contains("Dana"));
        // The scheduled report's details include the floor title followed by a line break and the
        // typed floor, for example "3" in this test.
        assertTrue(globalData.getTimedReportMetaData().contains(main.getString(R.string.floor_title) + ":\n3"));
        assertEquals(View.VISIBLE, main.binding.timedReportBar.getVisibility());
        // Setting a timed report also schedules an alarm, and the screen's bar shows the
        // countdown.
        assertNotNull(shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        tap(main.binding.finishTimedReportMode);
        assertFalse(globalData.isTimedReportMode());
    }

    @Test
    public void theOverWatchButtonSuspendsAndResumesTheOverWatchService() {
        MainActivity main = startApp();
        tapInMenu(main.binding.fabMenu, main.binding.fabOverWatch);
        // Over-watch is on before the first tap, so that tap suspends it and stops the service,
        // and the second tap starts it again.
        assertFalse(GlobalData.getInstance().isManualOverWatchEnabled());
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());

        tapInMenu(main.binding.fabMenu, main.binding.fabOverWatch);
        assertTrue(GlobalData.getInstance().isManualOverWatchEnabled());
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theAddressBarShowsWhereTheUserIs() {
        LocationManager.setLocalForGeocoder("en");
        Address street = new Address(Locale.US);
        street.setAddressLine(0, "Rothschild Blvd 1, Tel Aviv");
        // The geocoder is a static field of the location manager, so its shadow is fed the address
        // before any fix arrives.
        shadowOf((Geocoder) ReflectionHelpers.getStaticField(LocationManager.class, "mGeocoder"))
                .setFromLocation(Collections.singletonList(street));
        try {
            MainActivity main = startApp();
            PelraVioApplication.getAppComponent().locationManager().onLocationChanged(Screen.fix(32.0637, 34.7745, 10));
            waitFor(() -> "Rothschild Blvd 1, Tel Aviv".contentEquals(main.binding.tvAddress.getText()));
        } finally {
            // The geocoder language is set again even when the test fails, so later tests run with
            // the same setting.
            LocationManager.setLocalForGeocoder("en");
        }
    }

    @Test
    public void theSituationScreenOpenedFromHereLeadsBackHere() {
        MainActivity main = startApp();
        tap(main.binding.btnLaunchMapsPatrol);
        Intent situation = shadowOf(main).getNextStartedActivity();
        assertEquals(SituationActivity.class.getName(), situation.getComponent().getClassName());
        // Opening the situation screen finishes this one, and pressing back there starts the home
        // screen again instead of returning to it.
        assertTrue(main.isFinishing());

        ActivityController<SituationActivity> opened = Robolectric.buildActivity(SituationActivity.class, situation).setup();
        opened.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(opened.get()).getNextStartedActivity().getComponent().getClassName());
        opened.pause().stop().destroy();
    }
}
