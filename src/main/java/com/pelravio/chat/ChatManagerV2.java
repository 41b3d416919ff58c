/*
 * Coordinates report chat rooms. It creates a FireChat client, tracks which report channels are
 * connected, and sends text, location, image and audio messages. It also turns stored model
 * objects into display objects and broadcasts them as v2ChatEvent codes. init must run first,
 * because it sets mSelfUserData and mChat, which the send, convert and callback paths use. Results
 * come back through ChatCallbackListener: client callbacks, and connectivity code 5000, update the
 * ChatDataModel store and the in-memory sets, then convert and broadcast. mChatAvailable gates
 * sending and subscribing, mActiveChats decides whether a room is served from the store or
 * resubscribed, and mPendingChatSubscriptions queues rooms requested while the client is
 * unavailable.
 */
package com.pelravio.chat;

import android.location.Location;

import com.google.gson.JsonObject;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.AudioRecorderNew;
import com.pelravio.firebase.FireStorage;
import com.pelravio.managers.data.UserState;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.model.chatv2.DisplayChatRoom;
import com.pelravio.model.chatv2.DisplayChatUser;
import com.pelravio.model.realm.User;
import com.pelravio.realm.model.ChatDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.error.ReportingErrorEvent;
import com.pelravio.rx.events.payload.ReportChatEventPayload;
import com.pelravio.rx.events.success.v2ChatEvent;
import com.pelravio.util.Converter;
import com.pelravio.util.GoodVibrations;
import com.pelravio.util.GsonHelper;
import com.pelravio.util.LocationUtil;
import com.pelravio.util.LogHelper;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * broadcastEvent and broadcastError come from EventBroadcaster: successes go out as v2ChatEvent
 * with a numeric code and optional payload, and failures go out as ErrorEvent.
 */
public class ChatManagerV2 extends EventBroadcaster<v2ChatEvent, ErrorEvent> {
    private static final String LOG_TAG = ChatManagerV2.class.getSimpleName();

    private final UserState mUserManager;
    private final ChatDataModel mChatDataModel;
    private final FireStorage mFireStorage;
    /**
     * One listener instance is handed to FireChat. This class also calls it directly: connectivity
     * events call onChatClientConnected, and local audio messages go through onMessageReceived.
     */
    private final ChatListener mListener;
    private final NotificationManager mNotificationManager;
    private final ConnectivityManager mConnectivityManager;
    private final AudioRecorderNew mAudioRecorder;

    /**
     * Stays false until onChatClientConnected runs and goes back to false on onConnectionError.
     * While false, validateChatRequest rejects sends and subscribeToChat queues the report instead
     * of subscribing.
     */
    private boolean mChatAvailable = false;
    /**
     * A single flag set by notifyChatDisplayed. It decides whether incoming messages are marked
     * read and whether a notification is shown.
     */
    private boolean mChatVisible = false;

    /**
     * Only a flag for callers through isChatRecordingInProgress. The recording methods themselves
     * decide by asking mAudioRecorder.isRecording().
     */
    private boolean chatRecordingInProgress = false;

    /**
     * Null until init. isExists uses it to refuse a second init, and only unSubscribeFromChat
     * checks it for null; every other use assumes init has run.
     */
    public BaseChat mChat;
    private ModelChatUser mSelfUserData;
    private Subscription mSubscriptionConnectivity;

    /**
     * Report IDs whose channel has connected and has not since disconnected or been refreshed. It
     * is kept only in memory, so it starts empty even when the store lists active rooms.
     */
    private final HashSet<String> mActiveChats = new HashSet<>();
    /**
     * Reports requested while the client was unavailable. onChatClientConnected replays them, and
     * an entry is removed only once its channel connects and its room converts.
     */
    private final HashSet<String> mPendingChatSubscriptions = new HashSet<>();

    @Inject
    public ChatManagerV2(UserState userManager,
                         ChatDataModel chatDataModel,
                         FireStorage fireStorage,
                         NotificationManager notificationManager,
                         ConnectivityManager connectivityManager,
                         AudioRecorderNew audioRecorder) {
        mUserManager = userManager;
        mChatDataModel = chatDataModel;
        mFireStorage = fireStorage;
        mNotificationManager = notificationManager;
        mConnectivityManager = connectivityManager;
        mListener = new ChatCallbackListener();
        mAudioRecorder = audioRecorder;
    }

    /**
     * Returns true only when it actually set up the client. When chat is already initialized it
     * returns false with no side effects, so a repeated call is harmless.
     */
    public boolean init() {
        if (!isChatEnabled()) {
            LogHelper.log('d', LOG_TAG, "chat disabled by config!");
            PelraVioApplication.broadcastAppEvent(10004);
            return false;
        }

        if (isExists()) {
            LogHelper.log('d', LOG_TAG, "chat already initialized!");
            return false;
        }

        // The user record is assumed to be present. Its reporter ID becomes the self UUID that
        // every send and isMyMessage compare against.
        User user = mUserManager.getUserData();

        mSelfUserData = new ModelChatUser();
        mSelfUserData.setUuid(user.getReporterId());
        mSelfUserData.setName(user.getName());
        mSelfUserData.setPhone(user.getPhoneNumber());
        mSelfUserData.setRole(user.getReporterType());
        mSelfUserData.setCcID("0");

        // Order matters: the client must exist before loadLocalChats calls
        // subscribeToReportChannel on it. The connectivity listener goes last because its callback
        // can also reach mChat through subscribeToChat.
        initChatClient();

        loadLocalChats();

        registerSubscriptionsToConnectivityChanges();

        return true;
    }

