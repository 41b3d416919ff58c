/*
 * Drives the situation screen end to end under Robolectric, against a local test server. Each test
 * signs in a user on shift and creates a second account with patrol status; that account usually
 * files and accepts reports before the launcher path opens the screen. Tests poll the map's
 * markers, the assigned-report list and the card pager, tap views, and then check started
 * activities, services, alarms, stored state or server replies. Two shadows replace platform
 * behaviour: one records SMS texts in a static list, the other holds background geocoder lookups
 * on a static latch until a test releases it. Setup and teardown share the server, the signed-in
 * user and the activity controller, so teardown must run before the next test starts.
 */
package com.pelravio.ui.situation;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static com.pelravio.ui.main.MainActivityTest.tapInMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.databinding.ActivitySituationBinding;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.service.ApiServiceV2;
import com.pelravio.ui.foreground.ForegroundNotificationService;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.main.MainActivityTest;
import com.pelravio.ui.main.PatrolAssignReportActivityTest;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;
import server.PelravioServer;

/**
 * The situation screen as the app's start opens it for a signed-in user on shift, against the
 * replacement server, where another user (a patrol) reports nearby and takes the report up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SituationActivityTest.PhoneSms.class)
public class SituationActivityTest {

    /**
     * Test server returned by each sign-in and stopped in teardown.
     */
    private PelravioServer server;
    private UserManager user;
    /**
     * Second account that files reports and accepts them as a patrol.
     */
    private User other;
    /**
     * Set only once a test builds the screen, so teardown skips it while it is still null.
     */
    private ActivityController<SituationActivity> controller;

    /** The phone's SMS service: a short text is one part, and each text sent is kept. */
    @Implements(SmsManager.class)
    public static class PhoneSms extends ShadowSmsManager {
        /**
         * Static, so it outlives each manager instance and each test; a test that checks it must
         * clear it first.
         */
        static final List<String> sent = new ArrayList<>();

        /** A new manager each time, so it has this shadow whichever earlier test made the default one. */
        @Implementation
        protected static SmsManager getDefault() {
            // Reaches the constructor by reflection, with the application context and the default
            // subscription id, so no activity needs to exist.
            return ReflectionHelpers.callConstructor(SmsManager.class,
                    ReflectionHelpers.ClassParameter.from(Context.class, PelraVioApplication.getAppContext()),
                    ReflectionHelpers.ClassParameter.from(int.class, SubscriptionManager.DEFAULT_SUBSCRIPTION_ID));
        }

        @Implementation
        protected ArrayList<String> divideMessage(String text) {
            // Returning the whole text as one mutable list means the send call receives a single
            // part, so each recorded entry is the number, a colon and the unsplit message.
            return new ArrayList<>(Collections.singletonList(text));
        }

        @Implementation
        @Override
        protected void sendMultipartTextMessage(String to, String center, ArrayList<String> parts,
                                                ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents) {
            // Joining with no separator keeps the text as given, so a one-part message records as
            // "number: text".
            sent.add(to + ": " + String.join("", parts));
        }
    }

    /** The phone's geocoder: a lookup off the main thread is a network round trip, answered once the screen is up. */
    @Implements(Geocoder.class)
    public static class NetworkGeocoder {
        /**
         * Count of one: a single countDown opens it for good, so later lookups in the same process
         * no longer wait.
         */
        static final CountDownLatch screenUp = new CountDownLatch(1);

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
                throws InterruptedException {
            // Main-thread lookups return at once, so only background work is held; blocking the
            // main thread would stall the screen the test is trying to build.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Waits until the test counts the latch down or ten seconds pass, whichever comes
                // first; the result of the wait is ignored either way.
                screenUp.await(10, TimeUnit.SECONDS);
            }
            // An empty list, as a lookup that found no address would give.
            return new ArrayList<>();
        }
    }

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
        user = PelraVioApplication.getAppComponent().userManager();
        // Puts the user on shift, then waits until the stored user data reflects it, because the
        // update is not visible at once.
        user.updateUserAttendance(true);
        waitFor(() -> user.getUserData().isAttendance());
        server.setSetting(null, "DefaultControlView", "1");

        other = Screen.anotherUser(server, "Avi");
        // Marks the second account as an active patrol through the API, blocking for the reply so
        // the server state is in place before any test body runs.
        RestClient.getAPI().updatePatrolStatus(other.getReporterId(), other.getLoginToken(), true).toBlocking().first();
    }

    @After
    public void stop() {
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, so the activity is torn down before
            // the server it talks to is stopped.
            controller.pause().stop().destroy();
        }
        server.stop();
        // the contacts are kept as long as the process, like the stored user
        try (Realm realm = RealmManager.getRealm()) {
            // Deletes every Contact in one transaction; try-with-resources closes the Realm
            // instance afterwards.
            realm.executeTransaction(r -> r.delete(Contact.class));
        }
    }

    /** The other user reports at the given latitude and takes the report up from beside it; the user on shift is assigned it. */
    private String otherUserReports(double latitude, boolean training) {
        ApiServiceV2 api = RestClient.getAPI();
        // Form fields the report call sends; the category and the longitude are the same for every
        // report.
        Map<String, String> report = new HashMap<>();
        report.put("ReporterID", other.getReporterId());
        report.put("loginToken", other.getLoginToken());
        report.put("EmergencyCatID", "1");
        report.put("Training", String.valueOf(training));
        // The location is a JSON string: for latitude 32.0903 it is
        // {"LocationX":32.0903,"LocationY":34.7818}.
        report.put("location", "{\"LocationX\":" + latitude + ",\"LocationY\":34.7818}");
        // Blocks on the first reply and keeps the id the server assigned.
        String id = api.sendReportWithCategory(report).toBlocking().first().getReportID();
        // The patrol accepts from 0.001 degrees north of the report, so its marker is separate: a
        // report at 32.0903 puts the patrol at 32.0913, the latitude the tests look for.
        api.acceptExternalReportWithLocation(other.getReporterId(), other.getLoginToken(), id, latitude + 0.001, 34.7818).toBlocking().first();
        return id;
    }

    /** The screen the launcher intent leads to through the splash. */
    private SituationActivity startApp() {
        // Follows the launcher intent through the splash and returns the intent the splash leads
        // to.
        Intent next = Screen.launch();
        assertEquals(SituationActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible; the
        // controller is kept so teardown can destroy the screen.
        controller = Robolectric.buildActivity(SituationActivity.class, next).setup();
        return controller.get();
    }

    private static GoogleMap map(SituationActivity situation) {
        // The map arrives through a callback, so it is caught in a reference and polled until set.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapFragment) situation.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        waitFor(() -> map.get() != null);
        return map.get();
    }

    private static Marker markerAt(GoogleMap map, double latitude) {
        for (Marker marker : map.getMarkers()) {
            // Matches on latitude alone, within 1e-7 degrees; the first match wins, and null means
            // no such marker yet.
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-7) {
                return marker;
            }
        }
        return null;
    }

    private static int listed(SituationActivity situation) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) situation.findViewById(R.id.rv_assigned_reports)).getAdapter();
        // Reads zero until the screen has set an adapter, so a poll on the count can begin before
        // the list exists.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void theAssignedReportThePatrolAndThePlacesAreOnTheMapAndTheReportInTheList() {
        // One report at 32.0903 also places the accepting patrol at 32.0913.
        otherUserReports(32.0903, false);
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        // Waits for four markers: the report, its patrol, and the two at 32.0800 and 32.0780 that
        // the screen shows without any report.
        waitFor(() -> markerAt(map, 32.0903) != null && markerAt(map, 32.0913) != null
                && markerAt(map, 32.0800) != null && markerAt(map, 32.0780) != null);
        waitFor(() -> listed(situation) == 1);
        // The pager holds one card per assigned report, matching the single list entry.
        assertEquals(1, ((ViewPager) situation.findViewById(R.id.report_cards_vp)).getAdapter().getCount());
    }

    @Test
    public void aReportTappedInTheListIsTakenUpAndOpened() {
        String reportId = otherUserReports(32.0903, false);
        SituationActivity situation = startApp();
        tap(situation.findViewById(R.id.situation_bottom_ext_reports));
        waitFor(() -> listed(situation) == 1);
        RecyclerView list = situation.findViewById(R.id.rv_assigned_reports);
        // Runs pending main-looper work so the list lays out its rows; without it the view holder
        // at position 0 may still be null.
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(0).itemView);

        // the report opens over the splash, which leads back to it once the report is done
        Intent report = shadowOf(situation).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(reportId, report.getStringExtra(ReportActivity.REPORT_EXTRA));
        assertEquals(SplashActivity.class.getName(), shadowOf(situation).getNextStartedActivity().getComponent().getClassName());
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        // Taking the report up completes after the tap, so the test polls the app-wide coordinator
        // until its current id is the tapped report.
        waitFor(() -> reportId.equals(coordinator.getCurrentReportID()));
    }

    @Test
    public void aTappedPatrolCanBeCalledAndNavigatedToWithWaze() {
        otherUserReports(32.0903, false);
        // Navigation intent to the patrol's latitude 32.0913 (the report's 32.0903 plus 0.001),
        // limited to that app's package.
        Intent waze = new Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?ll=32.0913,34.7818&navigate=yes")).setPackage("com.waze");
        ResolveInfo wazeApp = new ResolveInfo();
        wazeApp.activityInfo = new ActivityInfo();
        wazeApp.activityInfo.packageName = "com.waze";
        wazeApp.activityInfo.name = "Navigation";
        // Registers a resolver entry so the package manager finds an app for the intent and the
        // screen can send it.
        shadowOf(PelraVioApplication.getAppContext().getPackageManager()).addResolveInfoForIntent(waze, wazeApp);
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        waitFor(() -> markerAt(map, 32.0913) != null);
        // Clicking the patrol marker fills its info window; the name view is polled because the
        // details arrive after the click.
        map.performMarkerClick(markerAt(map, 32.0913));
        TextView name = situation.findViewById(R.id.tv_name);
        waitFor(() -> "Avi".contentEquals(name.getText()));

        tap(situation.findViewById(R.id.info_window_phone_patroller));
        // The phone button starts a dial intent carrying the second account's number.
        assertEquals("tel:0529999999", shadowOf(situation).getNextStartedActivity().getData().toString());
        tap(situation.findViewById(R.id.info_window_navigate_patroller));
        // The navigate button shows a dialog fragment tagged "gps-fragment"; tapping its container
        // for the app sends the navigation intent.
        tap(((DialogFragment) situation.getSupportFragmentManager().findFragmentByTag("gps-fragment"))
                .requireView().findViewById(R.id.wazeMapsContainer));
        // Read from the application rather than the activity, because that is where this launch is
        // recorded; only the data URI is compared.
        assertEquals(waze.getData(), shadowOf(situation.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void aTappedReportMarkerTurnsTheCardsToItAndItsCardOpensTheReport() {
        otherUserReports(32.0903, false);
        // A second report 0.005 degrees north of the first, expected as the second card.
        String second = otherUserReports(32.0953, false);
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        waitFor(() -> markerAt(map, 32.0953) != null);
        ViewPager cards = situation.findViewById(R.id.report_cards_vp);
        // the cached load and the server's reload each set new cards (at the first): tap once both are in
        Object[] adapter = {null};
        int[] unchanged = {0};
        // Counts consecutive polls that see the same adapter object and resets to zero on any
        // change; 40 unchanged polls in a row are taken to mean both loads are done.
        waitFor(() -> {
            unchanged[0] = cards.getAdapter() == adapter[0] ? unchanged[0] + 1 : 0;
            adapter[0] = cards.getAdapter();
            return unchanged[0] >= 40;
        });
        map.performMarkerClick(markerAt(map, 32.0953));
        // A tap on the 32.0953 marker must turn the pager to index 1, the second report's card.
        waitFor(() -> cards.getCurrentItem() == 1);
        // Lets the pager finish scrolling so the card at index 1 exists and is laid out before it
        // is searched for.
        Screen.settle(cards);

        for (Fragment card : situation.getSupportFragmentManager().getFragments()) {
            // Only the card whose "reporterName" argument equals the second report's id is tapped;
            // other fragments are skipped.
            if (card instanceof ReportVPFragment && second.equals(card.requireArguments().getString("reporterName"))) {
                tap(((ReportVPFragment) card).binding.containerCardView);
            }
        }
        Intent report = shadowOf(situation).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(second, report.getStringExtra(ReportActivity.REPORT_EXTRA));
    }

    @Test
    public void aTappedPlaceIsReportedFromTheMapScreenAtItsLocation() {
        // No reports are filed here; the place marker comes with the screen alone.
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        waitFor(() -> markerAt(map, 32.0800) != null);
        map.performMarkerClick(markerAt(map, 32.0800));
        TextView place = situation.findViewById(R.id.titlePlace);
        // The place title is polled because the info window is filled after the click.
        waitFor(() -> "Emergency room open day and night".contentEquals(place.getText()));
        tap(situation.findViewById(R.id.info_window_report));

        Intent reportHere = shadowOf(situation).getNextStartedActivity();
        // Reporting from a place goes through the main screen rather than straight to a report.
        assertEquals(MainActivity.class.getName(), reportHere.getComponent().getClassName());
        // Built from exactly the started intent, so whatever it carries reaches the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, reportHere).setup().get();
        tap(main.findViewById(R.id.btn_report));
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        // Polls until the coordinator holds a real report id instead of its default one, which
        // shows that a report was created.
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
        // The new report's latitude must equal the place marker's 32.0800, within 1e-6.
        assertEquals(32.0800, coordinator.getReportFullReport(null, coordinator.getCurrentReportID())
                .toBlocking().first().getLocationX(), 1e-6);
    }

    @Test
    public void theShiftButtonLeavesTheShiftAndEntersItAgainAtTheServer() {
        // Gives the user patrol status before the screen opens, so the shift button is exercised
        // for a patrol.
        MainActivityTest.becomePatrol(server, user);
        SituationActivity situation = startApp();
        // Location permissions are granted before either menu tap.
        shadowOf(situation.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ActivitySituationBinding binding = (ActivitySituationBinding) situation.viewBinding();
        tapInMenu(binding.fabMenu, binding.fabShift);
        // The label turns to the enter-shift text once leaving completes, and only then is the
        // server asked.
        waitFor(() -> situation.getString(R.string.shift_enter).equals(binding.fabShift.getLabelText()));
        assertEquals(false, attendanceAtServer());

        tapInMenu(binding.fabMenu, binding.fabShift);
        // Entering a shift needs the further steps this helper performs before the label and the
        // server change back.
        MainActivityTest.enterShift(situation);
        waitFor(() -> situation.getString(R.string.shift_exit).equals(binding.fabShift.getLabelText()));
        assertEquals(true, attendanceAtServer());
    }

    private boolean attendanceAtServer() {
        // Registering a push token doubles as a read: its reply carries the attendance the server
        // holds for this user.
        return RestClient.getAPI().registerGCMToken(user.getUserReporterID(), user.getUserLoginToken(), "push")
                .toBlocking().first().isAttendance();
    }

    @Test
    public void theOverWatchButtonSuspendsAndResumesTheOverWatchService() {
        SituationActivity situation = startApp();
        ActivitySituationBinding binding = (ActivitySituationBinding) situation.viewBinding();
        tapInMenu(binding.fabMenu, binding.fabOverWatch);
        // The first tap suspends: the foreground notification service is the next one stopped.
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(situation.getApplication()).getNextStoppedService().getComponent().getClassName());
        tapInMenu(binding.fabMenu, binding.fabOverWatch);
        // The second tap sets the manual flag and starts the same service again.
        assertTrue(GlobalData.getInstance().isManualOverWatchEnabled());
        assertEquals(ForegroundNotificationService.class.getName(),
                shadowOf(situation.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void imOkGoesBySmsToEachContact() {
        AtomicReference<Object> added = new AtomicReference<>();
        // Each add is awaited before the next one, so the contacts are stored in this order, which
        // the expected SMS order follows.
        user.addContact("0541111111", "Mom").subscribe(added::set);
        waitFor(() -> added.get() != null);
        // Cleared so the second wait sees only the second add's emission.
        added.set(null);
        user.addContact("0542222222", "Dad").subscribe(added::set);
        waitFor(() -> added.get() != null);
        // Drops texts from earlier tests, since the list is static.
        PhoneSms.sent.clear();

        SituationActivity situation = startApp();
        ActivitySituationBinding binding = (ActivitySituationBinding) situation.viewBinding();
        tapInMenu(binding.fabMenu, binding.fabImOk);
        // Waits for two texts, then checks their exact content and order: one part per contact,
        // written as number and text.
        waitFor(() -> PhoneSms.sent.size() >= 2);
        assertEquals(Arrays.asList("0541111111: I'm OK.", "0542222222: I'm OK."), PhoneSms.sent);
    }

    @Test
    public void theStatusAndTrainingFiltersNarrowTheList() {
        otherUserReports(32.0903, false);
        // The second report is marked as training.
        otherUserReports(32.0953, true);
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        waitFor(() -> listed(situation) == 2);

        // The training filter hides the training report from both the list and the map, while the
        // other report stays.
        tap(situation.findViewById(R.id.situation_training));
        waitFor(() -> listed(situation) == 1 && markerAt(map, 32.0953) == null);
        assertNotNull(markerAt(map, 32.0903));
        // The status filter then empties the list and removes the remaining report marker as well.
        tap(situation.findViewById(R.id.situation_process));
        waitFor(() -> listed(situation) == 0 && markerAt(map, 32.0903) == null);
    }

    @Test
    public void refreshShowsAReportAssignedSinceAndCentreReturnsToTheUser() {
        SituationActivity situation = startApp();
        GoogleMap map = map(situation);
        // Waiting for the marker at 32.0853, where the centre button later returns, means the
        // first load is done before the report exists.
        waitFor(() -> markerAt(map, 32.0853) != null);
        // Filed only after the first load, so only the refresh can bring it in.
        otherUserReports(32.0903, false);
        tap(situation.findViewById(R.id.btn_refresh));
        waitFor(() -> listed(situation) == 1 && markerAt(map, 32.0903) != null);

        // Moves the camera far away so that the centre button's effect can be checked.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
        tap(situation.findViewById(R.id.btn_center_location));
        assertEquals(32.0853, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void aTimedReportIsScheduledForThePickedTimeAndCountsDownInTheBar() {
        SituationActivity situation = startApp();
        shadowOf(situation.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ActivitySituationBinding binding = (ActivitySituationBinding) situation.viewBinding();
        tapInMenu(binding.fabMenu, binding.fabTimedReport);
        // The latest dialog is the one the timed-report item opened; it is kept because the picker
        // opens over it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.chosen_report_time));
        AlertDialog picker = (AlertDialog)
                ((DialogFragment) situation.getSupportFragmentManager().findFragmentByTag("hour-picker")).getDialog();
        // The picker's custom view holds a row of wheels: child 1 gets 1 and child 2 gets 30,
        // which the check below counts as 1 h 30 min.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Taken just before confirming, so the expected finish is set + 90 × 60,000 = set +
        // 5,400,000 ms, allowed 1 s of drift.
        long set = System.currentTimeMillis();
        tap(dialog.findViewById(R.id.setBtn));

        GlobalData globalData = GlobalData.getInstance();
        assertTrue(globalData.isTimedReportMode());
        assertEquals(set + 90 * 60_000, globalData.getTimedReportFinishDateTime(), 1000);
        // The scheduled alarm must fire at exactly the stored finish time.
        assertEquals(globalData.getTimedReportFinishDateTime(), shadowOf(situation.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(View.VISIBLE, binding.timedReportBar.getVisibility());
    }

    @Test
    @Config(shadows = NetworkGeocoder.class)
    public void anAssignmentPushedToThePatrolIsOfferedFromItsNotificationAndTakingItOverOpensTheReport() {
        // Fixes the geocoder language before the screen looks up any address.
        LocationManager.setLocalForGeocoder("en");
        String reportId = otherUserReports(32.0903, false);
        // Pushes the assignment of the new report to the patrol, which shows a notification.
        PatrolAssignReportActivityTest.push(reportId, "6502");
        Notification shown = shadowOf(situationNotifications()).getAllNotifications().get(0);
        // Takes the notification's content intent and follows it through the splash to the
        // situation screen.
        Intent next = Screen.throughSplash(shadowOf(shown.contentIntent).getSavedIntent());
        // windowFocusChanged(true) after setup gives the screen window focus, as it would have on
        // a device.
        controller = Robolectric.buildActivity(SituationActivity.class, next).setup().windowFocusChanged(true);
        // Released only after setup, so a background lookup started while the screen was built
        // answers once the screen is up.
        NetworkGeocoder.screenUp.countDown();
        // The accept prompt is polled for because it may appear after setup returns.
        waitFor(() -> prompt() != null);
        tap(prompt().findViewById(R.id.tv_accept));

        Intent report = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(reportId, report.getStringExtra(ReportActivity.REPORT_EXTRA));
    }

    private static Dialog prompt() {
        // Returns the first shown dialog that has an accept button, or null while none has
        // appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_accept) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static NotificationManager situationNotifications() {
        return PelraVioApplication.getAppContext().getSystemService(NotificationManager.class);
    }
}
