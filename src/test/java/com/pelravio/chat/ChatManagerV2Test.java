/*
 * Checks a report's chat against a test server. A user is registered there, a ChatManagerV2 is
 * built with its collaborators, and the chat for report 41 is subscribed. Codes from the chat's
 * event bus are collected and awaited in order: 11000 after subscribing, 11002 after incoming
 * messages, and 11009 after sending. Between these waits the test reads the ChatDataModel cache. A
 * message pushed twice is kept once, it stops being unread once the chat is shown, and a sent
 * message leaves the pending list.
 */
package com.pelravio.chat;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.pelravio.Screen;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.util.SmsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PelravioServer;

/**
 * A report's chat through ChatManagerV2 and FireChat, cached in ChatDataModel.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerV2Test {

    private PelravioServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server on a free port, and RestClient points at it before any
        // request is made.
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void messagesAreCachedOnceReadWhenTheChatIsShownAndSentOnesLeaveThePendingList() {
        ConnectivityManager connectivity = new ConnectivityManager();
        // The same ConnectivityManager instance is passed to both the user manager and the chat
        // manager.
        UserManager user = new UserManager(new UserDataManager(new UserDataModel()), new AttendanceManager(), new SessionManager(),
                new DataManager(new RealmManager()), new FireAuth(), new FireBase(new FireGeo()), connectivity, new SmsManager());
        // Registration goes through the confirmation code the server issued for this phone.
        Screen.register(user, server, "0527654321", "Noa");

        ChatDataModel cache = new ChatDataModel(context);
        ChatManagerV2 chat = new ChatManagerV2(user, cache, new FireStorage(), new NotificationManager(new IntentManager()),
                connectivity, new AudioRecorderNew());
        // A CopyOnWriteArrayList lets the bus add codes while waitFor reads the list.
        List<Integer> events = new CopyOnWriteArrayList<>();
        chat.getEventBus().subscribe(event -> events.add(event.getCode()));
        // init() must succeed before subscribeToChat; the subscription is then awaited through
        // event 11000.
        assertTrue(chat.init());
        chat.subscribeToChat("41");
        waitFor(() -> events.contains(11000));

        Map<String, Object> message = new HashMap<>();
        message.put("globalUUID", "m-1");
        message.put("userID", "99");
        message.put("type", 1);
        message.put("message", "On my way");
        message.put("timestampSent", 1000L);
        // The same message, with the same globalUUID "m-1", is pushed under two keys, and the
        // cache is expected to keep a single copy.
        FirebaseDatabase.getInstance().getReference("chat/41/messages").push().setValue(message);
        FirebaseDatabase.getInstance().getReference("chat/41/messages").push().setValue(message);
        waitFor(() -> events.contains(11002));
        // An extra idle lets any main-thread work queued after event 11002 finish before the cache
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<ModelChatMessage> unread = cache.getUnreadMessagesForChat("41");
        assertEquals(1, unread.size());
        assertEquals("On my way", unread.get(0).getMessage());
        assertEquals(1, cache.getChatRoom("41").getMessages().size());

        // Showing the chat marks its messages as read, which empties the unread list.
        chat.notifyChatDisplayed(true, "41");
        assertEquals(0, cache.getUnreadMessagesForChat("41").size());

        // Once event 11009 arrives, the message has left the pending list, and the room holds two
        // messages: the one received and "Copy".
        chat.sendChatMessage("41", "Copy");
        waitFor(() -> events.contains(11009));
        assertTrue(cache.getPendingMessagesForChat("41").isEmpty());
        assertEquals(2, cache.getChatRoom("41").getMessages().size());
    }
}
