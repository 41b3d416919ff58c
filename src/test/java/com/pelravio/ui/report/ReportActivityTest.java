/*
 * Exercises the report screen end to end under Robolectric with native graphics, against the local
 * server that the sign-in helper starts. Most tests open a new report from the home screen's
 * report button; others build the screen directly on another user's report, passing it as
 * REPORT_EXTRA. Input arrives as it would on a device: push intents fed to the messaging service,
 * taps and touch events on views, activity results from camera, gallery and Dexter screens,
 * location fixes given to the location manager, and connectivity broadcasts. Outcomes are read
 * back from the server through the coordinator or a raw form post, or from the map, dialogs and
 * binding. Teardown destroys the screens, closes any active report, then stops the server.
 */
package com.pelravio.ui.report;

import static com.pelravio.Screen.fix;
import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.Participant;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.camera.CameraKITActivity;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.main.PatrolAssignReportActivityTest;
import com.pelravio.ui.view.dialogs.new_dialogs.AudioBottomSheetDialog;
import com.pelravio.ui.view.dialogs.new_dialogs.PatrollerBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.PelravioServer;

/**
 * The report screen as the app's start opens it for a signed-in user, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportActivityTest {

    private PelravioServer server;
    private ReportCoordinator coordinator;
    /**
     * Kept so teardown can pause, stop and destroy whichever screens a test built; each stays null
     * in a test that never builds it and is then skipped.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<ReportActivity> controller;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
        coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
    }

    /**
     * The report screen is torn down before the home screen that started it, and the report is
     * closed only while the coordinator still holds one active.
     */
    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (coordinator.isActiveReport()) {
            coordinator.closeReport();
        }
        server.stop();
    }

    /** From the launcher to the home screen, whose report button creates the report and opens its screen. */
    private ReportActivity openNewReport() {
        // The home screen's next started activity after the tap is the report screen's intent. The
        // wait holds until the current id is no longer the default one, that is until the report
        // has its id, and the idle then runs what the screen posted on the main looper meanwhile.
        startHome();
        tap(main.get().findViewById(R.id.btn_report));
        controller = Robolectric.buildActivity(ReportActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup();
    }

    /**
     * Blocks on the first emission of the full current report from the server; tests call it
     * inside waitFor because the server side changes asynchronously.
     */
    private Report atServer() {
        return coordinator.getReportFullReport(null, coordinator.getCurrentReportID()).toBlocking().first();
    }

    @Test
    public void theNewReportIsHeldByTheServerWithItsCategoryAndLocationAndShownOnItsScreen() {
        ReportActivity screen = openNewReport();

        Report report = atServer();
        // A report made from the home button starts in category "7" at 32.0853, 34.7818, the
        // values later tests use as the report's own place and as route ends.
        assertEquals("7", report.getEmergencyCatID());
        assertEquals(32.0853, report.getLocationX(), 1e-6);
        assertEquals(34.7818, report.getLocationY(), 1e-6);
        // The category field is filled asynchronously, hence the wait for "General" before the
        // binding's report id is compared with the coordinator's.
        waitFor(() -> "General".contentEquals(screen.binding.reportPageData.reportDetails.ddCategory.getText()));
        assertEquals(coordinator.getCurrentReportID(), screen.binding.getReport().getReportID());
    }

    @Test
    public void theCallCentersAudioRequestRecordsTheReportForTenSecondsAndSendsItUnderTheRequestsId() throws Exception {
        ReportActivity screen = openNewReport();
        // The push carries the current report id and a RequestID; the screen shows the dialog
        // tagged showContentDialogFromCallCenter and the shared recorder starts.
        Robolectric.buildService(FireMessageService.class, new Intent().putExtra("type", "3016")
                .putExtra("ReportID", coordinator.getCurrentReportID()).putExtra("RequestID", "44")).create().startCommand(0, 1);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("showContentDialogFromCallCenter") != null);
        waitFor(() -> PelraVioApplication.getAppComponent().audioRecorderNew().isRecording());
        // no microphone here: the recording gets its sound as the device would write it
        Files.write(new File(PelraVioApplication.getAppComponent().audioRecorderNew().getFilePath()).toPath(), new byte[]{1, 2, 3});
        // The MediaPlayer shadow reports every source as 1000 ms long with no preparation delay,
        // so the recording's duration can be read without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Advancing the main looper by 10 s runs the recording's timed stop; one audio must then
        // reach the server, carrying RequestID "44".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> reportJsonAtServer().getAsJsonArray("ReportAudios").size() == 1);
        assertEquals("44", reportJsonAtServer().getAsJsonArray("ReportAudios").get(0).getAsJsonObject().get("RequestID").getAsString());
    }

    @Test
    public void theCallCentersMunicipalRequestNamesTheRoleItCarriesAndYesAcceptsIt() {
        ReportActivity screen = openNewReport();
        List<Integer> events = new CopyOnWriteArrayList<>();
        // Every event code posted on the user manager's bus is collected into a list that waitFor
        // reads while the subscriber adds to it.
        PelraVioApplication.getAppComponent().userManager().getEventBus().subscribe(event -> events.add(event.getCode()));
        // The push's Role "2" is what the dialog's greeting is built from, as the "Hello Police ,"
        // check below shows.
        Robolectric.buildService(FireMessageService.class, new Intent().putExtra("type", "6507")
                .putExtra("ReportID", coordinator.getCurrentReportID()).putExtra("Role", "2")).create().startCommand(0, 1);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("showCallCenterConfirmationDialog") != null);

        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("showCallCenterConfirmationDialog")).requireView();
        assertTrue(((TextView) dialog.findViewById(R.id.description_view)).getText().toString().startsWith("Hello Police ,"));
        tap(dialog.findViewById(R.id.yes_btn));
        // 1441: the server took the assignment
        waitFor(() -> events.contains(1441));
    }

    /** The current report as the server answers it. */
    private JsonObject reportJsonAtServer() {
        // Posts the reporter id, login token and current report id as a form to the report data
        // endpoint and parses the body as one JSON object. Any failure becomes an AssertionError,
        // so lambdas passed to waitFor can call it without handling checked exceptions.
        UserManager user = PelraVioApplication.getAppComponent().userManager();
        try {
            return new JsonParser().parse(post("app/ws/report/data/report", new FormBody.Builder().add("ReporterID", user.getUserReporterID())
                    .add("loginToken", user.getUserLoginToken()).add("ReportID", coordinator.getCurrentReportID()))).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCameraPhotoAndARecordingAreAddedToTheReportAtTheServer() throws Exception {
        ReportActivity screen = openNewReport();
        Context app = screen.getApplication();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The photo action starts the camera screen for a result, which in turn starts its capture
        // intent for a result. The photo file is written before both results are delivered,
        // innermost first, and the report screen then receives the camera screen's own result code
        // and intent.
        tapAction(screen, screen.binding.fabAddPhoto);
        Intent cameraIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<CameraKITActivity> camera = Robolectric.buildActivity(CameraKITActivity.class, cameraIntent).setup();
        Intent capture = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        // no camera here: the photo file gets its picture as the device's camera app would write it
        try (FileOutputStream photo = new FileOutputStream(new File(app.getCacheDir(), "camera_ReportActivity.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(camera.get()).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(cameraIntent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        waitFor(() -> atServer().getReportImages().size() == 1);
        // A non-null latitude in the image's meta shows the upload carried a location.
        assertNotNull(atServer().getReportImages().get(0).getMeta().getLat());

        // The first tap on the audio action starts recording and the second stops it; each tap may
        // go through Dexter's screen, which is set up only when one was started.
        tapAction(screen, screen.binding.fabAddAudio);
        grantThroughDexter(screen);
        waitFor(() -> PelraVioApplication.getAppComponent().audioRecorderNew().isRecording());
        // no microphone here: the recording gets its sound as the device would write it
        String recording = PelraVioApplication.getAppComponent().audioRecorderNew().getFilePath();
        Files.write(new File(recording).toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        tapAction(screen, screen.binding.fabAddAudio);
        grantThroughDexter(screen);
        waitFor(() -> atServer().getReportAudios().size() == 1);
        // Beyond the server copy, the screen must show one photo cell and the audio count "(1)".
        waitFor(() -> screen.binding.reportPageData.reportMedia.rvPhotos.getAdapter().getItemCount() == 1);
        waitFor(() -> "(1)".contentEquals(screen.binding.reportPageData.reportMedia.tvAudioCount.getText()));

        RecyclerView photos = screen.binding.reportPageData.reportMedia.rvPhotos;
        toggleActions(screen);
        // The cell has to be bound with a drawable before it is tapped; the tap opens a dialog
        // whose list_size reads "1".
        waitFor(() -> photos.getChildCount() == 1 && ((android.widget.ImageView) photos.getChildAt(0)).getDrawable() != null);
        tap(scrolledTo(photos.getChildAt(0)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.list_size)).getText().toString());

        // the recording is fetched on the first tap and played full screen on the next
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView recordings = screen.binding.reportPageData.reportMedia.rvAudio;
        tap(scrolledTo(recordings.getChildAt(0)));
        // The real path is set once the first tap has fetched the recording; only then does the
        // second tap add an AudioBottomSheetDialog among the screen's fragments.
        waitFor(() -> screen.binding.getReport().getReportAudios().get(0).getRealPath() != null);
        tap(scrolledTo(recordings.getChildAt(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AudioBottomSheetDialog));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsAddedToTheReportAtTheServer() throws Exception {
        ReportActivity screen = openNewReport();
        ComponentName gallery = new ComponentName("com.example.gallery", "Pick");
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(gallery, pick);

        tapAction(screen, screen.binding.fabAddPhotoGallery);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picked = new File(screen.getCacheDir(), "gallery.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // The result hands back a file Uri to a three-byte file; the test checks only that one
        // image reaches the server.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> atServer().getReportImages().size() == 1);
    }

    @Test
    public void withTheMicrophoneGrantedANewReportSendsTheTenSecondsItRecordsByItself() throws Exception {
        // With the microphone granted before the screen opens, the new report starts recording by
        // itself and the audio label shows the recording string.
        shadowOf((android.app.Application) PelraVioApplication.getAppContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ReportActivity screen = openNewReport();
        waitFor(() -> PelraVioApplication.getAppComponent().audioRecorderNew().isRecording());
        Files.write(new File(PelraVioApplication.getAppComponent().audioRecorderNew().getFilePath()).toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertEquals(screen.getString(R.string.main_activity_recording), screen.binding.fabAddAudio.getLabelText());

        // A real 10.5 s sleep comes before the looper is advanced 10 s, so both the wall clock and
        // the main looper's clock pass ten seconds; afterwards one audio is at the server and the
        // label reads add_record again.
        Thread.sleep(10_500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> atServer().getReportAudios().size() == 1);
        assertEquals(screen.getString(R.string.add_record), screen.binding.fabAddAudio.getLabelText());
    }

    /** Opens or closes the report's action menu as a user does, with a touch on its round button where its icon shows. */
    private static void toggleActions(ReportActivity screen) {
        // The touch is sent to the decor view at the icon's centre in window coordinates, so it
        // reaches whatever a finger there would; one second of looper time then lets the menu's
        // timed work run.
        View icon = screen.binding.fabMenu.getMenuIconView();
        Screen.assertOnScreen(icon);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        touch(screen.getWindow().getDecorView(), at[0] + icon.getWidth() / 2f, at[1] + icon.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap on a button of the action menu, through the label it shows beside it. */
    private static void tapAction(ReportActivity screen, com.github.clans.fab.FloatingActionButton button) {
        // The menu is opened first only when closed, as toggling an open one would close it. The
        // label is reached through the tag the FAB library keeps on each button under fab_label.
        if (!screen.binding.fabMenu.isOpened()) {
            toggleActions(screen);
        }
        tap((View) button.getTag(com.github.clans.fab.R.id.fab_label));
    }

    /** A finger put down and lifted at a point of the window. */
    private static void touch(View window, float x, float y) {
        // Down and up share the same down time with the up 50 ms later, and use no meta state,
        // which the view reads as a tap.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view, once the data page is scrolled to it as a user scrolls a list. */
    private static View scrolledTo(View view) {
        // Asking the view's parents to bring its own rectangle on screen scrolls the page at once,
        // the true flag making the scroll immediate; the idle lets the layout settle.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Picks an entry of the list a drop-down field opens, as a tap on it. */
    private static void pick(View field, int position) {
        tap(field);
        // The adapter position becomes a child index by subtracting the first visible position;
        // for position 2 with row 0 first visible it is child 2. assertOnScreen fails if that row
        // isn't visible.
        android.widget.ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        Screen.assertOnScreen(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dexter asks through its own screen; the permission is granted already. */
    private static void grantThroughDexter(Activity screen) {
        // Null when no Dexter screen was started; otherwise setting up DexterActivity lets its
        // request complete with the permission already granted.
        Intent dexter = shadowOf(screen).getNextStartedActivity();
        if (dexter != null) {
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCategoryPickedOnTheDataPageChangesTheReportsClassificationAtTheServer() {
        ReportActivity screen = openNewReport();
        waitFor(() -> "General".contentEquals(screen.binding.reportPageData.reportDetails.ddCategory.getText()));

        // Entry 2 of the category list becomes category id "3" both at the server and in the
        // coordinator's current report.
        pick(screen.binding.reportPageData.reportDetails.ddCategory, 2);
        waitFor(() -> "3".equals(atServer().getEmergencyCatID()));
        assertEquals("3", coordinator.getCurrentReport().getEmergencyCatID());
    }

    @Test
    public void finishingAndAcceptingClosesTheReportAtTheServerAndTheScreen() {
        ReportActivity screen = openNewReport();
        String reportId = coordinator.getCurrentReportID();

        // The finish action asks through a dialog tagged "initFabs"; yes finishes the screen and
        // ends the report locally, and the server later reports it inactive.
        tapAction(screen, screen.binding.fabFinish);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("initFabs");
        tap(dialog.requireView().findViewById(R.id.yes_btn));
        waitFor(screen::isFinishing);
        assertFalse(coordinator.isActiveReport());
        waitFor(() -> !coordinator.getReportFullReport(null, reportId).toBlocking().first().getActive());
    }

    @Test
    public void aReportMadeOfflineReachesTheServerOnceOnline() {
        // With no active network the report keeps the default id and the screen shows the sync
        // message; after the connectivity broadcast for online it gets a real id and reaches the
        // server in category "7".
        setOnline(false);
        startHome();
        tap(main.get().findViewById(R.id.btn_report));
        controller = Robolectric.buildActivity(ReportActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        ReportActivity screen = controller.get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.new_report_sync)));
        assertTrue(coordinator.isDefaultReportID(coordinator.getCurrentReportID()));

        setOnline(true);
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
        assertEquals("7", atServer().getEmergencyCatID());
    }

    @Test
    public void callingFromTheUsersOwnReportOnlyTellsThatItIsTheirs() {
        ReportActivity screen = openNewReport();
        // On the user's own report the call button only shows that it is theirs; no activity is
        // started.
        tap(screen.binding.reportPageData.reportDetails.ibCall);
        waitFor(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.report_activity_your_report_sb)));
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }

    @Test
    public void theRouteButtonDrawsTheDirectionsRouteFromTheUserToTheReport() {
        ReportActivity screen = openNewReport();
        // A fix at 32.0900 becomes the route's start and the report's 32.0853 its end. The
        // polyline count is taken first, so only the line added after the tap is read.
        LocationManager.updateCurrentLocation(fix(32.0900, 34.7900, 10));
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        int before = map[0].getPolylines().size();

        showPage(screen, 1);
        tap(screen.binding.map.btnMapRoute);
        waitFor(() -> map[0].getPolylines().size() == before + 1);
        List<LatLng> route = map[0].getPolylines().get(before).getPoints();
        assertEquals(32.0900, route.get(0).latitude, 1e-9);
        assertEquals(32.0853, route.get(route.size() - 1).latitude, 1e-9);
    }

    /**
     * A fix from well before the report was made is outside its automatic update window and isn't sent;
     * once the user asks the low-accuracy prompt to keep improving the location, it is.
     */
    @Test
    public void anOldFixUpdatesTheReportLocationOnlyInTheWindowTheLowAccuracyPromptOpens() {
        // With battery-saving location mode set, 31 s of looper time after the screen opens the
        // dialog tagged accuracyLowImproveDialogFragment is shown.
        Settings.Secure.putInt(PelraVioApplication.getAppContext().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        ReportActivity screen = openNewReport();
        LocationManager locations = PelraVioApplication.getAppComponent().locationManager();
        Location early = fix(32.0860, 34.7820, 10);
        // Timestamped 120 s in the past; this first fix leaves the report at 32.0853, while the
        // second, sent after choosing automatic updates, moves it to 32.0870.
        early.setTime(System.currentTimeMillis() - 120_000);
        locations.onLocationChanged(early);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(32.0853, coordinator.getCurrentReport().getLocationX(), 1e-6);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("accuracyLowImproveDialogFragment");
        tap(prompt.requireView().findViewById(R.id.update_location_auto));
        Location improved = fix(32.0870, 34.7830, 8);
        improved.setTime(System.currentTimeMillis() - 120_000);
        locations.onLocationChanged(improved);

        waitFor(() -> Math.abs(atServer().getLocationX() - 32.0870) < 1e-6);
    }

    @Test
    public void theLocationSignalShowsWhereTheReportIsAndHowAccurately() {
        ReportActivity screen = openNewReport();
        tap(scrolledTo(screen.binding.reportPageData.reportDetails.locationSignalStrength));

        DialogFragment details = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("locationAccuracyDetailsDialogFragment");
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) details.requireView().findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && !map[0].getCircles().isEmpty());
        // The accuracy circle has a 12 m radius and is centred on the report's latitude.
        assertEquals(12, map[0].getCircles().get(0).getRadius(), 1e-9);
        assertEquals(32.0853, map[0].getCircles().get(0).getCenter().latitude, 1e-9);
    }

    @Test
    public void theReportPlacedByHandOnTheMapIsMovedThereAtTheServer() {
        Settings.Secure.putInt(PelraVioApplication.getAppContext().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        ReportActivity screen = openNewReport();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("accuracyLowImproveDialogFragment");
        tap(prompt.requireView().findViewById(R.id.update_location_manual));

        DialogFragment byHand = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("updateLocationManuallyDialogFragment");
        MapView mapView = byHand.requireView().findViewById(R.id.map);
        // The manual dialog's map camera is centred at 32.0800, 34.7700; tapping update sends that
        // centre as the report's new place.
        mapView.getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.0800, 34.7700), 17f)));
        shadowOf(Looper.getMainLooper()).idle();
        tap(byHand.requireView().findViewById(R.id.update_location));

        waitFor(() -> Math.abs(atServer().getLocationX() - 32.0800) < 1e-6);
        assertEquals(34.7700, atServer().getLocationY(), 1e-6);
    }

    @Test
    public void aSpotLongPressedOnTheMapBecomesTheReportsPlaceThroughItsInfoWindow() {
        ReportActivity screen = openNewReport();
        showPage(screen, 1);
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        // The camera is centred on the report first, then a long press at 32.0760 adds a marker
        // whose info window opens.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.0853, 34.7818), 15f));
        map[0].performMapLongClick(new LatLng(32.0760, 34.7818));
        waitFor(() -> map[0].getInfoWindow() != null);

        // the window is drawn centred above its marker, 59 dp over the marker's point
        View window = map[0].getInfoWindow();
        View change = window.findViewById(R.id.changeLocationTextview);
        Marker marker = map[0].getMarkers().stream().filter(Marker::isInfoWindowShown).findFirst().get();
        android.graphics.Point point = map[0].getProjection().toScreenLocation(marker.getPosition());
        View mapWrapper = screen.binding.map.mapWrapper;
        // The info window is drawn rather than laid out in the view tree, so the change-location
        // text's point is computed: the marker's projected point, minus half the window width and
        // its full height plus 59 dp, plus half the text's size, plus each ancestor's offset up to
        // the window. With density 2 that is y = point.y - height - 118 + textHeight/2 + offsets.
        float x = point.x - window.getWidth() / 2f + change.getWidth() / 2f;
        float y = point.y - window.getHeight() - 59 * screen.getResources().getDisplayMetrics().density + change.getHeight() / 2f;
        for (View v = change; v != window; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals(screen.getString(R.string.change_location), ((TextView) change).getText().toString());
        // The computed point is relative to the map wrapper, so its visible rectangle's left and
        // top are added before the check and the touch.
        assertTrue(mapWrapper.getGlobalVisibleRect(shown) && shown.contains((int) x + shown.left, (int) y + shown.top));
        touch(screen.getWindow().getDecorView(), x + shown.left, y + shown.top);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        waitFor(() -> Math.abs(atServer().getLocationX() - 32.0760) < 1e-6);
        assertEquals(34.7818, atServer().getLocationY(), 1e-6);
    }

    private String post(String path, FormBody.Builder form) throws Exception {
        // A new OkHttp client posts the form; try-with-resources closes the response after its
        // body is read as a string.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aPatrolOpensAnotherUsersReportSendsATeamByItsQuickDispatchAndAcceptsIt() {
        // The report belongs to another user; built with REPORT_EXTRA, the screen opens on it and
        // shows the dialog tagged dispatch-dialog.
        String reportId = Screen.reportOf(Screen.anotherUser(server, "Omer"), 32.0853);
        startHome();
        // as the assignment prompt opens it
        controller = Robolectric.buildActivity(ReportActivity.class,
                new Intent(main.get(), ReportActivity.class).putExtra(ReportActivity.REPORT_EXTRA, reportId)).setup();
        ReportActivity screen = controller.get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dispatch-dialog") != null);
        assertEquals(reportId, screen.binding.getReport().getReportID());

        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        int before = map[0].getPolylines().size();
        DialogFragment dispatch = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dispatch-dialog");
        RecyclerView teams = dispatch.requireView().findViewById(R.id.recyclerView);
        // Row 1 of the teams list draws a new route ending at 32.0800; afterwards status entry 0
        // on the data page makes the first participant accepted.
        waitFor(() -> teams.findViewHolderForAdapterPosition(1) != null);
        tap(teams.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> map[0].getPolylines().size() == before + 1);
        List<LatLng> route = map[0].getPolylines().get(before).getPoints();
        assertEquals(32.0800, route.get(route.size() - 1).latitude, 1e-9);

        showPage(screen, 0);
        pick(screen.binding.reportPageData.reportDetails.ddStatus, 0);
        waitFor(() -> {
            List<Participant> participants = coordinator.getReportFullReport(null, reportId).toBlocking().first().getParticipants();
            return !participants.isEmpty() && Boolean.TRUE.equals(participants.get(0).getAccepted());
        });
    }

    @Test
    public void anImageTheBackendKeptInStorageIsFoundByItsPathUnderTheReport() throws Exception {
        ReportActivity screen = openNewReport();
        String reportId = coordinator.getCurrentReportID();
        // A file written under firebase-storage/<reportId>/ in the files dir is what the presenter
        // resolves, and it answers with that file's Uri.
        File stored = new File(screen.getFilesDir(), "firebase-storage/" + reportId + "/scene.jpg");
        assertTrue(stored.getParentFile().mkdirs());
        Files.write(stored.toPath(), new byte[]{1, 2, 3});
        String[] url = new String[1];
        screen.getPresenter().downloadImageURL(reportId, "scene.jpg", path -> url[0] = path);
        waitFor(() -> url[0] != null);
        assertEquals(Uri.fromFile(stored).toString(), url[0]);
    }

    @Test
    public void aPatrolWatchesAnotherUsersReportAndThenDeclinesItThroughTheStatusList() {
        String reportId = Screen.reportOf(Screen.anotherUser(server, "Omer"), 32.0853);
        startHome();
        controller = Robolectric.buildActivity(ReportActivity.class,
                new Intent(main.get(), ReportActivity.class).putExtra(ReportActivity.REPORT_EXTRA, reportId)).setup();
        ReportActivity screen = controller.get();
        waitFor(() -> screen.binding.getReport() != null && reportId.equals(screen.binding.getReport().getReportID()));

        // Status entry 2 sets observe on the patrol's participant entry; entry 1 then sets
        // rejected.
        pick(screen.binding.reportPageData.reportDetails.ddStatus, 2);
        waitFor(() -> Boolean.TRUE.equals(PatrolAssignReportActivityTest.me(reportId).getObserve()));
        pick(screen.binding.reportPageData.reportDetails.ddStatus, 1);
        waitFor(() -> Boolean.TRUE.equals(PatrolAssignReportActivityTest.me(reportId).getRejected()));
    }

    @Test
    public void aPatrolTakingPartInTheUsersReportIsShownOnItsMapAndATapTellsWhoAndHowFar() throws Exception {
        ReportActivity screen = openNewReport();
        String reportId = coordinator.getCurrentReportID();
        User patrol = Screen.anotherUser(server, "Omer");
        // The other user joins the report with a location through the REST API, then a tracking
        // sample is pushed under tracking/<reportId>/<reporterId>.
        RestClient.getAPI().acceptExternalReportWithLocation(patrol.getReporterId(), patrol.getLoginToken(), reportId, 32.0900, 34.7818)
                .toBlocking().first();
        // the patrol's device publishes where it is
        Map<String, Object> sample = new HashMap<>();
        sample.put("lat", 32.0900);
        sample.put("lng", 34.7818);
        sample.put("accuracy", 5.0);
        FirebaseDatabase.getInstance().getReference("tracking").child(reportId).child(patrol.getReporterId())
                .push().setValue(sample);

        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        Thread.sleep(5_000); // the participants are polled 5 s after the screen starts
        // Markers are tagged with a participant's reporter id, which is how the patrol's marker is
        // found and checked at 32.0900.
        waitFor(() -> map[0].getMarkers().stream().anyMatch(m -> patrol.getReporterId().equals(m.getTag())));
        Marker marker = map[0].getMarkers().stream().filter(m -> patrol.getReporterId().equals(m.getTag())).findFirst().get();
        assertEquals(32.0900, marker.getPosition().latitude, 1e-9);

        showPage(screen, 1);
        // Tapping the marker on the map page opens a PatrollerBottomSheetDialog that shows the
        // name "Omer" and a distance ending in KM.
        map[0].performMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatrollerBottomSheetDialog).findFirst().get();
        assertEquals("Omer", ((TextView) sheet.requireView().findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) sheet.requireView().findViewById(R.id.distance)).getText().toString().endsWith("KM"));
    }

    @Test
    public void navigatingToTheReportOpensTheChosenMapsAppAtItsPlace() throws Exception {
        ReportActivity screen = openNewReport();
        // A maps activity handling VIEW intents with the google.navigation scheme is registered,
        // so the choice dialog's Google Maps entry starts it with the report's coordinates as
        // data.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Navigation");
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(maps, navigation);

        tap(screen.binding.reportPageData.reportDetails.ibNavigate);
        DialogFragment choice = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("gps-fragment");
        tap(choice.requireView().findViewById(R.id.googleMapsContainer));
        assertEquals("google.navigation:q=32.0853,34.7818",
                shadowOf(screen.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCallCentersClassificationAcceptedOnTheScreenIsTakenAndAnsweredToTheServer() throws Exception {
        ReportActivity screen = openNewReport();
        String reportId = coordinator.getCurrentReportID();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The server makes a classification for category 3, subcategory 31 and its id is sent in
        // the push. Yes updates the local report at once, then the server must show the
        // classification accepted with that id and category.
        String classificationId = server.classify("3", "31");
        Robolectric.buildService(FireMessageService.class, new Intent().putExtra("type", "3750").putExtra("ReportID", reportId)
                .putExtra("Category", "3").putExtra("SubCategory", "31").putExtra("ClassificationID", classificationId)).create().startCommand(0, 1);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("reportClassificationReceived") != null);

        DialogFragment classification = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("reportClassificationReceived");
        tap(classification.requireView().findViewById(R.id.yes_btn));
        assertEquals("3", coordinator.getCurrentReport().getEmergencyCatID());
        assertEquals("31", coordinator.getCurrentReport().getEmergencySubCatID());
        waitFor(() -> {
            JsonObject atServer = reportJsonAtServer();
            return atServer.has("ClassificationAccepted") && atServer.get("ClassificationAccepted").getAsBoolean()
                    && classificationId.equals(atServer.get("ClassificationID").getAsString()) && "3".equals(atServer.get("EmergencyCatID").getAsString());
        });
    }

    @SuppressWarnings("deprecation")
    private static void setOnline(boolean online) {
        // Sets a connected Wi-Fi network info, or none, then sends the legacy connectivity
        // broadcast and idles so receivers run before the test goes on.
        Context context = PelraVioApplication.getAppContext();
        android.net.ConnectivityManager system = context.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(system).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bottom bar's tab: 0 the data, 1 the map, 2 the chat. */
    static View tab(ReportActivity screen, int position) {
        // Tabs are the bottom bar's direct children, taken by index with no bounds check.
        return screen.binding.bottomNavigation.getChildAt(position);
    }

    /** A tap on the data's or the map's tab, and the time its page takes to slide in. */
    private static void showPage(ReportActivity screen, int position) {
        // The settle helper waits on the tab after the tap so the page has slid in before its
        // views are used.
        tap(tab(screen, position));
        Screen.settle(tab(screen, position));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string;
     * contentEquals compares it with the CharSequence without converting it to a String.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