    private void initChatClient() {
        mChat = new FireChat(mListener, mSelfUserData);

    }

    /**
     * Resubscribes every room the store lists as active, passing each room's synced message index
     * as the starting point. Rooms enter mActiveChats only later, when onChannelConnected fires
     * for them.
     */
    private void loadLocalChats() {
        for (ModelChatRoom chatRoom : mChatDataModel.getActiveChatRooms()) {
            mChat.subscribeToReportChannel(chatRoom.getChatID(), chatRoom.getSyncedMessageIndex());
        }
    }

    private void registerSubscriptionsToConnectivityChanges() {
        LogHelper.log('i', LOG_TAG, "Subscribing to connectivity manager");

        // An event with code 5000 rebroadcasts app event 10003 and calls onChatClientConnected
        // directly, which sets mChatAvailable and replays queued subscriptions. Every other code
        // is only logged.
        mSubscriptionConnectivity = mConnectivityManager.getEventBus().subscribe(connectivityEvent -> {
            LogHelper.log('i', LOG_TAG, "Connectivity event received: " + connectivityEvent.getCode());
            if (connectivityEvent.getCode() == 5000) {
                PelraVioApplication.broadcastAppEvent(10003);
                mListener.onChatClientConnected();
            }
        });
    }

    /**
     * Has three outcomes. An active room is served from the store without contacting the channel.
     * An available but inactive room is subscribed. Otherwise the report is queued for when the
     * client connects.
     */
    public void subscribeToChat(String reportID) {

        if (isChatActive(reportID)) {
            LogHelper.log('i', LOG_TAG, "chat is active");
            ModelChatRoom chatRoom = mChatDataModel.getChatRoom(reportID);
            // Unsent messages from the store's pending list are appended to the cached room, so
            // the broadcast room shows them alongside delivered ones.
            chatRoom.appendMessages(chatRoom.getPending());
            convertChatRoom(chatRoom).subscribe(displayChatRoom -> {
                // The join request is made only after the room converts. If conversion fails, only
                // the error is logged and no join is attempted.
                joinChat(chatRoom.isJoined(), reportID);
                broadcastEvent(new v2ChatEvent(11000, new ReportChatEventPayload(reportID, displayChatRoom)));
                if (!isChatAvailable()) {
                    PelraVioApplication.broadcastAppEvent(10004);
                }
            }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));
        } else {
            if (isChatAvailable()) {
                LogHelper.log('i', LOG_TAG, "chat is available");
                ModelChatRoom chatRoom = mChatDataModel.getChatRoom(reportID);
                // A report with no stored room subscribes from index 0. A stored room with synced
                // index 12 subscribes from 12.
                int syncedMessageIndex = chatRoom == null ? 0 : chatRoom.getSyncedMessageIndex();
                mChat.subscribeToReportChannel(reportID, syncedMessageIndex);
            } else {
                LogHelper.log('i', LOG_TAG, "chat is unavailable");
                // Being a set, repeated requests for the same report while unavailable queue it
                // only once.
                mPendingChatSubscriptions.add(reportID);
                PelraVioApplication.broadcastAppEvent(10004);
            }
        }
    }

    /**
     * Calls the server only when the user is not yet joined. Only a true response is persisted, so
     * after a false or failed response the next subscribe or connect tries again.
     */
    private void joinChat(boolean userJoined, String reportID) {
        if (!userJoined) {
            joinChatRoomForReport(reportID).subscribe(isJoined -> {
                LogHelper.log('i', LOG_TAG, " joining chat response received");
                if (isJoined) {
                    LogHelper.log('i', LOG_TAG, " joining chat success");
                    mChatDataModel.setUserJoinedToChat(reportID, isJoined);
                }
            }, throwable -> {
                LogHelper.log('e', LOG_TAG, "joining chat failed");
            });
        } else {
            LogHelper.log('i', LOG_TAG, " user already joined to the chat");
        }
    }

    /**
     * Sends the reporter ID, the login token, the report ID and the current epoch milliseconds as
     * a string. The boolean result is delivered on the Android main thread.
     */
    public Observable<Boolean> joinChatRoomForReport(String reportID) {
        LogHelper.log('i', LOG_TAG, " Joining chat room for report" + reportID);

        return RestClient.getAPI().joinToChat(
                mUserManager.getUserData().getReporterId(),
                mUserManager.getUserData().getLoginToken(),
                reportID,
                String.valueOf(new Date().getTime())
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works only for an available, active room. It clears the stored room and drops the report
     * from mActiveChats so that the reconnection in onChannelConnected treats it as newly active
     * and refreshes its last-active time.
     */
    public void refreshChat(String reportID) {
        if (validateChatRequest(reportID)) {
            LogHelper.log('i', LOG_TAG, "Refreshing chat for report: " + reportID);

            mChatDataModel.clearChatRoom(reportID);
            mActiveChats.remove(reportID);
            mChat.reloadChannel(reportID);
        }
    }

    /**
     * mActiveChats is not changed here; the report is removed only when the client reports
     * onDisconnected for it.
     */
    public void unSubscribeFromChat(String reportId) {
        if (mChat != null) {
            mChat.unSubscribe(reportId);
        }
    }

    /**
     * Opening a chat marks its stored messages read and closes that report's notification. Both
     * opening and closing refresh notification visibility.
     */
    public void notifyChatDisplayed(boolean active, String reportId) {
        trackChatVisibility(active, reportId);

        if (active) {
            mChatDataModel.markChatMessageRead(reportId);
            mNotificationManager.closeNotification(reportId);
        }

        mNotificationManager.updateVisibility();
    }

    /**
     * Calling this while already recording broadcasts 11016 and clears the flag instead of
     * starting a second recording.
     */
    public void startChatAudioRecordingNew() {

        if (mAudioRecorder.isRecording()) {
            broadcastEvent(new v2ChatEvent(11016));
            setChatRecordingInProgress(false);
            return;
        }

        // Recorder start-up runs on the computation scheduler and results arrive on the main
        // thread. Emissions are buffered if the subscriber falls behind.
        mAudioRecorder.startRecord(AudioRecorderNew.RecordType.CHAT)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRecording -> {
                    setChatRecordingInProgress(true);

                    LogHelper.log('d', LOG_TAG, "chat recording started");
                    broadcastEvent(new v2ChatEvent(11013));

                    GoodVibrations.vibrate().ok();
                }, throwable -> {
                    setChatRecordingInProgress(false);

                    LogHelper.logException(new Exception(throwable),
                            "chat record start failed",
                            LOG_TAG);
                    LogHelper.log('e', LOG_TAG, "chat recording start failed");

                    broadcastEvent(new v2ChatEvent(11015));

                    // On a start failure the flag is cleared, 11015 is broadcast and the error
                    // vibration follows. stopRecord is called here without subscribing to its
                    // result.
                    mAudioRecorder.stopRecord();

                    GoodVibrations.vibrate().err();
                });
    }

    /**
     * Without an active recording it logs an IllegalStateException and returns. Nothing is thrown
     * and no event is broadcast.
     */
    public void stopAndSendChatAudioRecording(String reportID) {
        if (!mAudioRecorder.isRecording()) {
            LogHelper.logException(new IllegalStateException("no audio record in progress"),
                    "bad request for stopping audio record",
                    LOG_TAG);
            return;
        }

        mAudioRecorder.stopRecord()
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRecording -> {
                    // The file path is read inside the stop callback, after stopRecord has
                    // emitted, and then handed to sendAudioMessage for upload.
                    String audioFile = mAudioRecorder.getFilePath();
                    setChatRecordingInProgress(false);

                    LogHelper.log('e', LOG_TAG, "LFSANT RECORDING STOPPED " +reportID+" "+audioFile);

                    broadcastEvent(new v2ChatEvent(11014));

                    sendAudioMessage(reportID, audioFile);
                }, throwable -> {
                    LogHelper.log('e', LOG_TAG, "LFSANT CHAT FAILED STOPPED: ");
                    // A stop failure goes out on the error channel as ReportingErrorEvent 316. The
                    // recording flag is left unchanged on this path.
                    broadcastError(new ReportingErrorEvent(316));
                });
    }

    /**
     * Builds an audio message locally and feeds it to the listener as if it came from the room, so
     * no upload happens. It broadcasts 11014 and 11006 first, the same codes as a finished
     * recording and a successful upload.
     */
    public void sendLocalChatAudioRecording(String reportId, String userId,
                                            String fileName, long sendTimestamp) {
        setChatRecordingInProgress(false);
        broadcastEvent(new v2ChatEvent(11014));
        broadcastEvent(new v2ChatEvent(11006,
                new ReportChatEventPayload(reportId)));

        // The ID is built by concatenation, for example user "u1", report "r9" and file "a.m4a"
        // give "u1r9a.m4a". The same file therefore always gets the same ID, and
        // handleNewChatRoomMessage drops any repeat.
        String guid = userId + reportId + fileName;

        ModelChatMessage localMessage = new ModelChatMessage();
        localMessage.setGlobalUUID(guid);
        localMessage.setReport(reportId);
        localMessage.setUserID(userId);
        localMessage.setType(BaseChat.MESSAGE_TYPE_AUDIO);
        localMessage.setTimestampReceived(sendTimestamp);
        localMessage.setTimestampSent(sendTimestamp);
        localMessage.setMessage(reportId + "::" + fileName);

        // The onMessageReceived filter lets own audio through, so this reaches
        // handleNewChatRoomMessage, which stores it and broadcasts 11002.
        mListener.onMessageReceived(localMessage);
    }

    /**
     * Stops the recorder like stopAndSendChatAudioRecording but never uploads the file. It only
     * clears the flag and broadcasts 11014.
     */
    public void cancelChatAudio() {
        if (!mAudioRecorder.isRecording()) {
            LogHelper.logException(new IllegalStateException("no audio record in progress"),
                    "bad request for stopping audio record",
                    LOG_TAG);
            return;
        }

        mAudioRecorder.stopRecord()
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRecording -> {
                    setChatRecordingInProgress(false);

                    LogHelper.log('d', LOG_TAG, "recording stopped");

                    broadcastEvent(new v2ChatEvent(11014));
                }, throwable -> {
                    broadcastError(new ReportingErrorEvent(316));
                });
    }

    private void handleChatRoomUsersChange(ModelChatRoom chatRoom) {
        mChatDataModel.updateChatUsers(chatRoom);
    }

    /**
     * Every incoming message is stamped with status 3. It is marked read while the chat is
     * visible, dropped if its global ID already exists for that report, and otherwise stored,
     * converted and broadcast as 11002.
     */
    private void handleNewChatRoomMessage(ModelChatMessage chatMessage) {
        chatMessage.setStatus(3);

        if (isChatVisible(chatMessage.getReport())) {
            chatMessage.setRead();
        }

        // The duplicate check comes before any store write or broadcast, so a message delivered
        // twice produces one 11002.
        if (mChatDataModel.checkIfMessageExistsByGlobalIDForReport(chatMessage.getGlobalUUID(), chatMessage.getReport())) {
            return;
        }

        mChatDataModel.addChatMessage(chatMessage.getReport(), chatMessage);

        convertChatMessage(chatMessage).subscribe(displayChatMessage -> {
            broadcastEvent(new v2ChatEvent(11002, new ReportChatEventPayload(chatMessage.getReport(), displayChatMessage)));
            // A notification is shown only when the chat is hidden and the sender is someone else.
            // The message is marked read after the notification, but that change happens after
            // addChatMessage has already stored it.
            if (!isChatVisible(chatMessage.getReport()) && !chatMessage.getUserID().equals(mSelfUserData.getUuid())) {
                mNotificationManager.showNotification(chatMessage.getReport(), displayChatMessage);
                chatMessage.setRead();
            }
        }, throwable -> LogHelper.logException(throwable, "Error converting chat message", LOG_TAG));
    }

    /**
     * Converts the stored unread messages only to log their count while the chat is hidden. No
     * event is broadcast and nothing is changed.
     */
    private void handleRoomUnreadMessages(String chatID) {
        List<ModelChatMessage> unreadMessages = mChatDataModel.getUnreadMessagesForChat(chatID);
        convertChatMessageList(unreadMessages).subscribe(displayMessages -> {
            if (!isChatVisible(chatID) && !displayMessages.isEmpty()) {
                LogHelper.log('i', LOG_TAG, "Displaying chat notification with " + displayMessages.size() + " messages for chat " + chatID);
            }
        }, throwable -> LogHelper.logException(throwable, "Error converting message list for: " + chatID, LOG_TAG));
    }

    /**
     * Messages arriving with the connection get status 3, and are marked read when the chat is
     * visible. They are then merged into the stored room, or become the stored room if none
     * exists. The result is flagged active, saved and returned.
     */
    private ModelChatRoom handleChatRoomConnection(ModelChatRoom connectedChatRoom) {
        boolean isChatVisible = isChatVisible(connectedChatRoom.getChatID());
        for (ModelChatMessage message : connectedChatRoom.getMessages()) {
            message.setStatus(3);
            if (isChatVisible) {
                message.setRead();
            }
        }
        ModelChatRoom roomToCache = mChatDataModel.getChatRoom(connectedChatRoom.getChatID());

        if (roomToCache == null) {
            roomToCache = connectedChatRoom;
        } else {
            // An existing stored room keeps its own fields, such as the synced index and joined
            // flag, while its message and user lists are replaced by the connected room's lists.
            roomToCache.setMessages(connectedChatRoom.getMessages());
            roomToCache.setUsers(connectedChatRoom.getUsers());
        }

        // The last-active time is refreshed only when the report moves from inactive to active,
        // not on every reconnection of an already active room.
        if (!isChatActive(connectedChatRoom.getChatID())) {
            mActiveChats.add(roomToCache.getChatID());
            roomToCache.updateLastTimeActive();
        }

        roomToCache.setActive(true);

        mChatDataModel.updateChatRoom(roomToCache);

        return roomToCache;
    }

    /**
     * Requires an available, active room. The message gets a random global ID and status 1, and is
     * marked read as its own. It is stored as pending, published and broadcast as 11008.
     * onMessageSent later sets status 3 and broadcasts 11009.
     */
    public void sendChatMessage(String reportID, String message) {
        if (!validateChatRequest(reportID)) {
            return;
        }

        ModelChatMessage pendingMessage = new ModelChatMessage();
        pendingMessage.setGlobalUUID(UUID.randomUUID().toString());
        pendingMessage.setType(BaseChat.MESSAGE_TYPE_TEXT);
        pendingMessage.setUserID(mSelfUserData.getUuid());
        pendingMessage.setReport(reportID);
        pendingMessage.setMessage(message);
        pendingMessage.setTimestampSent(System.currentTimeMillis());
        pendingMessage.setStatus(1);
        pendingMessage.setRead();

        // The message is stored as pending before publishing, so a channel reconnection
        // republishes it through onChannelConnected if it was never confirmed.
        mChatDataModel.addPendingChatMessage(reportID, pendingMessage);
        mChat.publishMessage(pendingMessage);
        convertChatMessage(pendingMessage).subscribe(displayChatMessage -> {
            broadcastEvent(new v2ChatEvent(11008, new ReportChatEventPayload(reportID, displayChatMessage)));
        }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));
    }

    /**
     * Same path as sendChatMessage, except that the Location's coordinates are copied onto the
     * message. convertChatMessage then builds the map text from those coordinates.
     */
    public void sendLocationMessage(String reportID, Location location, String message) {
        if (!validateChatRequest(reportID)) {
            return;
        }

        ModelChatMessage pendingMessage = new ModelChatMessage();
        pendingMessage.setGlobalUUID(UUID.randomUUID().toString());
        pendingMessage.setType(BaseChat.MESSAGE_TYPE_LOCATION);
        pendingMessage.setUserID(mSelfUserData.getUuid());
        pendingMessage.setReport(reportID);
        pendingMessage.setLat(location.getLatitude());
        pendingMessage.setLng(location.getLongitude());
        pendingMessage.setMessage(message);
        pendingMessage.setTimestampSent(System.currentTimeMillis());
        pendingMessage.setStatus(1);
        pendingMessage.setRead();

        mChatDataModel.addPendingChatMessage(reportID, pendingMessage);
        mChat.publishMessage(pendingMessage);
        convertChatMessage(pendingMessage).subscribe(displayChatMessage -> {
            broadcastEvent(new v2ChatEvent(11008, new ReportChatEventPayload(reportID, displayChatMessage)));
        }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));
    }

    /**
     * Never published through mChat: the local image path is stored as the message body and
     * immediately marked sent, so it shows only on this device.
     */
    public void sendLocalImageMessage(String reportID, String imagePath) {

        if (!validateChatRequest(reportID)) {
            return;
        }

        ModelChatMessage pendingMessage = new ModelChatMessage();
        pendingMessage.setGlobalUUID(UUID.randomUUID().toString());
        pendingMessage.setUserID(mSelfUserData.getUuid());
        pendingMessage.setReport(reportID);
        pendingMessage.setMessage(imagePath);
        pendingMessage.setTimestampSent(System.currentTimeMillis());
        pendingMessage.setStatus(1);
        pendingMessage.setRead();
        pendingMessage.setType(BaseChat.MESSAGE_TYPE_IMAGE);

        mChatDataModel.addPendingChatMessage(reportID, pendingMessage);
        // Marked as sent right after being added as pending, so onChannelConnected finds no
        // pending copy to republish.
        mChatDataModel.updatePendingMessageAsSent(reportID, pendingMessage);
        convertChatMessage(pendingMessage).subscribe(displayChatMessage -> {
            broadcastEvent(new v2ChatEvent(11008, new ReportChatEventPayload(reportID, displayChatMessage)));
        }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));
    }

    /**
     * With publishLocal true, it broadcasts 11004 and stores a local-only image. Otherwise it
     * uploads the image, publishes the returned URL and broadcasts 11004, or 11005 if the upload
     * fails.
     */
    public void sendImageMessage(String reportId, String imagePath, boolean publishLocal) {
        String requestTimestamp = String.valueOf(new Date().getTime());
        String reporterId = mUserManager.getUserReporterID();

        if (publishLocal) {
            broadcastEvent(new v2ChatEvent(11004, new ReportChatEventPayload(reportId)));
            sendLocalImageMessage(reportId, imagePath);
            return;
        }

        // The request, including image optimization, is built inside fromCallable, so it runs on
        // the io scheduler together with the multipart upload. No observeOn is applied, so the
        // result callbacks also run on that scheduler.
        createChatImageRequest(requestTimestamp, reporterId, reportId, imagePath)
                .flatMap(chatApiRequest -> RestClient.getChatAPI().sendImageMessage(chatApiRequest.getBody(), chatApiRequest.getFile()))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    publishMediaMessage(reportId, BaseChat.MESSAGE_TYPE_IMAGE, uploadedUrl(response));
                    broadcastEvent(new v2ChatEvent(11004, new ReportChatEventPayload(reportId)));
                }, throwable -> {
                    broadcastEvent(new v2ChatEvent(11005, new ReportChatEventPayload(reportId)));
                });
    }


    /**
     * Unlike the image path, the request and its File are built on the caller's thread; only the
     * upload runs on io. Success publishes the URL and broadcasts 11006, and failure broadcasts
     * 11007.
     */
    public void sendAudioMessage(String reportId, String audioPath) {
        String requestTimestamp = String.valueOf(new Date().getTime());
        String reporterId = mUserManager.getUserReporterID();

        ChatApiRequest apiRequest = createChatAudioRequest(requestTimestamp, reporterId, reportId, audioPath);
         RestClient.getChatAPI().sendAudioMessage(apiRequest.getBody(), apiRequest.getFile())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // the same "reportId::url" form as a report's own recordings in the chat
                    publishMediaMessage(reportId, BaseChat.MESSAGE_TYPE_AUDIO, reportId + "::" + uploadedUrl(response));
                    broadcastEvent(new v2ChatEvent(11006, new ReportChatEventPayload(reportId)));
                }, throwable -> {
                    broadcastEvent(new v2ChatEvent(11007, new ReportChatEventPayload(reportId)));
                });
    }

    /**
     * Parses the body as a JSON object and returns its "url" member as a string; a body of
     * {"url":"x"} returns "x". A body without "url" throws, and the finally block closes the body
     * either way.
     */
    private static String uploadedUrl(ResponseBody response) {
        try {
            return GsonHelper.gson.fromJson(response.charStream(), JsonObject.class).get("url").getAsString();
        } finally {
            response.close();
        }
    }

    /**
     * Writes an uploaded image or recording into the report's room, so that its
     * participants get it; the sender gets it back from the room like theirs.
     */
    private void publishMediaMessage(String reportId, int type, String content) {
        // Unlike the pending-message paths, this sets no global ID, status or read flag and stores
        // nothing. The message reaches the store only when it comes back through
        // onMessageReceived.
        ModelChatMessage message = new ModelChatMessage();
        message.setUserID(mSelfUserData.getUuid());
        message.setReport(reportId);
        message.setType(type);
        message.setMessage(content);
        message.setTimestampSent(System.currentTimeMillis());
        mChat.publishMessage(message);
    }

    /**
     * Deferred with fromCallable, so optimizeImageFile runs on whichever scheduler subscribes
     * rather than on the caller's thread.
     */
    private Observable<ChatApiRequest> createChatImageRequest(String timestamp, String reporterId, String reportId, String imagePath) {
        return Observable.fromCallable(() -> new ChatApiRequest()
                .addBodyParam("timestamp", timestamp)
                .addBodyParam("ReporterID", reporterId)
                .addBodyParam("ReportID", reportId)
                .addFile("image", Converter.optimizeImageFile(imagePath)));
    }

    private ChatApiRequest createChatAudioRequest(String timestamp, String reporterId, String reportId, String audioPath) {
        return new ChatApiRequest()
                .addBodyParam("timestamp", timestamp)
                .addBodyParam("ReporterID", reporterId)
                .addBodyParam("ReportID", reportId)
                .addFile("audio", new File(audioPath));
    }

    /**
     * Both inner observables end in toList and emit one list each, so zip emits exactly one
     * DisplayChatRoom built from the users and sorted messages.
     */
    private Observable<DisplayChatRoom> convertChatRoom(ModelChatRoom modelChatRoom) {
        return Observable.zip(convertChatUserList(modelChatRoom.getUsers()), convertChatMessageList(modelChatRoom.getMessages()), DisplayChatRoom::new);
    }

    private Observable<List<DisplayChatUser>> convertChatUserList(List<ModelChatUser> users) {
        // convertChatUser emits synchronously with just, so flatMap keeps the input order. An
        // empty user list gives an empty list.
        return Observable.from(users).flatMap(this::convertChatUser).toList();
    }

    private Observable<List<DisplayChatMessage>> convertChatMessageList(List<ModelChatMessage> messages) {
        // toSortedList relies on ModelChatMessage's natural ordering. Each conversion completes
        // synchronously, so the sorted order survives flatMap into the final list, and an empty
        // input gives an empty list.
        return Observable.from(messages).toSortedList().flatMap(Observable::from).flatMap(this::convertChatMessage).toList();
    }

    private Observable<DisplayChatUser> convertChatUser(ModelChatUser user) {
        return Observable.just(new DisplayChatUser(user.getUuid(),
                user.getName(),
                user.getPhone(),
                user.getCcID(),
                user.getRole(),
                user.isJoined()));
    }

    /**
     * Looks up the sender, then builds a DisplayChatMessage. The display text is computed once and
     * stored on the model through setConvertedMessage. Location messages become "uri::lat::lng",
     * for example lat 1.5 and lng 2.0 give "<uri>::1.5::2.0"; all other types keep their body.
     */
    private Observable<DisplayChatMessage> convertChatMessage(ModelChatMessage message) {

        return Observable.fromCallable(() -> getUserMetaData(message.getUserID()))
                .flatMap(user -> Single.create((Single.OnSubscribe<DisplayChatMessage>) singleSubscriber -> {
                    // When the message already reports a converted text, it is reused as is and
                    // the location string is not rebuilt.
                    if (message.isMessageConverted()) {
                        singleSubscriber.onSuccess(new DisplayChatMessage(message, user, isMyMessage(message)));
                        return;
                    }

                    // location messages carry a map preview uri plus coordinates
                    if (message.getType() != BaseChat.MESSAGE_TYPE_LOCATION) {
                        message.setConvertedMessage(message.getMessage());
                        singleSubscriber.onSuccess(new DisplayChatMessage(message, user, isMyMessage(message)));
                    } else {
                        message.setConvertedMessage(getLocationMapUri(message) + "::" + message.getLat() + "::" + message.getLng());
                        singleSubscriber.onSuccess(new DisplayChatMessage(message, user, isMyMessage(message)));
                    }
                }).toObservable());
    }

    private String getLocationMapUri(ModelChatMessage message) {
        // Passes the message's latitude and longitude twice to LocationUtil.mapMarkersUri, with
        // 0.0 between the two pairs.
        return LocationUtil.mapMarkersUri(message.getLat(), message.getLng(), 0.0, message.getLat(), message.getLng());
    }

    /**
     * The userID must be non-null, since equals is called on it. The self user is returned first,
     * then the stored user. An unknown ID gets a placeholder named "Unknown user" with no other
     * fields set.
     */
    private ModelChatUser getUserMetaData(String userID) {
        if (userID.equals(mSelfUserData.getUuid())) {
            return mSelfUserData;
        }

        ModelChatUser user = mChatDataModel.getUser(userID);
        if (user == null) {
            user = new ModelChatUser();
            user.setName("Unknown user");
        }

        return user;
    }

    public boolean isChatRecordingInProgress() {
        return chatRecordingInProgress;
    }

    public void setChatRecordingInProgress(boolean chatRecordingInProgress) {
        this.chatRecordingInProgress = chatRecordingInProgress;
    }

    private boolean isExists() {
        return mChat != null;
    }

    private boolean isChatActive(String reportId) {
        return mActiveChats.contains(reportId);
    }

    private boolean isChatAvailable() {
        return mChatAvailable;
    }

    /**
     * Needs a non-null userID and an initialized mSelfUserData.
     */
    private boolean isMyMessage(ModelChatMessage message) {
        return message.getUserID().equals(mSelfUserData.getUuid());
    }

    /**
     * Both checks must pass. When chat is unavailable it broadcasts app event 10004; when the room
     * is inactive it only logs. Callers return without doing anything when this is false.
     */
    private boolean validateChatRequest(String reportID) {
        if (!isChatAvailable()) {
            PelraVioApplication.broadcastAppEvent(10004);
            return false;
        }

        if (!isChatActive(reportID)) {
            LogHelper.log('i', LOG_TAG, "Can't sync a not active channel for report: " + reportID);
            return false;
        }

        return true;
    }

    // visibility is tracked globally, not per report
    private void trackChatVisibility(boolean active, String reportId) {
        mChatVisible = active;
    }

    private boolean isChatVisible(String reportId) {
        return mChatVisible;
    }

    private boolean isChatEnabled() {
        return true;
    }

    /**
     * Receives the chat client's callbacks. It updates the store and this manager's sets and
     * flags, then converts the data and broadcasts v2ChatEvent codes.
     */
    private class ChatCallbackListener extends ChatListener {

        @Override
        void onMessageReceived(ModelChatMessage chatMessage) {
            // A message is dropped here only when both its sender and the self user are null.
            if (chatMessage.getUserID() == null && mSelfUserData == null) {
                LogHelper.log('i', LOG_TAG, "Discarding corrupt messages");
                return;
            }
            if (chatMessage.getUserID() != null) {
                // own image and audio messages are still handled locally
                if (chatMessage.getUserID().equals(mSelfUserData.getUuid()) && chatMessage.getType() != BaseChat.MESSAGE_TYPE_IMAGE && chatMessage.getType() != BaseChat.MESSAGE_TYPE_AUDIO) {
                    LogHelper.log('i', LOG_TAG, "Discarding own message received event");
                    return;
                }
            }

            LogHelper.log('i', LOG_TAG, "Chat message received for report: " + chatMessage.getReport());

            handleNewChatRoomMessage(chatMessage);
        }

        /**
         * Nothing happens here. A message that is still pending is republished by the next
         * onChannelConnected for its room.
         */
        @Override
        void onMessageSendingFailed(ModelChatMessage failedMessage) {

        }

        @Override
        void onMessageSent(ModelChatMessage message) {
            // Status 3 marks it delivered. The store moves it out of pending, and 11009 carries
            // the updated display message.
            message.setStatus(3);

            mChatDataModel.updatePendingMessageAsSent(message.getReport(), message);

            convertChatMessage(message).subscribe(displayChatMessage -> {
                broadcastEvent(new v2ChatEvent(11009, new ReportChatEventPayload(message.getReport(), displayChatMessage)));
            }, throwable -> LogHelper.logException(throwable, "Error converting chat message", LOG_TAG));
        }

        @Override
        void onCredentialsExpiring() {
        }

        @Override
        void onCredentialsExpired() {
        }

        /**
         * First merges and saves the room, which also marks it active. It then reads the pending
         * messages, appends them for display, converts and broadcasts 11000, and finally
         * republishes those pending messages.
         */
        @Override
        void onChannelConnected(ModelChatRoom chatRoom, boolean success) {
            LogHelper.log('i', LOG_TAG, "Chat room connected: " + chatRoom.getChatID());
            LogHelper.log('i', LOG_TAG, "New messages: " + chatRoom.getMessages().size());

            ModelChatRoom cachedRoom = handleChatRoomConnection(chatRoom);
            List<ModelChatMessage> failedMessages = mChatDataModel.getPendingMessagesForChat(chatRoom.getChatID());
            LogHelper.log('i', LOG_TAG, "Appending pending messages: " + failedMessages.size());
            handleRoomUnreadMessages(chatRoom.getChatID());

            // Appended after handleChatRoomConnection has already saved the room, so the pending
            // messages appear in the broadcast room without being written into the stored message
            // list by that save.
            cachedRoom.appendMessages(failedMessages);

            convertChatRoom(cachedRoom).subscribe(displayChatRoom -> {
                joinChat(chatRoom.isJoined(), chatRoom.getChatID());
                // The queued subscription is cleared only after a successful conversion. If
                // conversion fails, the report stays queued and is retried on the next client
                // connection.
                mPendingChatSubscriptions.remove(chatRoom.getChatID());
                broadcastEvent(new v2ChatEvent(11000, new ReportChatEventPayload(chatRoom.getChatID(), displayChatRoom)));
            }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));

            // Republished after the conversion is subscribed; each one that succeeds returns
            // through onMessageSent.
            for (ModelChatMessage message : failedMessages) {
                mChat.publishMessage(message);
            }
        }

        @Override
        void onChannelUnavailable(String chatID) {
            // Only broadcasts 11011. The report stays in mActiveChats and in any pending queue.
            LogHelper.log('e', LOG_TAG, "Chat room Unavailable for report: " + chatID);

            broadcastEvent(new v2ChatEvent(11011, new ReportChatEventPayload(chatID)));
        }

        @Override
        void onDisconnected(String chatID) {
            LogHelper.log('i', LOG_TAG, "Chat room disconnected: " + chatID);

            // Marking the room inactive in the store and in memory makes the next subscribeToChat
            // resubscribe instead of serving the cached room.
            mChatDataModel.updateChatActiveStatus(chatID, false);
            mActiveChats.remove(chatID);

            broadcastEvent(new v2ChatEvent(11001, new ReportChatEventPayload(chatID)));
        }

        @Override
        void onConnectionError() {
            LogHelper.log('e', LOG_TAG, "Chat connection error");

            // While false, sends are rejected and new subscriptions are queued until
            // onChatClientConnected runs again.
            mChatAvailable = false;
            PelraVioApplication.broadcastAppEvent(10004);
        }

        @Override
        void onChatClientConnected() {
            LogHelper.log('i', LOG_TAG, "Chat client connected, syncing rooms");

            mChatAvailable = true;

            // Iterates a copy because subscribeToChat and the callbacks it can trigger add to or
            // remove from the set. Changing a HashSet while iterating it directly would throw
            // ConcurrentModificationException.
            for (String reportID : new HashSet<>(mPendingChatSubscriptions)) {
                subscribeToChat(reportID);
            }

            broadcastEvent(new v2ChatEvent(11012));
        }

        @Override
        void onUserListChanged(ModelChatRoom chatRoom) {
            LogHelper.log('i', LOG_TAG, "Chat user list change");

            // The store is updated first. The broadcast 11003 payload is a DisplayChatRoom holding
            // only the converted users.
            handleChatRoomUsersChange(chatRoom);
            convertChatUserList(chatRoom.getUsers()).subscribe(displayChatUsers -> {
                broadcastEvent(new v2ChatEvent(11003, new ReportChatEventPayload(chatRoom.getChatID(), new DisplayChatRoom(displayChatUsers))));
            }, throwable -> LogHelper.logException(throwable, "Error converting user list", LOG_TAG));
        }

        @Override
        void onUserJoined(ModelChatUser user, String chatID) {
            LogHelper.log('i', LOG_TAG, "Chat user joined to room: " + chatID);

            // Rebroadcasts the whole stored user list after adding, rather than just the new user.
            mChatDataModel.addUserToChat(chatID, user);
            convertChatUserList(mChatDataModel.getUsersForChat(chatID)).subscribe(displayChatUsers -> {
                broadcastEvent(new v2ChatEvent(11003, new ReportChatEventPayload(chatID, new DisplayChatRoom(displayChatUsers))));
            }, throwable -> LogHelper.logException(throwable, "Error converting chat room", LOG_TAG));
        }

        @Override
        void onUserLeft(ModelChatUser user, String chatID) {
            LogHelper.log('i', LOG_TAG, "Chat user left room: " + chatID);

            // Like onUserJoined, the full remaining user list is read back from the store and
            // broadcast as 11003.
            mChatDataModel.removeUserFromChat(chatID, user);
            convertChatUserList(mChatDataModel.getUsersForChat(chatID)).subscribe(displayChatUsers -> {
                broadcastEvent(new v2ChatEvent(11003, new ReportChatEventPayload(chatID, new DisplayChatRoom(displayChatUsers))));
            }, throwable -> LogHelper.logException(throwable, "Error converting user list", LOG_TAG));
        }

        @Override
        void onMessageReceiveFail(Exception error) {
            // Only logs. The exception itself is not recorded and no event is broadcast.
            LogHelper.log('e', LOG_TAG, "onMessageReceiveFail()");
        }
    }
}
