/*
 * Implements BaseChat over the Firebase Realtime Database. Subscribing reads a room once, writes
 * the own user in as a member if needed and hands that snapshot to the listener. It then attaches
 * child listeners that report only messages and members not in the snapshot. Every child listener
 * attached for a room is recorded under its report ID, so unsubscribing, reloading and destroy
 * detach exactly those. Publishing writes a new child under the room's messages and reports the
 * outcome through the given listener. There is no connection step: connect only marks the client
 * ready.
 */
package com.pelravio.chat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.pelravio.PelraVioApplication;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.util.GsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The report chat on the Firebase Realtime Database: each report's room lives under
 * /chat/<reportId>, its members under "users" (by reporter ID) and its messages under "messages"
 * (by push key, which a message without a global ID takes as its ID).
 */
public class FireChat extends BaseChat {

    @Inject
    public FireBase mFireBase;
    @Inject
    FireAuth mFireAuth;
    @Inject
    FireStorage mFireStorage;

    /**
     * Root of all rooms; a room is mChats.child(reportId).
     */
    private final DatabaseReference mChats = FirebaseDatabase.getInstance().getReference("chat");
    /**
     * Holds, per report, each attached (reference, listener) pair as a two-element array. The key
     * is put before the first read completes, so it also marks a subscription still loading and
     * blocks a second subscribe. Removing it makes listen drop any listener that arrives later.
     */
    private final Map<String, List<Object[]>> mRoomListeners = new HashMap<>();

    public FireChat(ChatListener listener, ModelChatUser self) {
        super(listener, self);
        PelraVioApplication.getAppComponent().inject(this);
        // The client counts as ready at once, so the listener hears onChatClientConnected while
        // the constructor is still running.
        connect(null);
    }

    /**
     * Hands over the room's current state (joined once the user is one of its members), adds the
     * user to its members, then reports each new message and member.
     */
    @Override
    synchronized void subscribeToReportChannel(String reportId, int syncedMessageIndex) {
        // A room already subscribed or still loading is left alone. reloadChannel removes the
        // entry first so the room can be subscribed again.
        if (mRoomListeners.containsKey(reportId)) {
            return;
        }
        mRoomListeners.put(reportId, new ArrayList<>());
        DatabaseReference room = mChats.child(reportId);
        room.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ModelChatRoom connected = toRoom(reportId, snapshot);
                // The own member entry is written with joined true when the snapshot's users lack
                // the own uuid. The room handed on below still says not joined, because it was
                // built from the snapshot read before the write.
                if (!connected.isJoined()) {
                    Map<String, Object> self = new HashMap<>();
                    self.put("uuid", mSelf.getUuid());
                    self.put("name", mSelf.getName());
                    self.put("phone", mSelf.getPhone());
                    self.put("role", mSelf.getRole());
                    self.put("ccID", mSelf.getCcID());
                    self.put("joined", true);
                    room.child("users").child(mSelf.getUuid()).setValue(self);
                }
                mListener.onChannelConnected(connected, true);
                // Attaching a child listener replays every existing member as added. Members in
                // the snapshot were already handed over with the room, so each of them is skipped
                // once through this set.
                Set<String> knownUsers = new HashSet<>();
                for (DataSnapshot user : snapshot.child("users").getChildren()) {
                    knownUsers.add(user.getKey());
                }
                listen(reportId, room.child("messages"), new ChildListener() {
                    @Override
                    public void onChildAdded(DataSnapshot message, String previousChildName) {
                        // Messages already in the first snapshot were delivered with the room, so
                        // their replay on attach is skipped; only later messages are reported.
                        if (snapshot.child("messages").hasChild(message.getKey())) {
                            return;
                        }
                        mListener.onMessageReceived(toMessage(reportId, message));
                    }
                });
                listen(reportId, room.child("users"), new ChildListener() {
                    @Override
                    public void onChildAdded(DataSnapshot user, String previousChildName) {
                        // remove returns true only on the first sighting, so a known member who
                        // later leaves and rejoins is reported again. The own entry written above
                        // is not in the set, so it arrives as a join.
                        if (knownUsers.remove(user.getKey())) {
                            return;
                        }
                        mListener.onUserJoined(user.getValue(ModelChatUser.class), reportId);
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot user) {
                        mListener.onUserLeft(user.getValue(ModelChatUser.class), reportId);
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Dropping the entry on a failed read lets a later subscribe try again.
                removeListeners(reportId);
                mListener.onChannelUnavailable(reportId);
            }
        });
    }

    /**
     * Attaches only while the room is still subscribed. If the room was removed while its first
     * read was in flight, the listener is neither recorded nor attached.
     */
    private synchronized void listen(String reportId, DatabaseReference reference, ChildEventListener listener) {
        List<Object[]> listeners = mRoomListeners.get(reportId);
        if (listeners != null) {
            listeners.add(new Object[]{reference, listener});
            reference.addChildEventListener(listener);
        }
    }

    @Override
    void publishMessage(ModelChatMessage chatMessage) {
        publishMessageWithListener(chatMessage, mListener);
    }

