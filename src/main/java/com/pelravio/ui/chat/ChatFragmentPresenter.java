/*
 * Presenter for one report's chat, keyed by mChatId. While a fragment is attached, it listens to
 * the chat manager's bus and the app bus, both delivered on the main thread and ended when the
 * view is dropped. Matching events become fragment callbacks, and the presenter tracks whether the
 * chat is connected. Outgoing actions (text, contact, location, image, audio) all go to the
 * manager with the current chat id, which stays null until setChatId or externalRequestLoadChat
 * sets one.
 */
package com.pelravio.ui.chat;

import android.location.Location;

import com.pelravio.PelraVioApplication;
import com.pelravio.chat.ChatManagerV2;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.rx.events.payload.ReportChatEventPayload;
import com.pelravio.rx.events.success.v2ChatEvent;
import com.pelravio.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The chat of one report: sends what the fragment asks for through the ChatManagerV2 and hands
 * the manager's events for this report's chat back to the fragment.
 */
public class ChatFragmentPresenter extends BasePresenter<ChatFragment> {

    @Inject
    ChatManagerV2 mChatManager;

    private String mChatId;
    private boolean mChatVisibilityControlOverride;
    /**
     * Set by event 11000, cleared by 11001 and 11011 and by each new load; externalRequestLoadChat
     * reads it to skip reloading a chat that is already connected.
     */
    private boolean mChatConnected;

    @Override
    public void injectPresenter(PresenterComponent component) {
        component.inject(this);
    }

    public void setChatId(String chatId) {
        mChatId = chatId;
    }

    /**
     * With the override, the host tells the manager when the chat is shown; otherwise the chat
     * counts as shown while the fragment is.
     */
    public void setChatVisibilityControlOverride(boolean override) {
        mChatVisibilityControlOverride = override;
    }

    @Override
    protected void onTakeView(ChatFragment fragment) {
        super.onTakeView(fragment);
        // The fragment is captured in the lambda, and the subscription ends in onDropView, so
        // events never reach a detached fragment.
        addSubscription(mChatManager, event -> onChatEvent(fragment, event));
        addSubscription(PelraVioApplication.getAppBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // Of the app bus, only code 10004 is acted on here.
            if (event == 10004) {
                fragment.onChatUnavailable();
            }
        }));
        // Marks the chat as shown on attach; onDropView undoes this under the same condition, so
        // each call is paired.
        if (!mChatVisibilityControlOverride && mChatId != null) {
            mChatManager.notifyChatDisplayed(true, mChatId);
        }
    }

    @Override
    protected void onDropView() {
        // Runs before super.onDropView, which clears the view subscriptions.
        if (!mChatVisibilityControlOverride && mChatId != null) {
            mChatManager.notifyChatDisplayed(false, mChatId);
        }
        super.onDropView();
    }

    private void onChatEvent(ChatFragment fragment, v2ChatEvent event) {
        ReportChatEventPayload data = event.getData();
        // Events whose payload names another report are skipped. Events with no payload pass
        // through to the switch.
        if (data != null && !data.getReportID().equals(mChatId)) {
            return;
        }
        // Codes not listed below are ignored.
        switch (event.getCode()) {
            case 11000:
                mChatConnected = true;
                fragment.onChatConnected(data.getChatRoom());
                break;
            case 11001:
                mChatConnected = false;
                fragment.onChatDisconnected();
                break;
            // Codes 11002 and 11008 both add a message to the fragment.
            case 11002:
            case 11008:
                fragment.onChatMessageReceived(data.getChatMessage());
                break;
            case 11009:
                fragment.onChatMessageUpdated(data.getChatMessage());
                break;
            case 11004:
                fragment.onChatImageSent();
                break;
            case 11011:
                mChatConnected = false;
                fragment.onChatUnavailable();
                break;
            case 11012:
                fragment.onChatAvailable();
                break;
            case 11013:
                fragment.disableChatRecordingButton();
                break;
            // Each of these three codes re-enables the recording button that code 11013 disables.
            case 11014:
            case 11015:
            case 11016:
                fragment.enableChatRecordingButton();
                break;
        }
    }

    /**
     * Loads the report's chat unless it is the one already connected; true when it loads.
     */
    public boolean externalRequestLoadChat(String reportId) {
        // Example: asking again for the current id while connected returns false and changes
        // nothing, whereas the same id while disconnected subscribes again.
        if (reportId.equals(mChatId) && mChatConnected) {
            return false;
        }
        mChatId = reportId;
        // Cleared so that only the manager's connect event marks the new chat as connected.
        mChatConnected = false;
        mChatManager.subscribeToChat(reportId);
        return true;
    }

    public void refreshChat() {
        mChatManager.refreshChat(mChatId);
    }

    public void sendChatMessage(String message) {
        mChatManager.sendChatMessage(mChatId, message);
    }

    public void sendContact(String name, String number) {
        // Sent as an ordinary text message in the form "name: number".
        mChatManager.sendChatMessage(mChatId, name + ": " + number);
    }

    public void sendLocationMessage() {
        Location location = LocationManager.getCurrentLocation();
        // With no location known yet, nothing is sent and the attempt is only logged.
        if (location == null) {
            log('w', "No location to send yet");
            return;
        }
        mChatManager.sendLocationMessage(mChatId, location, "");
    }

    public void sendChatImage(String imagePath, boolean publishLocal) {
        mChatManager.sendImageMessage(mChatId, imagePath, publishLocal);
    }

    /**
     * Starts a recording, or stops the running one and sends it.
     */
    public void manageAudioRecordingNew() {
        // The recording state lives in the manager, so this toggle follows the manager's state
        // rather than keeping a flag of its own.
        if (mChatManager.isChatRecordingInProgress()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    public void startRecording() {
        mChatManager.startChatAudioRecordingNew();
    }

    public void stopRecording() {
        mChatManager.stopAndSendChatAudioRecording(mChatId);
    }

    public void cancelAudioChatRecording() {
        mChatManager.cancelChatAudio();
    }
}
