/*
 * Runs a one-to-one video call for a report, either on an RtcEngine it creates itself or on the
 * shared ReportActivity.mRtcEngine when the auto-join flag is set. In own-engine mode, onCreate
 * reads the channel name and token from Firebase and then joins once camera and microphone are
 * granted. In auto-join mode it waits for a local broadcast that carries the remote uid. Both
 * modes put the local preview and the remote stream into two containers that can swap places on a
 * tap. Call state lives in fields shared by the engine callbacks, the button handlers and
 * onDestroy, and LocalHelper is updated at start and on exit.
 */
package com.pelravio.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.firebase.FireBase;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.AgoraVideoMeta;
import com.pelravio.model.JoinCallNotificationBody;
import com.pelravio.model.Participant;
import com.pelravio.model.ResponseCloudObserver;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.SnackbarManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class VideoChatViewActivity extends AppCompatActivity {
    private static final String TAG = VideoChatViewActivity.class.getSimpleName();
    /**
     * onCreate finishes at once unless REPORT_ID_EXTRA is present and not "0". UID_EXTRA is read
     * from the AGORA_FIRST_VIDEO_REMOTE broadcast, not from the launching intent.
     */
    public static final String REPORT_ID_EXTRA = "reportID";
    public static final String CATEGORY_ID_EXTRA = "CATEGORY_ID_EXTRA";
    public static final String UID_EXTRA = "uid";

    /**
     * Passed to every permission request and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Chooses the mode for the whole activity: false means this activity creates, configures,
     * joins and destroys its own engine; true means every engine call goes to
     * ReportActivity.mRtcEngine instead.
     */
    private boolean isAutoJoinEnabled = false;
    private boolean isComingFromNotificationCall = false;
    /**
     * Set by the exit button or back press after they have run endCall, so onDestroy does not run
     * it a second time.
     */
    private boolean hasClickedExitCallButton = false;
    /**
     * Set just before relaunching after a late permission grant, so onDestroy leaves the in-call
     * flag set for the new instance.
     */
    private boolean isRestartingForPermissions = false;
    /**
     * The order matters: onRequestPermissionsResult reads grantResults[0] as audio and
     * grantResults[1] as camera.
     */
    public static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private RtcEngine mInternalRtcEngine;
    private String reportId, categoryId;

    /**
     * True once the exit button has ended the call. onDestroy only calls leaveChannel again while
     * this is still false.
     */
    private boolean mCallEnd;
    /**
     * Mirrors the local mute state so the next tap can invert it and pick the matching icon.
     */
    private boolean mMuted;

    private FrameLayout mLocalContainer;
    private RelativeLayout mRemoteContainer;
    private RelativeLayout toastContainer;
    private VideoCanvas mLocalVideo;
    /**
     * Holds at most one remote stream; while it is non-null, setupRemoteVideo ignores later uids
     * until onRemoteUserLeft clears it.
     */
    private VideoCanvas mRemoteVideo;

    private ImageView mCallBtn;
    private ImageView mMuteBtn;
    private ImageView mSwitchCameraBtn;

    private Integer uid;
    /**
     * Filled only in own-engine mode by the Firebase read; joinChannel takes the token and channel
     * name from it.
     */
    private AgoraVideoMeta mInternalAgoraVideoMeta;

    private TextView mTitleCategory;

    @Inject
    public FireBase mFireBase;

    @Inject
    ReportCoordinator mReportCoordinator;

    @Inject
    UserManager mUserManager;

    public VideoChatViewActivity() {
        // Injection runs in the constructor, so mFireBase, mReportCoordinator and mUserManager are
        // already set when onCreate uses them.
        PelraVioApplication.getAppComponent().inject(this);
    }

    /**
     * Registered only in auto-join mode, where no onFirstRemoteVideoDecoded reaches this activity.
     * It ignores broadcasts unless auto-join is on.
     */
    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAutoJoinEnabled) {
                VideoChatViewActivity.this.runOnUiThread(() -> {
                    // A broadcast without the uid extra yields -1, which is then used as the
                    // canvas uid.
                    uid = intent.getIntExtra(UID_EXTRA, -1);
                    setupRemoteVideo(uid);
                });
            }
        }
    };

    /**
     * Engine callbacks are delivered off the main thread, so each one that touches views posts its
     * work through runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            runOnUiThread(() -> {});
            super.onLocalVideoStateChanged(localVideoState, error);
        }

        @Override
        public void onConnectionLost() {
            runOnUiThread(() -> {});
            super.onConnectionLost();
        }

        @Override
        public void onError(int errorType) {
            runOnUiThread(() -> {
                // A null message is returned only for code 17, and that code shows no snackbar at
                // all.
                String error = getErrorMessageByType(errorType);

                if (error != null) {
                    // The snackbar has an empty action and empty action text, so it only informs.
                    showSnackbarAction(
                            getString(R.string.connection_error) + " " +
                                    error,
                            () -> {
                            },
                            "");
                }
            });
            super.onError(errorType);
        }

        @Override
        public void onWarning(int warn) {
            runOnUiThread(() -> {});
            super.onWarning(warn);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            runOnUiThread(() -> {});
            super.onConnectionStateChanged(state, reason);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(() -> {});
        }

        @Override
        public void onVideoStopped() {
            runOnUiThread(() -> {});
            super.onVideoStopped();
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            runOnUiThread(() -> {});
            super.onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            runOnUiThread(() -> {});
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onConnectionInterrupted() {
            runOnUiThread(() -> {});
            super.onConnectionInterrupted();
        }

        @Override
        public void onConnectionBanned() {
            runOnUiThread(() -> {});
            super.onConnectionBanned();
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            runOnUiThread(() -> {
                // 0 means no network connection
                if (type == 0) {
                    // A type of 0 offers a snackbar whose action opens the Wi-Fi settings screen.
                    showSnackbarAction(
                            VideoChatViewActivity.this.getString(R.string.connection_error),
                            () -> VideoChatViewActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)),
                            getString(R.string.no_internet_turn_on));
                }
            });
            super.onNetworkTypeChanged(type);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // Own-engine path for showing the remote stream; the first decoded frame gives the uid
            // to bind.
            runOnUiThread(() -> setupRemoteVideo(uid));
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            // Removes the remote view only when the departing uid matches the bound one.
            runOnUiThread(() -> onRemoteUserLeft(uid));
        }
    };

    /**
     * Maps an engine error code to a localized message. Code 21 reuses the message for 10, any
     * unlisted code falls back to the 109 message, and 17 yields null.
     */
    private String getErrorMessageByType(int errorType) {
        String errorMessage;
        switch (errorType) {
            case 9:
                errorMessage = getString(R.string.agora_error_9);
                break;
            case 10:
                errorMessage = getString(R.string.agora_error_10);
                break;
            case 17:
                errorMessage = null;
                break;
            case 18:
                errorMessage = getString(R.string.agora_error_18);
                break;
            case 21:
                errorMessage = getString(R.string.agora_error_10);
                break;
            case 109:
                errorMessage = getString(R.string.agora_error_109);
                break;
            default:
                errorMessage = getString(R.string.agora_error_109);
        }
        return errorMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_chat_view);

        // Exits before any engine, UI or LocalHelper work when there are no extras, no report id,
        // or the id is "0".
        if (getIntent().getExtras() == null ||
                getIntent().getStringExtra(REPORT_ID_EXTRA) == null ||
                getIntent().getStringExtra(REPORT_ID_EXTRA).equals("0")) {
            this.finish();
            return;
        }

        isAutoJoinEnabled = getIntent().getBooleanExtra("isAutoJoinEnabled", false);
        isComingFromNotificationCall = getIntent().getBooleanExtra("isComingFromNotificationCall", false);
        categoryId = getIntent().getStringExtra(CATEGORY_ID_EXTRA);
        reportId = getIntent().getStringExtra(REPORT_ID_EXTRA);

        // Set only after the guard, so a finished launch never marks the user as in a call.
        // onDestroy clears it again.
        new LocalHelper(this).setIsInVideoCall(true);

        // Own-engine mode: initUI creates and configures the engine first, then the token and
        // channel are read once from Firebase.
        if (!isAutoJoinEnabled) {
            initUI();

            // A single-value read, so later changes to the video node are not seen by this
            // activity.
            mFireBase.getVideoReference(reportId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {

                        AgoraVideoMeta videoModel = dataSnapshot.getValue(AgoraVideoMeta.class);

                        // A missing node, channel name or token shows a toast and stops; the
                        // preview stays up but no channel is joined.
                        if (videoModel == null ||
                                videoModel.getChannelName() == null ||
                                videoModel.getToken() == null) {

                            Toast.makeText(VideoChatViewActivity.this, "Unable to retrieve Video Meta, params missing....", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Stored before the permission check, so a join started later from
                        // onRequestPermissionsResult finds the metadata.
                        mInternalAgoraVideoMeta = videoModel;
                        // The && stops at the first missing permission, and that check has already
                        // requested both, so at most one dialog appears.
                        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                            initEngineAndJoinChannel(VideoChatViewActivity.this.reportId);
                        }

                    } catch (Exception e) {
                        Toast.makeText(VideoChatViewActivity.this, "Error parsing report update from Firebase", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Toast.makeText(VideoChatViewActivity.this, "Unable to retrieve Video Meta: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Auto-join mode: initUI only configures the shared engine and the join call does
            // nothing here. The remote uid arrives through the broadcast registered below.
            initUI();

            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)
                    && checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                initEngineAndJoinChannel(reportId);
            }
            LocalBroadcastManager.getInstance(VideoChatViewActivity.this).registerReceiver(broadCastReceiver,
                    new IntentFilter("AGORA_FIRST_VIDEO_REMOTE"));
        }

        // Clears the call notification, by its fixed id, when the call was opened from it.
        if (isComingFromNotificationCall) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1234);
        }

        // A provisional title from the category extra; the report lookup below sets it again from
        // the report's own category id.
        if (categoryId != null) {
            RealmManager.getGlobalData()
                    .getCategoryValueAsync(categoryId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cat -> mTitleCategory.setText("#" + reportId + " - " + cat));
        } else {
            mTitleCategory.setText("#" + reportId + " - ");
        }

        try {
            // The report lookup drives both the final title and the observer notice. Errors from
            // the stream are only printed.
            mReportCoordinator.getReportFullReport(null, reportId)
                    .subscribe((report) -> {
                                RealmManager.getGlobalData().getCategoryValueAsync(report.getEmergencyCatID())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(cat ->
                                                mTitleCategory.setText("#" + reportId + " - " + cat));

                                // Observers are notified of the join only when this user started
                                // the call, not when it was opened from the call notification that
                                // this same notice sends. The body carries the reporter ids of all
                                // participants.
                                if (!isComingFromNotificationCall) {
                                    // Collects the reporter id of each participant, in list order,
                                    // for the notification body.
                                    List<String> observerReporters = new ArrayList<>();
                                    for (Participant p : report.getParticipants()) {
                                        observerReporters.add(p.getReporterID());
                                    }

                                    RestClient.getCloudFunctionsApi().notifyObserverJoinCall(
                                            new JoinCallNotificationBody(reportId,
                                                    mUserManager.getUserData().getReporterId(),
                                                    mUserManager.getUserData().getName(),
                                                    report.getReporterID(),
                                                    observerReporters))
                                            .subscribe(new Observer<ResponseCloudObserver>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                }

                                                @Override
                                                public void onNext(ResponseCloudObserver responseCloudObserver) {
                                                    responseCloudObserver.getSuccess();
                                                }
                                            });
                                }
                            }
                            , Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeEngine() {
        try {
            // Uses the base context and routes all engine callbacks to mRtcEventHandler.
            mInternalRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // Rethrows as a RuntimeException, so a failed engine creation crashes onCreate instead
            // of leaving a null engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void initUI() {
        // Only own-engine mode creates an engine here; auto-join relies on
        // ReportActivity.mRtcEngine already existing.
        if (!isAutoJoinEnabled) {
            initializeEngine();
        }

        mLocalContainer = findViewById(R.id.local_video_view_container);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);
        toastContainer = findViewById(R.id.toastContainer);
        mLocalContainer.setOnClickListener(this::onLocalContainerClick);

        mCallBtn = findViewById(R.id.btn_call);
        mMuteBtn = findViewById(R.id.btn_mute);
        mSwitchCameraBtn = findViewById(R.id.btn_switch_camera);
        mTitleCategory = findViewById(R.id.mTitleCategory);

        // Video config and the local canvas are bound before any join, so the preview renders as
        // soon as the channel connects.
        setupVideoConfig();
        setupLocalVideo();
    }

    private void setupRemoteVideo(int uid) {
        ViewGroup parent = mRemoteContainer;
        // If a swap has moved the local view into the large container, the remote view goes into
        // the small local container instead.
        if (parent.indexOfChild(mLocalVideo.view) > -1) {
            parent = mLocalContainer;
        }

        if (mRemoteVideo != null) {
            return;
        }

        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        // It is raised above other surfaces only when it lands in the small container that sits on
        // top.
        view.setZOrderMediaOverlay(parent == mLocalContainer);
        parent.addView(view);
        mRemoteVideo = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid);

        // The canvas is bound on whichever engine the mode uses.
        if (!isAutoJoinEnabled) {
            mInternalRtcEngine.setupRemoteVideo(mRemoteVideo);
        } else {
            ReportActivity.mRtcEngine.setupRemoteVideo(mRemoteVideo);
        }
    }

    private void onRemoteUserLeft(int id) {
        // Example: with uid 42 bound, onUserOffline(7) does nothing and onUserOffline(42) removes
        // the view so a new remote can be bound.
        if (mRemoteVideo != null && mRemoteVideo.uid == id) {
            removeFromParent(mRemoteVideo);
            mRemoteVideo = null;
        }
    }

    public final void showSnackbarAction(String message, SnackbarManager.Action action, String actionText) {
        // Defaults the snackbar anchor to the toast container view.
        showSnackbarAction(toastContainer, message, action, actionText);
    }

    public final void showSnackbarAction(View view, String message, SnackbarManager.Action action, String actionText) {
        // Posts to the UI thread so engine callbacks and Dexter listeners can call this from any
        // thread.
        runOnUiThread(() -> SnackbarManager.showSnackbarAction(view, message, action, actionText));
    }

    private boolean checkSelfPermission(String permission, int requestCode) {
        // A missing permission triggers a request for both REQUESTED_PERMISSIONS and returns
        // false; the join then waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, such as from a cancelled dialog, is ignored.
        if (grantResults.length < 1) {
            return;
        }
        if (requestCode == PERMISSION_REQ_ID) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                // Any denial moves to the Dexter retry, which either sends the user to settings or
                // relaunches this activity.
                checkPermissionAudio();
            } else {
                // Both granted: own-engine mode joins now; in auto-join mode this does nothing.
                initEngineAndJoinChannel(reportId);
            }
        }
    }

    /**
     * Second attempt through Dexter. If permissions are still denied, the snackbar action opens
     * app settings and finishes. If granted, the activity restarts with the same extras, so the
     * auto-join flag, notification flag and category are carried over.
     */
    private void checkPermissionAudio() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The snackbar action opens this app's settings screen and then finishes
                        // the activity.
                        if (!report.areAllPermissionsGranted()) {
                            showSnackbarAction(
                                    getString(R.string.permissions_dialog_temp_allow_perm),
                                    () -> {
                                        VideoChatViewActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.pelravio")));
                                        VideoChatViewActivity.this.finish();
                                    },
                                    getString(R.string.no_internet_turn_on));
                        } else {
                            Intent intent = new Intent(VideoChatViewActivity.this, VideoChatViewActivity.class);
                            intent.putExtras(getIntent());
                            intent.putExtra(REPORT_ID_EXTRA, reportId);
                            // Set before finish so onDestroy keeps the in-call flag for the
                            // relaunched instance.
                            isRestartingForPermissions = true;
                            startActivity(intent);
                            VideoChatViewActivity.this.finish();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void initEngineAndJoinChannel(String reportId) {
        if (!isAutoJoinEnabled) {
            joinChannel(reportId);
        }
    }

    private void joinChannel(String reportId) {
        try {
            String accessToken = mInternalAgoraVideoMeta.getToken();

            // An empty token, or one equal to that literal, becomes null, so the join is made
            // without a token.
            if (TextUtils.isEmpty(accessToken) || TextUtils.equals(accessToken, "#YOUR ACCESS TOKEN#")) {
                accessToken = null;
            }

            // User id 0 asks the engine to assign one. Failures are shown as a toast, not
            // rethrown.
            mInternalRtcEngine.joinChannel(accessToken, mInternalAgoraVideoMeta.getChannelName(), "Extra Optional Data", 0);
        } catch (Exception e) {
            Toast.makeText(VideoChatViewActivity.this, "joinChannel() " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupVideoConfig() {
        try {
            if (!isAutoJoinEnabled) {
                if (mInternalRtcEngine != null) {
                    mInternalRtcEngine.enableVideo();
                    mInternalRtcEngine.adjustPlaybackSignalVolume(100);
                    mInternalRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

                    // Encodes at 640x360, 15 fps, standard bitrate, fixed to portrait.
                    mInternalRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VD_640x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            VideoEncoderConfiguration.STANDARD_BITRATE,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                }
            } else {
                if (ReportActivity.mRtcEngine != null) {
                    ReportActivity.mRtcEngine.enableVideo();
                    ReportActivity.mRtcEngine.adjustPlaybackSignalVolume(100);
                    ReportActivity.mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

                    // The shared engine may already be in use, so remote and local audio are
                    // explicitly unmuted here.
                    ReportActivity.mRtcEngine.muteAllRemoteAudioStreams(false);
                    ReportActivity.mRtcEngine.muteLocalAudioStream(false);

                    ReportActivity.mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VD_640x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            VideoEncoderConfiguration.STANDARD_BITRATE,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                }
            }
        } catch (Exception e) {
            Toast.makeText(VideoChatViewActivity.this, "setupVideoConfig() " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupLocalVideo() {
        try {
            // The local canvas uses uid 0 and is always raised above other surfaces, since its
            // container sits on top of the remote one.
            SurfaceView view = RtcEngine.CreateRendererView(this);
            view.setZOrderMediaOverlay(true);
            mLocalContainer.addView(view);
            mLocalVideo = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0);

            if (!isAutoJoinEnabled) {
                if (mInternalRtcEngine != null) {
                    mInternalRtcEngine.setupLocalVideo(mLocalVideo);
                }
            } else {
                if (ReportActivity.mRtcEngine != null) {
                    ReportActivity.mRtcEngine.setupLocalVideo(mLocalVideo);
                }
            }
        } catch (Exception e) {
            Toast.makeText(VideoChatViewActivity.this, "setupLocalVideo() " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * endCall runs here unless the exit button or back press already ran it. Only in own-engine mode is the
     * engine destroyed, so the shared ReportActivity engine survives this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the in-call flag unless a permission relaunch is under way.
        if (!isRestartingForPermissions) {
            new LocalHelper(this).setIsInVideoCall(false);
        }
        // Runs in both modes, although the receiver is registered only in auto-join mode.
        LocalBroadcastManager.getInstance(VideoChatViewActivity.this).unregisterReceiver(broadCastReceiver);

        if (!hasClickedExitCallButton) {
            endCall();
        }

        if (!isAutoJoinEnabled) {
            if (!mCallEnd) {
                leaveChannel();
            }

            // Static destroy is reached only in own-engine mode, after leaving the channel if the
            // exit button has not already done so.
            RtcEngine.destroy();
        }

        // Dropping the references stops later button taps from reaching a destroyed engine through
        // these fields.
        mInternalRtcEngine = null;
        mInternalAgoraVideoMeta = null;
    }

    private void leaveChannel() {
        if (!isAutoJoinEnabled) {
            if (mInternalRtcEngine != null) {
                mInternalRtcEngine.leaveChannel();
            }
        } else {
            if (ReportActivity.mRtcEngine != null) {
                // Auto-join mode does not leave the shared channel. It turns off audio and video
                // and returns result code 3 with a leaveChannel extra to the caller.
                Intent intent = new Intent();
                ReportActivity.mRtcEngine.disableAudio();
                ReportActivity.mRtcEngine.disableVideo();
                intent.putExtra("leaveChannel", true);
                setResult(3, intent);
            }
        }
    }

    public void onLocalAudioMuteClicked(View view) {
        if (!isAutoJoinEnabled) {
            if (mInternalRtcEngine == null) {
                return;
            }
        } else {
            if (ReportActivity.mRtcEngine == null) {
                return;
            }
        }

        // Toggled only after confirming that the engine for this mode exists, so the icon never
        // gets out of step with the engine.
        mMuted = !mMuted;

        if (!isAutoJoinEnabled) {
            mInternalRtcEngine.muteLocalAudioStream(mMuted);
        } else {
            ReportActivity.mRtcEngine.muteLocalAudioStream(mMuted);
        }

        int res = mMuted ? R.drawable.btn_mute : R.drawable.btn_unmute;
        mMuteBtn.setImageResource(res);
    }

    public void onSwitchCameraClicked(View view) {
        if (!isAutoJoinEnabled) {
            if (mInternalRtcEngine != null) {
                mInternalRtcEngine.switchCamera();
            }
        } else {
            if (ReportActivity.mRtcEngine != null) {
                ReportActivity.mRtcEngine.switchCamera();
            }
        }
    }

    public void onCallClicked(View view) {
        // When restarting, only the local preview is rebuilt; no channel join happens here.
        if (mCallEnd) {
            startCall();
            mCallEnd = false;
            mCallBtn.setImageResource(R.drawable.btn_endcall);
        } else {
            hasClickedExitCallButton = true;
            endCall();
            mCallEnd = true;
            finish();
        }

        // After finish() this still runs and hides the mute and switch buttons, since mCallEnd is
        // now true.
        showButtons(!mCallEnd);
    }

    private void startCall() {
        setupLocalVideo();
    }

    private void endCall() {
        // Auto-join adds one call to the exit counter and a notification-started call adds two, so
        // a call that is both adds three.
        if (isAutoJoinEnabled) {
            new LocalHelper(this).setIncrementExitAutoJoinCount();
        }

        if (isComingFromNotificationCall) {
            new LocalHelper(this).setIncrementExitAutoJoinCount();
            new LocalHelper(this).setIncrementExitAutoJoinCount();
        }

        // Both canvases are detached and nulled before leaving, so a later onUserOffline or swap
        // finds nothing to move.
        removeFromParent(mLocalVideo);
        mLocalVideo = null;

        removeFromParent(mRemoteVideo);
        mRemoteVideo = null;

        leaveChannel();
    }

    private void showButtons(boolean show) {
        // GONE rather than INVISIBLE, so the hidden buttons take no layout space.
        int visibility = show ? View.VISIBLE : View.GONE;
        mMuteBtn.setVisibility(visibility);
        mSwitchCameraBtn.setVisibility(visibility);
    }

    /**
     * Returns the container the view was removed from, or null for a null canvas or a detached
     * view; switchView uses this to decide the target.
     */
    private ViewGroup removeFromParent(VideoCanvas canvas) {
        if (canvas != null) {
            ViewParent parent = canvas.view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(canvas.view);
                return group;
            }
        }
        return null;
    }

    /**
     * Moves a canvas to the other container and sets its overlay flag: true when it enters the
     * small local container, false when it leaves it. With no remote bound, removeFromParent
     * returns null and nothing moves.
     */
    private void switchView(VideoCanvas canvas) {
        ViewGroup parent = removeFromParent(canvas);
        if (parent == mLocalContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(false);
            }
            mRemoteContainer.addView(canvas.view);
        } else if (parent == mRemoteContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(true);
            }
            mLocalContainer.addView(canvas.view);
        }
    }

    public void onLocalContainerClick(View view) {
        // Swapping both canvases exchanges the small and large views; when only one is bound, that
        // one alone changes container.
        switchView(mLocalVideo);
        switchView(mRemoteVideo);
    }

    @Override
    public void onBackPressed() {
        // Ends the call once before the default back handling finishes the activity, and marks it
        // so onDestroy skips endCall.
        if (!hasClickedExitCallButton) {
            hasClickedExitCallButton = true;
            endCall();
        }
        super.onBackPressed();
    }
}
