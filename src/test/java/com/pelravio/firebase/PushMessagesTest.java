/*
 * Starts FireMessageService with intents shaped like push data and checks what the app does with
 * them. The first test posts a chat message for report 17 and then one for report 18. It takes
 * report 17's notification by tag and id and replays its content intent through the splash path
 * into MainActivity. It then checks that the next started activity is ReportActivity for report
 * 17, with its drawer open at the end side. The second test waits for event code 1442 on the user
 * manager's bus after the token service's onTokenRefresh. Each test signs in against a
 * PelravioServer and stops it afterwards.
 */
package com.pelravio.firebase;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.report.ReportActivity;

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
 * The server's push messages as the running app gets them (an assignment's: PatrolAssignReportActivityTest):
 * a chat message's notification opens its report's chat; a new push token is registered at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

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
    public void aChatMessagesNotificationOpensItsReportOnTheChat() throws Exception {
        Screen.launch();
        // The type string is the same number as the notification id read back later, 11002. The
        // ReportID becomes the notification's tag.
        Intent push = new Intent().putExtra("type", "11002").putExtra("ReportID", "17")
                .putExtra("title", "Noa").putExtra("body", "On my way");
        // startCommand(0, 1) hands the intent to the service as a command with no flags and start
        // id 1.
        Robolectric.buildService(FireMessageService.class, push).create().startCommand(0, 1);
        // a later message on another report leaves this notification on its own report
        Robolectric.buildService(FireMessageService.class, new Intent(push).putExtra("ReportID", "18")).create().startCommand(0, 1);

        // Looked up by tag "17" and id 11002. Report 18's notification shares the id, so the tag
        // is what picks out report 17's intent.
        Notification chat = shadowOf(PelraVioApplication.getAppContext().getSystemService(NotificationManager.class)).getNotification("17", 11002);
        // The pending intent's saved intent goes through Screen.throughSplash before MainActivity
        // is built from it. MainActivity is then expected to forward to the report.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screen.throughSplash(shadowOf(chat.contentIntent).getSavedIntent())).setup().get();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("17", report.getStringExtra(ReportActivity.REPORT_EXTRA));
        ReportActivity opened = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // Settles the drawer so its opening has finished before isDrawerOpen is read. The chat is
        // expected on the END side.
        Screen.settle(opened.findViewById(R.id.drawer));
        assertTrue(((DrawerLayout) opened.findViewById(R.id.drawer)).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void aNewPushTokenIsRegisteredAtTheServer() throws Exception {
        List<Integer> events = new CopyOnWriteArrayList<>();
        PelraVioApplication.getAppComponent().userManager().getEventBus().subscribe(event -> events.add(event.getCode()));

        // The service is created and onTokenRefresh is called directly, without any real token
        // change.
        Robolectric.buildService(FirebaseMessageIdService.class).create().get().onTokenRefresh();
        // 1442: the server took the token
        waitFor(() -> events.contains(1442));
    }
}
