package com.pelravio.interfaces;

/**
 * Playback of chat audio messages, queued one after the other.
 */
public interface OnMediaPlayerListener {
    void onMediaFinishedPlaying(String audioUri);

    void onMediaNeedToBeAddedToQueue(String audioUri);
}
