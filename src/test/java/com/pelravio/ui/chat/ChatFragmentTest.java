package com.pelravio.ui.chat;

import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pelravio.PelraVioApplication;
import com.pelravio.databinding.FragmentChatBinding;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.rest.RestClient;
import com.talvonex.holdinglibrary.HoldingButtonLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import rx.Observable;
import server.PelravioServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat of a signed-in user's report: text to and from another user of the report, a held
 * recording sent as a voice message, and what is not sent (an empty text, a hold slid away).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private static final String PHONE = "0541112233";
    private String report;

    private PelravioServer server;
    private FragmentChatBinding chat;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        UserManager userManager = PelraVioApplication.getAppComponent().userManager();
        await(userManager.registerUserPhone(PHONE, "IL", "device", "push"));
        String code = server.getCode(PHONE);
        await(userManager.confirmCode(code));
        await(userManager.attemptRegistration(code, "Noa", null, null, null, "noa@example.com", null));
        await(userManager.finalizeUserRegistration());
        PelraVioApplication.getAppComponent().chatManagerv2().init();
        PelraVioApplication.getAppComponent().chatManagerv2().getEventBus().subscribe(event -> events.add(event.getCode()));
        // the user's report, whose chat the report screen shows
        ReportManager reports = (ReportManager) PelraVioApplication.getAppComponent().reportingState();
        Location location = new Location("gps");
        location.setLatitude(32.0853);
        location.setLongitude(34.7818);
        location.setAccuracy(12);
        location.setTime(System.currentTimeMillis());
        reports.createNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, "2", location);
        waitFor(() -> !"0".equals(reports.getCurrentReportID()));
        report = reports.getCurrentReportID();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFragment fragment = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        chat = DataBindingUtil.getBinding(fragment.getView());
        fragment.loadChatForReport(report);
        waitFor(() -> events.contains(11000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Observable<?> observable) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        observable.subscribe(done::set, done::set);
        waitFor(() -> done.get() != null);
        if (done.get() instanceof Throwable) throw new Exception((Throwable) done.get());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int shown() {
        RecyclerView messages = chat.chatChat.rvChat;
        return messages.getAdapter().getItemCount();
    }

    /** The texts of the report's chat in the database, as the other users of the report read them. */
    private List<String> stored() throws InterruptedException {
        List<String> texts = new ArrayList<>();
        AtomicReference<Boolean> read = new AtomicReference<>(false);
        FirebaseDatabase.getInstance().getReference("chat/" + report + "/messages").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot message : snapshot.getChildren()) texts.add(String.valueOf(message.child("message").getValue()));
                read.set(true);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitFor(read::get);
        return texts;
    }

    @Test
    public void aTextGoesToTheOtherUserAndTheirsIsShown() throws Exception {
        chat.chatChat.etMessage2.setText("On my way");
        chat.chatChat.btnChatSend2.performClick();
        waitFor(() -> events.contains(11009));
        assertEquals(List.of("On my way"), stored());
        assertEquals(1, shown());

        Map<String, Object> reply = new HashMap<>();
        reply.put("globalUUID", "other-1");
        reply.put("userID", "99");
        reply.put("type", 1);
        reply.put("message", "Copy");
        reply.put("timestampSent", System.currentTimeMillis());
        FirebaseDatabase.getInstance().getReference("chat/" + report + "/messages").push().setValue(reply);
        waitFor(() -> shown() == 2);
    }

    @Test
    public void anEmptyTextOrAHoldSlidAwayIsNotSent() throws Exception {
        chat.chatChat.etMessage2.setText("   ");
        chat.chatChat.btnChatSend2.performClick();
        assertEquals("The message is empty", ShadowToast.getTextOfLatestToast());

        HoldingButtonLayout hold = chat.chatChat.inputHolder;
        long now = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> events.contains(11013));
        // the chat keeps holds shorter than a second (on the wall clock) from the recorder
        Thread.sleep(1100);
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 10, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 10, 0));
        waitFor(() -> events.contains(11014));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(stored().isEmpty());
        assertEquals(0, shown());
        assertTrue(!events.contains(11006) && !events.contains(11007));
    }

    @Test
    public void aHeldRecordingIsSentAsAVoiceMessage() throws Exception {
        HoldingButtonLayout hold = chat.chatChat.inputHolder;
        long now = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> events.contains(11013));
        // no microphone here: the recording's file gets its sound as a device would write it
        Files.write(Paths.get(PelraVioApplication.getAppComponent().audioRecorderNew().getFilePath()), new byte[] {1, 2, 3});
        Thread.sleep(1100);
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 10, 0));
        waitFor(() -> events.contains(11006) || events.contains(11007));
        assertTrue(events.contains(11006));
    }
}
