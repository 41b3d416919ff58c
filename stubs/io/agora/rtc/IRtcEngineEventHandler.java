// Stand-in for Agora RTC's IRtcEngineEventHandler (the Agora SDK is not served): the engine's
// callbacks, each empty until overridden.
package io.agora.rtc;

/**
 * RtcEngine here calls only onJoinChannelSuccess, onUserJoined, onUserOffline and
 * onFirstRemoteVideoDecoded; the rest never fire.
 */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionBanned() {
    }

    public void onVideoStopped() {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }
}
