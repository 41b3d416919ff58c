/*
 * Drives a report's video call from the app's launch. Each test first signs in, taps the map
 * screen's report button and waits for a real report ID. It then reads the call's channel name
 * from the database and joins that channel with a separate operator engine. The operator engine's
 * callbacks fill the joined and left lists, and the tests poll those lists with waitFor to see
 * when the user's engine enters or leaves the channel. A call screen is reached in one of three
 * ways: through the report's video button, through the notification a call push posts, or by the
 * report opening it itself in video mode. Teardown leaves the channel, closes any activities still
 * alive and stops the server.
 */
package com.pelravio.ui;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.DexterActivity;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.AgoraVideoMeta;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import server.PelravioServer;

/**
 * The video call of a report, from the app's start: the user opens a report and starts its call,
 * or opens it from a call notification; a call-center operator is the other participant, on an
 * engine of its own in the same channel.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatViewActivityTest {

    /**
     * This is the Robolectric application, the same one whose permissions, notifications and
     * started activities the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private PelravioServer server;
    private String reportId;
    private String channel;
    private Intent open;
    private ActivityController<ReportActivity> report;
    private ActivityController<VideoChatViewActivity> video;
    private RtcEngine operator;
    /**
     * These lists hold the uids the operator's engine sees join and go offline. One join means the
     * user's engine has entered the channel, and left equal to joined means that same uid has
     * gone.
     */
    private final List<Integer> joined = new ArrayList<>();
    private final List<Integer> left = new ArrayList<>();

    @Before
    public void openReport() throws Exception {
        // Signing in starts the replacement server, which stop() shuts down after every test.
        server = Screen.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup();
        tap(main.get().findViewById(R.id.btn_report));
        open = shadowOf(main.get()).getNextStartedActivity();
        ReportCoordinator coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
        // The current ID remains the coordinator's default ID until the report button's request
        // has produced the new report, so the test waits for it to change.
        waitFor(() -> !coordinator.isDefaultReportID(coordinator.getCurrentReportID()));
        reportId = coordinator.getCurrentReportID();

        // the operator joins the channel the server gave the report's call
        FirebaseDatabase.getInstance().getReference("video").child(reportId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The server stores the call's metadata under video/<reportId>; the listener reads
                // it once and takes only the channel name.
                channel = snapshot.getValue(AgoraVideoMeta.class).getChannelName();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The channel is set only in the listener's callback, so the test must wait for it before
        // the operator can join.
        waitFor(() -> channel != null);
        operator = RtcEngine.create(app, "app-id", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                joined.add(uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                left.add(uid);
            }
        });
        // The operator joins with no token and no extra info; uid 0 lets the engine choose the
        // operator's uid.
        operator.joinChannel(null, channel, null, 0);
    }

    @After
    public void stop() {
        // The operator leaves first. The call screen is destroyed only if it is still alive,
        // because the first test destroys it itself and a second destroy would run on a finished
        // controller.
        operator.leaveChannel();
        if (video != null && !video.get().isDestroyed()) {
            video.pause().stop().destroy();
        }
        if (report != null) {
            report.pause().stop().destroy();
        }
        server.stop();
    }

    /** The report's video button, and the call screen it opens. */
    private VideoChatViewActivity startCall() {
        // Granting both permissions before setup lets the call screen join straight away, without
        // asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        report = Robolectric.buildActivity(ReportActivity.class, open).setup();
        tap(report.get().findViewById(R.id.action_video));
        // The video button starts the call screen; its intent is taken from the report screen,
        // checked, and used to build that screen.
        Intent call = shadowOf(report.get()).getNextStartedActivity();
        assertEquals(VideoChatViewActivity.class.getName(), call.getComponent().getClassName());
        video = Robolectric.buildActivity(VideoChatViewActivity.class, call).setup();
        return video.get();
    }

    /** A call push for the report, and the call screen its notification opens. */
    private VideoChatViewActivity openCallNotification() {
        // The push names the report and carries a type value, a title and a body. It goes straight
        // to the messaging service as a start intent, and the content intent of the first
        // notification the service posts is the one that opens the call screen.
        Intent push = new Intent(app, FireMessageService.class)
                .putExtra("type", "6509").putExtra("ReportID", reportId)
                .putExtra("title", "Video call").putExtra("body", "The call center is calling");
        Robolectric.buildService(FireMessageService.class, push).create().startCommand(0, 1);
        Intent call = shadowOf(shadowOf(app.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        video = Robolectric.buildActivity(VideoChatViewActivity.class, call).setup();
        // Running the main looper lets work posted during setup finish before the caller looks at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return video.get();
    }

    private boolean inVideoCall() {
        // The call screen records an ongoing call under isInVideoCall in the local_helper
        // preferences; if the key is missing, the call reads false.
        return app.getSharedPreferences("local_helper", Context.MODE_PRIVATE).getBoolean("isInVideoCall", false);
    }

    @Test
    public void aCallStartedFromTheReportJoinsItsChannelTellsTheObserversAndEndsWithTheCallButton() {
        VideoChatViewActivity call = startCall();
        // One join proves the user's engine is in the operator's channel. The server should then
        // hold exactly one call notification, and it must carry this report's ID.
        waitFor(() -> joined.size() == 1);
        assertTrue(inVideoCall());
        waitFor(() -> server.getCallNotifications().size() == 1);
        assertEquals(reportId, server.getCallNotifications().get(0).getAsJsonObject().get("reportId").getAsString());

        // The call button finishes the screen. Destroying the screen afterwards is the step that
        // clears the in-call flag, which is why that flag is checked only after destroy.
        tap(call.findViewById(R.id.btn_call));
        assertTrue(call.isFinishing());
        waitFor(() -> left.equals(joined));
        video.pause().stop().destroy();
        assertFalse(inVideoCall());
    }

    @Test
    public void muteAndCameraSwitchReachTheEngine() {
        VideoChatViewActivity call = startCall();
        // This returns the engine the call screen created, because the operator's engine was
        // created earlier, in openReport.
        RtcEngine engine = RtcEngine.getLastCreated();
        assertFalse(engine.isLocalAudioMuted());
        tap(call.findViewById(R.id.btn_mute));
        assertTrue(engine.isLocalAudioMuted());
        tap(call.findViewById(R.id.btn_mute));
        assertFalse(engine.isLocalAudioMuted());
        tap(call.findViewById(R.id.btn_switch_camera));
        assertFalse(engine.isFrontCamera());
    }

    @Test
    public void theOtherParticipantsVideoIsShownWhileTheyAreInTheCall() {
        VideoChatViewActivity call = startCall();
        ViewGroup remote = call.findViewById(R.id.remote_video_view_container);
        // The remote container stays empty until the operator enables video. It gains one view for
        // the operator and loses it when the operator leaves.
        assertEquals(0, remote.getChildCount());
        operator.enableVideo();
        waitFor(() -> remote.getChildCount() == 1);
        operator.leaveChannel();
        waitFor(() -> remote.getChildCount() == 0);
    }

    @Test
    public void aCallOpenedFromTheCallNotificationJoinsTheReportsChannelAndTellsNoOneAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        VideoChatViewActivity call = openCallNotification();
        waitFor(() -> joined.size() == 1);
        // Opening the call screen from the notification removes that notification.
        assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().isEmpty());
        // the report has loaded (its category is in the title): a join notice would have gone now
        TextView title = call.findViewById(R.id.mTitleCategory);
        // The title ends in "- " until the report's category loads; once it changes, a join notice
        // would already have been sent.
        waitFor(() -> !title.getText().toString().endsWith("- "));
        // This half second of real time gives a notice that is on its way to the server a chance
        // to arrive before the count is checked.
        SystemClock.sleep(500);
        assertEquals(0, server.getCallNotifications().size());
    }

    @Test
    public void aRefusedCameraShowsThePermissionMessage() {
        // Only the microphone is granted, so the screen asks again. The answer grants the first
        // permission asked and denies the second, the camera.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VideoChatViewActivity call = openCallNotification();
        String[] asked = shadowOf(call).getLastRequestedPermission().requestedPermissions;
        call.onRequestPermissionsResult(shadowOf(call).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // the second ask goes through Dexter's prompt, refused again
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] again = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, again,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After both refusals, the screen shows the temporary-allow message in a snackbar and
        // never joins the channel.
        waitFor(() -> call.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = call.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(call.getString(R.string.permissions_dialog_temp_allow_perm), message.getText().toString());
        assertTrue(joined.isEmpty());
    }

    @Test
    public void inVideoModeTheReportJoinsByItselfOpensTheCallAndEndingItClosesTheReport() {
        // With the server setting ReportVideoMode at "1", the report joins the channel and opens
        // the call screen for a result by itself, using request code 3.
        GlobalData.getInstance().setServerSettings(Collections.singletonMap("ReportVideoMode", "1"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        report = Robolectric.buildActivity(ReportActivity.class, open).setup();
        waitFor(() -> joined.size() == 1);
        waitFor(() -> shadowOf(report.get()).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult call = shadowOf(report.get()).getNextStartedActivityForResult();
        assertEquals(3, call.requestCode);
        video = Robolectric.buildActivity(VideoChatViewActivity.class, call.intent).setup();
        operator.enableVideo();
        ViewGroup remote = video.get().findViewById(R.id.remote_video_view_container);
        waitFor(() -> remote.getChildCount() == 1);

        tap(video.get().findViewById(R.id.btn_call));
        // The report receives the call screen's result code and intent as its result and finishes
        // once the call is ended.
        shadowOf(report.get()).receiveResult(call.intent, shadowOf(video.get()).getResultCode(), shadowOf(video.get()).getResultIntent());
        assertTrue(report.get().isFinishing());
    }
}