    @Override
    void publishMessageWithListener(ModelChatMessage chatMessage, ChatListener listener) {
        // push() makes the key locally before anything is written. A message without a global ID
        // takes that key as its ID; one that already has an ID keeps it, and the key is only its
        // storage slot.
        DatabaseReference message = mChats.child(chatMessage.getReport()).child("messages").push();
        if (chatMessage.getGlobalUUID() == null) {
            chatMessage.setGlobalUUID(message.getKey());
        }
        // Only these seven fields are stored. The report is given by the path, and status, read
        // flag, receive time and converted text stay on the device.
        Map<String, Object> value = new HashMap<>();
        value.put("globalUUID", chatMessage.getGlobalUUID());
        value.put("userID", chatMessage.getUserID());
        value.put("type", chatMessage.getType());
        value.put("message", chatMessage.getMessage());
        value.put("timestampSent", chatMessage.getTimestampSent());
        value.put("lat", chatMessage.getLat());
        value.put("lng", chatMessage.getLng());
        message.setValue(value)
                .addOnSuccessListener(result -> listener.onMessageSent(chatMessage))
                .addOnFailureListener(e -> listener.onMessageSendingFailed(chatMessage));
    }

    @Override
    synchronized void unSubscribe(String roomId) {
        // onDisconnected fires only for a room that had an entry, so unsubscribing an unknown room
        // is silent.
        if (removeListeners(roomId)) {
            mListener.onDisconnected(roomId);
        }
    }

    private synchronized boolean removeListeners(String roomId) {
        List<Object[]> listeners = mRoomListeners.remove(roomId);
        if (listeners == null) {
            return false;
        }
        for (Object[] listener : listeners) {
            ((DatabaseReference) listener[0]).removeEventListener((ChildEventListener) listener[1]);
        }
        return true;
    }

    @Override
    synchronized void unSubscribeAll() {
        // Iterates over a copy of the keys because unSubscribe removes them from the map.
        for (String roomId : new ArrayList<>(mRoomListeners.keySet())) {
            unSubscribe(roomId);
        }
    }

    @Override
    void reloadChannel(String channelId) {
        // The entry must go first, or subscribeToReportChannel would find it and return at once.
        removeListeners(channelId);
        subscribeToReportChannel(channelId, 0);
    }

    @Override
    void reloadUsersForChannel(String channelId) {
        mChats.child(channelId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                mListener.onUserListChanged(toRoom(channelId, snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                mListener.onChannelUnavailable(channelId);
            }
        });
    }

    @Override
    void setAndReSyncKnownChannel(String channelId, long lastUpdatedVal) {
        // Resyncing is a full reload of the room.
        reloadChannel(channelId);
    }

    /**
     * The database keeps its own connection; the client is ready as soon as it exists.
     */
    @Override
    void connect(String token) {
        setReady();
        mListener.onChatClientConnected();
    }

    @Override
    void reconnect(String token) {
        connect(token);
    }

    @Override
    void destroy() {
        unSubscribeAll();
    }

    @Override
    boolean isSessionValid() {
        // Valid exactly while Firebase Auth has a signed-in user.
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    private ModelChatMessage toMessage(String reportId, DataSnapshot snapshot) {
        // Fields map by name from the stored child; the report is not stored and comes from the
        // path.
        ModelChatMessage message = snapshot.getValue(ModelChatMessage.class);
        message.setReport(reportId);
        if (message.getGlobalUUID() == null) {
            message.setGlobalUUID(snapshot.getKey());
        }
        // Receive time is the device clock at conversion, so all messages in a room's first
        // snapshot get nearly the same time.
        message.setTimestampReceived(System.currentTimeMillis());
        return message;
    }

    private ModelChatRoom toRoom(String reportId, DataSnapshot snapshot) {
        List<ModelChatMessage> messages = new ArrayList<>();
        for (DataSnapshot message : snapshot.child("messages").getChildren()) {
            messages.add(toMessage(reportId, message));
        }
        List<ModelChatUser> users = new ArrayList<>();
        for (DataSnapshot user : snapshot.child("users").getChildren()) {
            users.add(user.getValue(ModelChatUser.class));
        }
        // The room is built as JSON and parsed by Gson, which fills ModelChatRoom's private fields
        // without setters. syncedMessageIndex is the count of stored messages, so a room with 5
        // messages gets index 5.
        JsonObject room = new JsonObject();
        room.addProperty("chatID", reportId);
        room.addProperty("syncedMessageIndex", messages.size());
        room.addProperty("joined", snapshot.child("users").hasChild(mSelf.getUuid()));
        room.add("messages", GsonHelper.gson.toJsonTree(messages));
        room.add("users", GsonHelper.gson.toJsonTree(users));
        return GsonHelper.gson.fromJson(room, ModelChatRoom.class);
    }

    /**
     * A child listener for the events a room needs; the others are ignored.
     */
    private abstract static class ChildListener implements ChildEventListener {
        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }
}
