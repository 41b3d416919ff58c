/*
 * Keeps at most one looping ringtone player for the whole process. playNotificationLoop does
 * nothing while a player is held. stopNotificationLoop stops and frees the player and clears it,
 * so the next play call starts a fresh one. Both methods lock on the class, so a start and a stop
 * from different threads cannot interleave.
 */
package com.pelravio.app.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.pelravio.PelraVioApplication;
import com.pelravio.util.LogHelper;

/**
 * Rings the device's ringtone in a loop while an incoming report waits for an answer.
 */
public class NotificationPlayer {

    private static final String LOG_TAG = "NotificationPlayer";

    /**
     * Set only after start succeeds. A failed start leaves it null, so a later play call tries
     * again.
     */
    private static MediaPlayer sPlayer;

    public static synchronized void playNotificationLoop() {
        if (sPlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            player.setDataSource(PelraVioApplication.getAppContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            player.setLooping(true);
            player.prepare();
            player.start();
            sPlayer = player;
        } catch (Exception e) {
            LogHelper.log('e', LOG_TAG, "Can't play the ringtone: " + e.getMessage());
            // On any failure the half-prepared player is released, and sPlayer stays null.
            player.release();
        }
    }

    public static synchronized void stopNotificationLoop() {
        if (sPlayer != null) {
            sPlayer.stop();
            sPlayer.release();
            sPlayer = null;
        }
    }
}
