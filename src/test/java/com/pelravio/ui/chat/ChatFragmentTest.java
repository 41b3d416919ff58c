package com.pelravio.ui.chat;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.dagger.components.AppComponent;
import com.pelravio.dagger.components.DaggerAppComponent;
import com.pelravio.dagger.modules.GlobalModule;
import com.pelravio.databinding.FragmentChatBinding;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.events.success.v2ChatEvent;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.splash.SplashActivityTest;
import com.talvonex.holdinglibrary.HoldingButtonLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.databinding.DataBindingUtil;
import server.PelravioServer;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat of a report between its two participants: the user of the app, who starts it and
 * opens the report, and another user on a second app instance (its own object graph and chat
 * storage, the same database and server), who joins the report's chat. Each sees the other's
 * texts, voice messages and images, and the app user's location; an empty text and a hold slid
 * away send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private PelravioServer server;
    private ReportActivity activity;
    private FragmentChatBinding chat;
    private String reportId;
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    private ChatManagerV2 other;
    private final List<v2ChatEvent> otherEvents = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SplashActivityTest.forgetUser();
        // the database replacement lasts as long as the process; earlier tests' rooms go
        FirebaseDatabase.getInstance().getReference("chat").removeValue();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        PelraVioApplication app = (PelraVioApplication) PelraVioApplication.getAppContext();
        AppComponent second = DaggerAppComponent.builder().globalModule(new GlobalModule(app)).build();
        Screen.register(second.userManager(), server, "0547778899", "Avi");
        Screen.register(PelraVioApplication.getAppComponent().userManager(), server, "0541112233", "Noa");
        LocationManager.updateCurrentLocation(Screen.fix(32.0853, 34.7818, 12));

        // the app from the launcher: the map screen's report button opens the new report with its chat
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup().get();
        tap(main.findViewById(R.id.btn_report));
        ReportCoordinator reports = PelraVioApplication.getAppComponent().reportCoordinator();
        waitFor(() -> !reports.isDefaultReportID(reports.getCurrentReportID()));
        reportId = reports.getCurrentReportID();
        PelraVioApplication.getAppComponent().chatManagerv2().getEventBus().subscribe(event -> events.add(event.getCode()));
        activity = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("REPORT_CHAT_FRAGMENT") != null);
        chat = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("REPORT_CHAT_FRAGMENT").getView());
        waitFor(() -> events.contains(11000));

        // the other participant's app, with its own chat storage, joins the report's chat
        other = new ChatManagerV2(second.userState(), new ChatDataModel(new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return super.getSharedPreferences(name + "-second", mode);
            }
        }), second.firestorage(), second.notificationManager(), second.connectivityManager(), second.audioRecorderNew());
        other.init();
        other.getEventBus().subscribe(otherEvents::add);
        other.subscribeToChat(reportId);
        waitFor(() -> otherEvents.stream().anyMatch(e -> e.getCode() == 11000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The report's chat tab on its bottom bar. */
    private View chatTab() {
        return ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(2);
    }

    /** Opens the report's chat as a user does, through its tab, and lets the drawer slide in. */
    private void openChat() {
        tap(chatTab());
        Screen.settle(chatTab());
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer)).isDrawerOpen(GravityCompat.END));
    }

    /** The item the app's chat shows for its last message, once it shows {@code count}. */
    private View shownItem(int count) {
        RecyclerView messages = chat.chatChat.rvChat;
        waitFor(() -> messages.getAdapter().getItemCount() == count && messages.findViewHolderForAdapterPosition(count - 1) != null);
        return messages.findViewHolderForAdapterPosition(count - 1).itemView;
    }

    /** A tap on the chat's attach button, then on the attachment with the given id in the list it opens. */
    private void attach(int id) {
        tap(chat.chatChat.btnAddAttachment2);
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** What the other participant's app got last of the given message type. */
    private DisplayChatMessage received(int type) {
        waitFor(() -> otherEvents.stream().anyMatch(e -> e.getCode() == 11002 && e.getData().getChatMessage().getType() == type));
        DisplayChatMessage message = null;
        for (v2ChatEvent e : otherEvents) {
            if (e.getCode() == 11002 && e.getData().getChatMessage().getType() == type) message = e.getData().getChatMessage();
        }
        return message;
    }

    /**
     * Holds the hold-to-record bar at its middle, as long as a voice message takes, and lets it go there
     * or, sliding away, at the screen's left edge.
     */
    private void hold(boolean slideAway, boolean withSound) throws Exception {
        HoldingButtonLayout hold = chat.chatChat.inputHolder;
        Screen.assertOnScreen(hold);
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        float x = at[0] + hold.getWidth() / 2f;
        float y = at[1] + hold.getHeight() / 2f;
        float releaseX = slideAway ? 0 : x;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> events.contains(11013));
        if (withSound) {
            // no microphone here: the recording's file gets its sound as a device would write it
            Files.write(new File(PelraVioApplication.getAppComponent().audioRecorderNew().getFilePath()).toPath(), new byte[] {1, 2, 3});
        }
        // the chat keeps holds shorter than a second (on the wall clock) from the recorder
        Thread.sleep(1100);
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, releaseX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, releaseX, y, 0));
    }

    @Test
    public void textsGoBothWays() {
        other.sendChatMessage(reportId, "Copy");
        // the report counts it on its chat tab until the chat is opened
        TextView badge = (TextView) ((ViewGroup) chatTab()).getChildAt(1);
        waitFor(() -> "1".contentEquals(badge.getText()));
        openChat();
        assertEquals("Chat", badge.getText().toString());
        TextView text = shownItem(1).findViewById(R.id.tv_chat_message);
        assertEquals("Copy", text.getText().toString());
        Screen.assertOnScreen(text);

        chat.chatChat.etMessage2.setText("On my way");
        tap(chat.chatChat.btnChatSend2);
        waitFor(() -> otherEvents.stream().anyMatch(e -> e.getCode() == 11002 && "On my way".equals(e.getData().getChatMessage().getContent())));
        assertEquals(2, chat.chatChat.rvChat.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyTextOrAHoldSlidAwayIsNotSent() throws Exception {
        openChat();
        chat.chatChat.etMessage2.setText("   ");
        tap(chat.chatChat.btnChatSend2);
        assertEquals("The message is empty", ShadowToast.getTextOfLatestToast());

        hold(true, false);
        waitFor(() -> events.contains(11014));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, chat.chatChat.rvChat.getAdapter().getItemCount());
        assertTrue(!events.contains(11006) && !events.contains(11007));
        assertTrue(otherEvents.stream().noneMatch(e -> e.getCode() == 11002));
    }

    @Test
    public void voiceMessagesGoBothWaysAndPlay() throws Exception {
        // a played file's length, as a device's player would read it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        openChat();
        hold(false, true);
        String voice = received(2).getContent();
        assertTrue(voice, voice.startsWith(reportId + "::" + server.getBaseUrl()));
        assertEquals(View.VISIBLE, shownItem(1).findViewById(R.id.chat_audio).getVisibility());

        File recording = File.createTempFile("voice", ".m4a");
        Files.write(recording.toPath(), new byte[] {4, 5, 6});
        other.sendAudioMessage(reportId, recording.getPath());
        View item = shownItem(2);
        assertEquals(View.VISIBLE, item.findViewById(R.id.chat_audio).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.tv_chat_message).getVisibility());
        // the recording is fetched from its address and made ready to play
        SeekBar progress = item.findViewById(R.id.song_progress_bar);
        waitFor(() -> progress.getMax() == 1500);
    }

    @Test
    public void imagesGoBothWays() throws Exception {
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[] {7, 8, 9});
        openChat();
        attach(R.id.menu_attachment_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String image = received(3).getContent();
        assertTrue(image, image.startsWith(server.getBaseUrl()));
        assertEquals(View.VISIBLE, shownItem(1).findViewById(R.id.iv_chat_image).getVisibility());

        other.sendImageMessage(reportId, picked.getPath(), false);
        View item = shownItem(2);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_chat_image).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.chat_audio).getVisibility());
    }

    @Test
    public void theCurrentLocationGoesToTheOtherUser() {
        openChat();
        attach(R.id.menu_attachment_location);
        String location = received(4).getContent();
        assertTrue(location, location.endsWith("::32.0853::34.7818"));
        assertEquals(View.VISIBLE, shownItem(1).findViewById(R.id.iv_chat_image).getVisibility());
    }
}
