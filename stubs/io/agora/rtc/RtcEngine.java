// Stand-in for Agora RTC's RtcEngine (the Agora SDK, a video engine, is not served): no audio,
// camera or network; engines in this process meet in channels by name and get each other's
// join, leave and first-video callbacks on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static int lastUid;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Integer> decodedUids = new HashSet<>();
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean frontCamera = true;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /** The SDK holds one engine at a time: this releases the most recently created one. */
    public static synchronized void destroy() {
        if (!ENGINES.isEmpty()) {
            ENGINES.remove(ENGINES.size() - 1).leaveChannel();
        }
    }

    /** Stand-in only, for tests: the engine created last. */
    public static synchronized RtcEngine getLastCreated() {
        return ENGINES.isEmpty() ? null : ENGINES.get(ENGINES.size() - 1);
    }

    /** Stand-in only, for tests: whether the local audio stream is muted. */
    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /** Stand-in only, for tests: whether the front camera (the one a call starts with) is in use. */
    public boolean isFrontCamera() {
        return frontCamera;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** uid 0 lets the engine pick one; the token is not checked, as there is no server. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : ++lastUid;
            int me = uid;
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>());
            post(() -> handler.onJoinChannelSuccess(channelName, me, 0));
            for (RtcEngine other : members) {
                int them = other.uid;
                other.post(() -> other.handler.onUserJoined(me, 0));
                post(() -> handler.onUserJoined(them, 0));
            }
            members.add(this);
            exchangeVideo();
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                int me = uid;
                List<RtcEngine> members = CHANNELS.get(channel);
                members.remove(this);
                for (RtcEngine other : members) {
                    other.decodedUids.remove(me);
                    other.post(() -> other.handler.onUserOffline(me, USER_OFFLINE_QUIT));
                }
                channel = null;
                decodedUids.clear();
            }
        }
        return 0;
    }

    public int enableVideo() {
        synchronized (RtcEngine.class) {
            videoEnabled = true;
            exchangeVideo();
        }
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    /** Once both sides have video on, each decodes the other's first frame. */
    private void exchangeVideo() {
        if (channel == null || !videoEnabled) {
            return;
        }
        for (RtcEngine other : CHANNELS.get(channel)) {
            if (other != this && other.videoEnabled) {
                other.firstFrame(this);
                firstFrame(other);
            }
        }
    }

    private void firstFrame(RtcEngine sender) {
        if (decodedUids.add(sender.uid)) {
            int id = sender.uid;
            int width = sender.dimensions.width;
            int height = sender.dimensions.height;
            post(() -> handler.onFirstRemoteVideoDecoded(id, width, height, 0));
        }
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    // No camera, microphone or speaker here: these settings change nothing but the engine's state.

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }
}
