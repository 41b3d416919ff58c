/*
 * Checks where the launcher's start sends the user. Before each test the stored user is deleted
 * and a new server is started, with its URL given to RestClient. Screen.launch returns the intent
 * the splash chose, which is checked by class name. The failure test stops the server so the data
 * load fails, then starts another one so that the @After stop has a running server.
 */
package com.pelravio.ui.splash;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.data.UserManager;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.JobServiceSporadicIntentServiceNew;
import com.pelravio.ui.login.LoginActivity;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.situation.SituationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import server.PelravioServer;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch as Android starts it: the application from the manifest, then the splash from the
 * launcher intent, which sends the user on by the stored user and the loaded data.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Replaced inside the failure test, so stopServer always stops the one that is running.
     */
    private PelravioServer server;

    @Before
    public void startServer() throws Exception {
        // Runs first, because a user stored by an earlier test would otherwise send the splash
        // past the login.
        forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The stored user outlives a test (Realm's data lives as long as the process). */
    public static void forgetUser() {
        try (Realm realm = RealmManager.getRealm()) {
            // Deletes every User row in one transaction; try-with-resources closes this Realm
            // instance afterwards.
            realm.executeTransaction(r -> r.delete(User.class));
        }
    }

    /**
     * Stores only a name locally, with no sign-in at the server, which is enough for the splash to
     * treat the user as stored.
     */
    public static void storeUser(String name) {
        User user = new User();
        user.setName(name);
        PelraVioApplication.getAppComponent().userDataModel().saveUser(user);
    }

    @Test
    public void withoutAStoredUserTheLoginOpens() {
        Intent next = Screen.launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredUserGetsTheAppDataAndOpensTheSituationOrTheMapByTheServersDefaultView() {
        UserManager user = PelraVioApplication.getAppComponent().userManager();
        // Signs the user in at the server, so the session the splash validates exists there.
        Screen.register(user, server, "0500000000", "Dana");
        Intent next = Screen.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the session is validated once the server holds the device's push token
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.getPushToken(user.getUserReporterID()));
        // The default false makes the assertion fail when the extra is missing, not just when it
        // is false.
        assertTrue(next.getBooleanExtra("patrolButton", false));
        // Category "1" resolving to "Medical" shows that the server's global data reached Realm
        // during the start.
        assertEquals("Medical", PelraVioApplication.getAppComponent().realmManager().getGlobalData().getCategoryValue("1"));

        // the start validates the session, which brings the server's settings
        server.setSetting(null, "DefaultControlView", "1");
        assertEquals(SituationActivity.class.getName(), Screen.launch().getComponent().getClassName());
    }

    @Test
    public void whenTheDataCantLoadTheErrorDialogShutsTheAppDown() throws Exception {
        storeUser("Dana");
        // With the server down, the data load fails and the splash shows its error dialog.
        server.stop();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();
        // The dialog appears after the load fails, so the test polls for the tag "error-dialogue"
        // instead of checking once.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("error-dialogue") != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("error-dialogue");
        TextView accept = dialog.getView().findViewById(R.id.yes_btn);
        tap(accept);
        // Tapping accept starts the shutdown service; the next started service is that intent,
        // checked by component and action.
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(JobServiceSporadicIntentServiceNew.class.getName(), service.getComponent().getClassName());
        assertEquals("ACTION_SHUT_DOWN", service.getAction());
        // Takes the splash to destroyed, so it does not outlive the test.
        controller.pause().stop().destroy();
        // Assigned to the field so that the @After stopServer stops a live server rather than the
        // one already stopped.
        server = PelravioServer.start(0);
    }
}
