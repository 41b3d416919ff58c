package com.pelravio.firebase;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.UserManager;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.report.ReportActivity;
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
 * The server's push messages as the running app gets them (an assignment's: PatrolAssignReportActivityTest):
 * a chat message's notification opens its report's chat; a new push token is registered at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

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

    /** The screen the splash opens for the intent. */
    private static Intent throughSplash(Intent intent) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        waitFor(() -> splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }


    @Test
    public void aChatMessagesNotificationOpensItsReportOnTheChat() throws Exception {
        throughSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent push = new Intent().putExtra("type", "11002").putExtra("ReportID", "17")
                .putExtra("title", "Noa").putExtra("body", "On my way");
        Robolectric.buildService(FireMessageService.class, push).create().startCommand(0, 1);

        Notification chat = shadowOf(PelraVioApplication.getAppContext().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, throughSplash(shadowOf(chat.contentIntent).getSavedIntent())).setup().get();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("17", report.getStringExtra(ReportActivity.REPORT_EXTRA));
        assertTrue(report.getBooleanExtra(ReportActivity.OPEN_CHAT, false));
    }

    @Test
    public void aNewPushTokenIsRegisteredAtTheServer() throws Exception {
        List<Integer> events = new CopyOnWriteArrayList<>();
        user.getEventBus().subscribe(event -> events.add(event.getCode()));

        Robolectric.buildService(FirebaseMessageIdService.class).create().get().onTokenRefresh();
        // 1442: the server took the token
        waitFor(() -> events.contains(1442));
    }
}
