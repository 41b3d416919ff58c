/*
 * Defines the common base for a chat transport: subclasses implement connecting, channel
 * subscription, publishing, reloading and teardown, while this base holds the event listener, the
 * local user and a readiness flag. The flag starts false and only setReady changes it, so once set
 * it stays true for the object's life.
 */
package com.pelravio.chat;

public abstract class BaseChat {


    static final int MESSAGE_TYPE_TEXT = 1;
    static final int MESSAGE_TYPE_IMAGE = 3;
    static final int MESSAGE_TYPE_AUDIO = 2;
    static final int MESSAGE_TYPE_LOCATION = 4;
    static final int MESSAGE_TYPE_CONTACT = 5;


    abstract void subscribeToReportChannel(String reportId, int syncedMessageIndex);

    abstract void publishMessage(final ModelChatMessage chatMessage);

    abstract void publishMessageWithListener(final ModelChatMessage chatMessage, final ChatListener listener);

    abstract void unSubscribe(String roomId);

    abstract void unSubscribeAll();

    abstract void reloadChannel(final String channelId);

    abstract void reloadUsersForChannel(final String channelId);

    abstract void setAndReSyncKnownChannel(String channelId, long lastUpdatedVal);

    abstract void connect(final String token);

    abstract void reconnect(String token);

    abstract void destroy();

    abstract boolean isSessionValid();

    /**
     * Read and written only under mConnectingLock, so a value set on one thread is seen by isReady
     * calls on any other.
     */
    private boolean mReady = false;
    private final Object mConnectingLock = new Object();
    final ChatListener mListener;

    final ModelChatUser mSelf;

    BaseChat(final ChatListener listener, final ModelChatUser self) {
        mListener = listener;
        mSelf = self;
    }

    boolean isReady() {
        synchronized (mConnectingLock) {
            return mReady;
        }
    }

    protected void setReady() {
        synchronized (mConnectingLock) {
            mReady = true;
        }
    }

}
