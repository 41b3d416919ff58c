/*
 * Keeps each chat room as a JSON string in a private SharedPreferences file, keyed by chat ID, and
 * edits it as a Gson JsonObject. Each change reads the whole document, edits the tree in memory
 * and writes the whole string back. The code expects every document to hold the arrays messages,
 * pending and users and the flag active. Methods that add data create a missing room, while
 * readers give null or empty lists for one.
 */
package com.pelravio.realm.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelravio.chat.ModelChatMessage;
import com.pelravio.chat.ModelChatRoom;
import com.pelravio.chat.ModelChatUser;
import com.pelravio.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cached chat rooms of the reports, one JSON document per room (as ModelChatRoom writes it),
 * kept in the app's preferences so that the active rooms are resubscribed after a restart. Rooms,
 * messages and users read from here are copies.
 */
public class ChatDataModel {

    /**
     * Every key in this file is taken as a chat ID; getActiveChatRooms and getUser walk all
     * entries on that basis.
     */
    private static final String PREFS_NAME = "chat_rooms";

    private final SharedPreferences mPrefs;

    public ChatDataModel(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    //region Documents

    private JsonObject getRoomJson(String chatId) {
        // Parses anew on each call, so the caller gets its own tree and may edit it freely;
        // nothing is stored until saveRoomJson runs.
        String json = mPrefs.getString(chatId, null);
        return json == null ? null : GsonHelper.gson.fromJson(json, JsonObject.class);
    }

    /**
     * The room's document, a new empty room when none is stored.
     */
    private JsonObject getOrCreateRoomJson(String chatId) {
        JsonObject room = getRoomJson(chatId);
        if (room == null) {
            // Built from a default ModelChatRoom so it has the same fields and arrays as a saved
            // room; the chat ID is set so toRoom gives a room that knows its ID. It is not saved
            // here: the caller saves after its change.
            room = GsonHelper.gson.toJsonTree(new ModelChatRoom()).getAsJsonObject();
            room.addProperty("chatID", chatId);
        }
        return room;
    }

    private void saveRoomJson(String chatId, JsonObject room) {
        // apply() makes the new string visible to later reads at once and writes it to disk in the
        // background.
        mPrefs.edit().putString(chatId, room.toString()).apply();
    }

    private static ModelChatRoom toRoom(JsonObject room) {
        return GsonHelper.gson.fromJson(room, ModelChatRoom.class);
    }

    private static List<ModelChatMessage> toMessages(JsonArray messages) {
        List<ModelChatMessage> list = new ArrayList<>();
        for (JsonElement message : messages) {
            list.add(GsonHelper.gson.fromJson(message, ModelChatMessage.class));
        }
        return list;
    }

    private static List<ModelChatUser> toUsers(JsonArray users) {
        List<ModelChatUser> list = new ArrayList<>();
        for (JsonElement user : users) {
            list.add(GsonHelper.gson.fromJson(user, ModelChatUser.class));
        }
        return list;
    }

    /**
     * Returns the first object whose field, read as a string, equals value; a null value or an
     * element without the field never matches.
     */
    private static JsonObject findByField(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonElement fieldValue = element.getAsJsonObject().get(field);
            if (value != null && fieldValue != null && value.equals(fieldValue.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    //endregion

    //region Rooms

    public Iterable<ModelChatRoom> getActiveChatRooms() {
        List<ModelChatRoom> rooms = new ArrayList<>();
        // Each entry is read back as a room document; a room is returned only when its active flag
        // is true.
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            JsonObject room = getRoomJson(entry.getKey());
            if (room.get("active").getAsBoolean()) {
                rooms.add(toRoom(room));
            }
        }
        return rooms;
    }

    public ModelChatRoom getChatRoom(String chatId) {
        JsonObject room = getRoomJson(chatId);
        return room == null ? null : toRoom(room);
    }

    public void updateChatRoom(ModelChatRoom chatRoom) {
        // Overwrites the whole document with the room's current state, so messages, pending
        // messages or users stored after this room object was read are replaced.
        saveRoomJson(chatRoom.getChatID(), GsonHelper.gson.toJsonTree(chatRoom).getAsJsonObject());
    }

    public void clearChatRoom(String chatId) {
        mPrefs.edit().remove(chatId).apply();
    }

    /**
     * Unlike setUserJoinedToChat, does nothing for a room that is not stored.
     */
    public void updateChatActiveStatus(String chatId, boolean active) {
        JsonObject room = getRoomJson(chatId);
        if (room != null) {
            room.addProperty("active", active);
            saveRoomJson(chatId, room);
        }
    }

    public void setUserJoinedToChat(String chatId, boolean joined) {
        // Creates the room when missing, so joining before any message arrives still leaves a
        // stored room.
        JsonObject room = getOrCreateRoomJson(chatId);
        room.addProperty("joined", joined);
        saveRoomJson(chatId, room);
    }

    //endregion

    //region Messages

    public boolean checkIfMessageExistsByGlobalIDForReport(String globalId, String reportId) {
        // The report ID serves as the room key here.
        JsonObject room = getRoomJson(reportId);
        return room != null && findByField(room.getAsJsonArray("messages"), "globalUUID", globalId) != null;
    }

    public void addChatMessage(String chatId, ModelChatMessage message) {
        JsonObject room = getOrCreateRoomJson(chatId);
        // Appends without a duplicate check; checkIfMessageExistsByGlobalIDForReport can be asked
        // first.
        room.getAsJsonArray("messages").add(GsonHelper.gson.toJsonTree(message));
        saveRoomJson(chatId, room);
    }

    public void addPendingChatMessage(String chatId, ModelChatMessage message) {
        JsonObject room = getOrCreateRoomJson(chatId);
        room.getAsJsonArray("pending").add(GsonHelper.gson.toJsonTree(message));
        saveRoomJson(chatId, room);
    }

    /**
     * Moves the message (by global ID) from the room's pending messages to its messages.
     */
    public void updatePendingMessageAsSent(String chatId, ModelChatMessage message) {
        JsonObject room = getOrCreateRoomJson(chatId);
        JsonArray pending = room.getAsJsonArray("pending");
        // Example: pending [A, B] and messages [] become pending [B] and messages [A] after A is
        // sent; a second call for A changes nothing more.
        JsonObject held = findByField(pending, "globalUUID", message.getGlobalUUID());
        if (held != null) {
            pending.remove(held);
        }
        // Skips a message already stored, for instance one that arrived through addChatMessage
        // first, so it is not kept twice.
        if (findByField(room.getAsJsonArray("messages"), "globalUUID", message.getGlobalUUID()) == null) {
            room.getAsJsonArray("messages").add(GsonHelper.gson.toJsonTree(message));
        }
        saveRoomJson(chatId, room);
    }

    public List<ModelChatMessage> getPendingMessagesForChat(String chatId) {
        JsonObject room = getRoomJson(chatId);
        return room == null ? new ArrayList<>() : toMessages(room.getAsJsonArray("pending"));
    }

    public List<ModelChatMessage> getUnreadMessagesForChat(String chatId) {
        JsonObject room = getRoomJson(chatId);
        JsonArray unread = new JsonArray();
        if (room != null) {
            for (JsonElement message : room.getAsJsonArray("messages")) {
                // Keeps every message whose read flag is false, in stored order.
                if (!message.getAsJsonObject().get("read").getAsBoolean()) {
                    unread.add(message);
                }
            }
        }
        return toMessages(unread);
    }

    public void markChatMessageRead(String chatId) {
        JsonObject room = getRoomJson(chatId);
        if (room != null) {
            for (JsonElement message : room.getAsJsonArray("messages")) {
                // Marks every message of the room read; pending messages are left as they are.
                message.getAsJsonObject().addProperty("read", true);
            }
            saveRoomJson(chatId, room);
        }
    }

    //endregion

    //region Users

    public void updateChatUsers(ModelChatRoom chatRoom) {
        JsonObject room = getOrCreateRoomJson(chatRoom.getChatID());
        // Replaces the users array as a whole; messages, pending messages and flags of the stored
        // room stay.
        room.add("users", GsonHelper.gson.toJsonTree(chatRoom.getUsers()));
        saveRoomJson(chatRoom.getChatID(), room);
    }

    /**
     * The user with the ID in any cached room, or null.
     */
    public ModelChatUser getUser(String userId) {
        // getAll gives no set order, so when one ID is in several rooms the copy returned may come
        // from any of them.
        for (String chatId : mPrefs.getAll().keySet()) {
            JsonObject user = findByField(getRoomJson(chatId).getAsJsonArray("users"), "uuid", userId);
            if (user != null) {
                return GsonHelper.gson.fromJson(user, ModelChatUser.class);
            }
        }
        return null;
    }

    public void addUserToChat(String chatId, ModelChatUser user) {
        JsonObject room = getOrCreateRoomJson(chatId);
        JsonArray users = room.getAsJsonArray("users");
        // An older entry with the same uuid is removed first, so adding a user again updates it
        // and moves it to the end instead of duplicating it.
        JsonObject held = findByField(users, "uuid", user.getUuid());
        if (held != null) {
            users.remove(held);
        }
        users.add(GsonHelper.gson.toJsonTree(user));
        saveRoomJson(chatId, room);
    }

    public void removeUserFromChat(String chatId, ModelChatUser user) {
        JsonObject room = getRoomJson(chatId);
        if (room != null) {
            // Saves only when the user was found, so an unknown user leaves the stored document
            // unchanged.
            JsonObject held = findByField(room.getAsJsonArray("users"), "uuid", user.getUuid());
            if (held != null) {
                room.getAsJsonArray("users").remove(held);
                saveRoomJson(chatId, room);
            }
        }
    }

    public List<ModelChatUser> getUsersForChat(String chatId) {
        JsonObject room = getRoomJson(chatId);
        return room == null ? new ArrayList<>() : toUsers(room.getAsJsonArray("users"));
    }

    //endregion
}
