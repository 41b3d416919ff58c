package com.pelravio.model;

/**
 * The video call of a report as stored in Firebase: the channel to join and its access token.
 */
public class AgoraVideoMeta {

    private String channelName;
    private String token;

    public AgoraVideoMeta() {
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }
}
