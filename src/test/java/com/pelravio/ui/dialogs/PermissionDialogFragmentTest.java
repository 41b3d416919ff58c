/*
 * Drives the permission dialog under Robolectric the way a user meets it. Before each test, a
 * local server is started, the REST client is pointed at it and a user is stored. showDialog then
 * launches through the splash into the home screen and finds the dialog by its fragment tag.
 * answer taps one row, checks that the Dexter library's activity asked for exactly that one
 * permission, and feeds back a grant or a denial. host and dialog are set only by showDialog, so
 * every test must call it before answer or before touching the dialog.
 */
package com.pelravio.ui.dialogs;

import static com.pelravio.Screen.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.DexterActivity;
import com.pelravio.R;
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

import server.PelravioServer;

/**
 * The permission onboarding as the app's start shows it on the home screen: each row asks for its
 * permission, and a denial falls back to the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogFragmentTest {

    private PelravioServer server;
    private FragmentActivity host;
    private PermissionDialogFragment dialog;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real address has to be read back from
        // the server before the client can use it.
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        // A stored user is in place before the launch, so the splash runs as it would for a
        // signed-in user.
        SplashActivityTest.storeUser("Dana");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app from the launcher: the home screen shows the dialog while nothing is granted. */
    private View showDialog() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Waits for the splash to finish, checking up to 200 times with a 25 ms sleep between
        // checks, which is about 5 seconds. Each idle runs the callbacks posted to the main
        // thread, and the splash needs them to move on.
        for (int i = 0; i < 200 && !splash.get().isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The home screen is built from the very intent the splash started, so any extras the
        // splash put on it reach the activity.
        host = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // Idling lets the fragment transaction that shows the dialog commit before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (PermissionDialogFragment) host.getSupportFragmentManager().findFragmentByTag("permission-dialog");
        return dialog.getView();
    }

    /** Taps the row and answers the system prompt that Dexter's activity raises for its permission. */
    private void answer(View view, int rowId, String permission, boolean grant) {
        tap(view.findViewById(rowId));
        // A row tap starts the permission prompt as a new activity rather than asking directly, so
        // the prompt is taken from the host's queue of started activities.
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{permission}, asked);
        // The grant is recorded in the shadow application before the result is delivered, so any
        // permission check made inside the callback already sees it. A denial leaves the
        // permission ungranted.
        if (grant) shadowOf(host.getApplication()).grantPermissions(permission);
        // The result is delivered with the same request code the prompt used, so its handler
        // treats it as the answer to its own request.
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Idling runs the dialog's reaction to the answer, such as flipping the row's switch or
        // opening settings, before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeScreenAsksForEachPermissionAndLetsTheUserOnOnceLocationAndNotificationsAreGranted() throws Exception {
        View view = showDialog();
        // A one-element array is used because the lambda cannot assign to a local variable but can
        // write into an array.
        boolean[] next = {false};
        dialog.setCancelListener(v -> next[0] = true);

        answer(view, R.id.containerLocation, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(view, R.id.containerAudio, Manifest.permission.RECORD_AUDIO, true);
        // Next stays locked until notifications are granted too (API 33+).
        tap(view.findViewById(R.id.next_permission_button));
        assertFalse(next[0]);
        answer(view, R.id.containerNotificationPermission, Manifest.permission.POST_NOTIFICATIONS, true);

        assertTrue(((Switch) view.findViewById(R.id.location_button_switch)).isChecked());
        assertTrue(((Switch) view.findViewById(R.id.audio_button_switch)).isChecked());
        assertTrue(((Switch) view.findViewById(R.id.notification_button_switch)).isChecked());
        // With all three switches on, the same tap that did nothing before now calls the cancel
        // listener.
        tap(view.findViewById(R.id.next_permission_button));
        assertTrue(next[0]);
    }

    @Test
    public void aDenialOpensTheAppSettingsAndClosesTheHomeScreen() throws Exception {
        View view = showDialog();

        answer(view, R.id.containerAudio, Manifest.permission.RECORD_AUDIO, false);

        // After one denial, the next started activity is the app's details screen in settings, and
        // the home screen is already finishing.
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(host.isFinishing());
    }
}
