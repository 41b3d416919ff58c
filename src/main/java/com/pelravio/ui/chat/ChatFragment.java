/*
 * Drives the view side of a chat screen and reaches its presenter through getPresenter().
 * onCreateView passes the chat id and visibility flag to the presenter, then wires a two-page
 * pager (messages and participants), the list adapters, text input, attachment menus and two audio
 * recording controls. The presenter calls back into public methods such as onChatConnected,
 * onChatSyncing, onChatMessageReceived and populateParticipants, which fill the adapters and
 * toggle the overlay, the refresh button and the syncing banner. Audio is recorded either through
 * a tap-started panel with a two-minute CountDownTimer or through a hold-and-slide button layout
 * with a millisecond timer. Image, camera, location and contact results arrive through
 * onActivityResult or permission callbacks and go to the presenter, and finished audio playback
 * advances a FIFO list of queued audio URIs kept in the fragment.
 */
package com.pelravio.ui.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talvonex.holdinglibrary.HoldingButtonLayout;
import com.talvonex.holdinglibrary.HoldingButtonLayoutListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.adapters.ChatMessageAdapter;
import com.pelravio.adapters.ChatUsersAdapter;
import com.pelravio.databinding.FragmentChatBinding;
import com.pelravio.interfaces.OnMediaPlayerListener;
import com.pelravio.model.Participant;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.model.chatv2.DisplayChatRoom;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.view.adapter.ChatFragmentPagerAdapter;
import com.pelravio.ui.view.widget.VerticalUscrollableViewPager;
import com.pelravio.util.ImagePickerUtil;
import com.pelravio.util.LogHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles interaction between UI <-> Presenter <-> Model
 */
@RequiresPresenter(ChatFragmentPresenter.class)
public class ChatFragment extends NucleusSupportFragment<ChatFragmentPresenter> implements EasyPermissions.PermissionCallbacks, OnMediaPlayerListener {
    /**
     * Argument keys read in onCreateView. CHAT_ID must hold a non-empty string to reach the
     * presenter, and CHAT_VISIBILITY_OVERRIDE is read as a boolean, which Bundle returns as false
     * when the key is absent.
     */
    public static final String CHAT_ID = "CHAT_ID";
    public static final String CHAT_VISIBILITY_OVERRIDE = "CHAT_VISIBILITY_OVERRIDE";
    /**
     * Request codes matched in onActivityResult. PICK_IMAGE_FOR_CHAT is shared by the photo
     * chooser and the plain gallery picker, so both results take the same path.
     */
    private static final int PICK_IMAGE_FOR_CHAT = 234;
    private static final int REQUEST_CODE_PICK_CONTACTS = 456;
    private static final String LOG_TAG = "ChatFragment";
    /**
     * Milliseconds a hold must last, measured from onBeforeExpand, before onCollapse forwards the
     * release to the presenter; for example, a 600 ms hold is dropped.
     */
    private static final int MINIMUM_AUDIO_CHAT_RECORDING_TIME = 1000;
    /**
     * Scales the slide offset into fading: alpha is 1 - offset * 2.5, so the hint is fully
     * transparent once the offset reaches 0.4.
     */
    private static final float SLIDE_TO_CANCEL_ALPHA_MULTIPLIER = 2.5f;
    /**
     * Static formatter for the hold timer, shared by every instance of the fragment.
     * getFormattedTime sets it to UTC so elapsed milliseconds print as minutes, seconds and
     * milliseconds; for example, 65123 ms gives 01:05:123.
     */
    private static final DateFormat mFormatter = new SimpleDateFormat("mm:ss:SS");
    /**
     * Delay between hold-timer text refreshes, which gives about 20 updates per second.
     */
    private static final long TIME_INVALIDATION_FREQUENCY = 50L;
    /**
     * EasyPermissions request code used by askForCameraPermission. CAMERA_PERM is compared against
     * the first granted permission in onPermissionsGranted.
     */
    public static final int RC_CAMERA_PERM = 127;
    public static final String CAMERA_PERM = Manifest.permission.CAMERA;
    FragmentChatBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Elapsed milliseconds for the tap-started recording panel. Each CountDownTimer tick adds
     * 1000, and the value is reset to 0 on start, finish and cancel.
     */
    private int timer;
    /**
     * Contact id that retrieveContactNumber sets from its first query and then uses as the
     * selection argument of the phone query.
     */
    private String contactID;
    private LinearLayout attachmentLayout;
    /**
     * Paired with attachmentLayout; hideAttachmentMenu sets it back to true when it hides the
     * inline menu.
     */
    private boolean isHidden = true;
    /**
     * FIFO list of audio URIs. onMediaNeedToBeAddedToQueue appends to it, and
     * onMediaFinishedPlaying removes the finished entry and flags the new head for automatic
     * playback.
     */
    private ArrayList<String> pendingListToPlayAudio = new ArrayList<>();
    /**
     * Used only to delay startRecordingRunnable and to cancel it before it runs.
     */
    Handler recordingHandler = new Handler();
    /**
     * True between onRecordStart and finish or cancel. startRecordingRunnable checks it, so a
     * recording cancelled within the first second never reaches the presenter.
     */
    private boolean recording;
    private FloatingActionButton recordButton;
    private HoldingButtonLayout mHoldingButtonLayout;
    private EditText mInput;
    private TextView mTime;
    private View mSlideToCancel;
    /**
     * Holds the pending hold-timer runnable. invalidateTimer replaces it each time it reposts, so
     * stopTimer always removes the one currently queued.
     */
    private Runnable mTimerRunnable;
    /**
     * Animators are kept so cancelAllRecordingAnimations can stop any running fade before a new
     * expand or collapse starts.
     */
    private ViewPropertyAnimator mInputAnimator;
    private ViewPropertyAnimator mSlideToCancelAnimator;
    private ViewPropertyAnimator mTimeAnimator;
    /**
     * Platform short animation time, read in setHoldingButton and used for every fade of the hold
     * UI.
     */
    private int mAnimationDuration;
    /**
     * Wall-clock start of a hold, set in onBeforeExpand. getFormattedTime and the minimum-length
     * check in onCollapse both read it.
     */
    private long mStartTime;
    /**
     * Posted one second after onRecordStart. It starts the presenter's recording only if recording
     * is still true, and onCancelRecord and onFinishRecord remove it if it is still pending.
     */
    final Runnable startRecordingRunnable=new Runnable(){
        @Override
        public void run() {
            if(recording)
                getPresenter().startRecording();
	}
	};
    /**
     * Set in onExpand and cleared in onCollapse, so the delayed start in onExpand does nothing if
     * the button was released within a second.
     */
    private boolean holdingButtonExpanded;

    /**
     * On create view, create fragment.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; without them the presenter gets neither a chat id nor the
        // override flag.
        if (getArguments() != null) {
            if (getArguments().containsKey(CHAT_ID)) {
                String chatID = getArguments().getString(CHAT_ID);
                if (!TextUtils.isEmpty(chatID)) {
                    getPresenter().setChatId(chatID);
                } else {
                    LogHelper.log('e', LOG_TAG, "Illegal chat id passed - wont load chat!");
                }
            }
            // Read whenever arguments exist, even without CHAT_ID; a missing key yields false.
            getPresenter().setChatVisibilityControlOverride(getArguments().getBoolean(CHAT_VISIBILITY_OVERRIDE));
        }
        // The binding is inflated after the presenter is configured, and initViews needs it to be
        // set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Initializes views.
     */
    private void initViews() {
        // Adapters are attached here, before any presenter callback casts and fills them. The last
        // two calls leave the chat locked until onChatConnected or onChatAvailable enable it.
        setViewPager();
        setChatMessagesListAdapter();
        setChatUsersListAdapter();
        setChatMessagesViews();
        setChatUsersViews();
        disableRefreshButton();
        disableChatViews();
    }

    /**
     * Sets up the viewpager for switching between chat/chat-users screens.
     */
    public void setViewPager() {
        VerticalUscrollableViewPager viewPager = binding.chatPager;
        ChatFragmentPagerAdapter adapter = new ChatFragmentPagerAdapter(getActivity());
        viewPager.setAdapter(adapter);
        // Keeps both pages alive so switching does not rebuild the lists. Swipe paging is off, so
        // the page changes only through switchViews.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(false);
        viewPager.setScrollDurationFactor(2);
    }

    /**
     * Sets up the adapter for chat messages in recycler view.
     */
    public void setChatMessagesListAdapter() {
        // The adapter receives this fragment, which implements OnMediaPlayerListener, so playback
        // events reach onMediaFinishedPlaying and onMediaNeedToBeAddedToQueue.
        ChatMessageAdapter adapter = new ChatMessageAdapter(this);
        binding.chatChat.rvChat.setAdapter(adapter);
    }

    /**
     * Sets up the adapter for chat users in recycler view.
     */
    public void setChatUsersListAdapter() {
        ChatUsersAdapter adapter = new ChatUsersAdapter();
        binding.chatUsers.rvUsers.setAdapter(adapter);
    }

    /**
     * Sets listeners for chat messages view controls.
     */
    private void setChatMessagesViews() {
        // listener for switching to chat users view
        binding.chatChat.tvChatMessagesToolbarLayout.setOnClickListener(view -> {
            switchViews();
        });

        // listener for back button
        binding.chatChat.btnChatMessagesToolbarBack.setOnClickListener(view -> {
            // Back goes somewhere only when the host is ReportActivity; in any other host the tap
            // does nothing.
            if (getActivity() instanceof ReportActivity) {
                ((ReportActivity) getActivity()).onBackPressedByChat();
            }
        });

        // listener for refresh button
        binding.chatChat.chatMessagesToolbarRefresh.setOnClickListener(view -> {
            clickRefreshChat();
        });

        // listener for adding image to chat
        binding.chatChat.btnAddImage.setOnClickListener(view -> {
            openPhotoAppChooser();
        });

        // listener for adding attachments to chat
        binding.chatChat.btnAddAttachment2.setOnClickListener(v -> {
            presentAttachmentsDialog();
        });

        // listener for sending chat message
        binding.chatChat.btnChatSend2.setOnClickListener(view -> {
            // Whitespace-only text is rejected with a toast and left in the field. Accepted text
            // is sent untrimmed, and the field is then cleared.
            String message = binding.chatChat.etMessage2.getText().toString();
            if (!message.trim().isEmpty()) {
                getPresenter().sendChatMessage(message);
                binding.chatChat.etMessage2.setText("");
            } else {
                Toast.makeText(getActivity(), R.string.chat_empty_message_toast,
                        Toast.LENGTH_SHORT).show();
            }
        });

        // close keyboard when chat edit text is unfocused
        binding.chatChat.etMessage2.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideVirtualKeyboard(view);
            }
        });

        // Swaps the send and record buttons so only one is shown: empty text shows record, and any
        // character, even a space, shows send.
        binding.chatChat.etMessage2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.chatChat.btnChatSend2.setVisibility(View.INVISIBLE);
                    // recordButton is assigned later, in setRecordView, which runs before any text
                    // event can arrive.
                    recordButton.setVisibility(View.VISIBLE);
                } else {
                    binding.chatChat.btnChatSend2.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setAttachmentViews();

        // setHoldingButton runs before setRecordView, so mInput ends up as etMessage2 (assigned in
        // setRecordView) rather than etMessage.
        setHoldingButton();
        setRecordView();

    }

    /**
     * Present Attachments Dialog
     **/
    private void presentAttachmentsDialog() {
        // The dialog's positive button only closes it; each of the three icon buttons goes through
        // manageAttachments.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.chat_attachments_dialog_layout, true)
                .positiveText(getString(R.string.cancel))
                .show();

        View view = dialog.getCustomView();

        ImageButton buttonLocation, buttonCamera, buttonGallery;
        buttonLocation = view.findViewById(R.id.menu_attachment_location);
        buttonCamera = view.findViewById(R.id.menu_attachment_camera);
        buttonGallery = view.findViewById(R.id.menu_attachment_gallery);

        buttonLocation.setOnClickListener(v -> {
            manageAttachments(v, dialog);
        });

        buttonCamera.setOnClickListener(v -> {
            manageAttachments(v, dialog);
        });

        buttonGallery.setOnClickListener(v -> {
            manageAttachments(v, dialog);
        });
    }

    /**
     * Dispatches on the clicked view's id and dismisses the dialog afterwards in every case,
     * including an id that matches none of the cases.
     */
    private void manageAttachments(View view, MaterialDialog dialog) {
        switch (view.getId()) {
            case R.id.menu_attachment_camera:
                openCamera();
                break;
            case R.id.menu_attachment_gallery:
                openGallery();
                break;
            case R.id.menu_attachment_location:
                getPresenter().sendLocationMessage();
                break;
        }
        dialog.dismiss();
    }

    /**
     * listeners for chat users view controls.
     */
    private void setChatUsersViews() {
        // listener for switching to chat screen
        binding.chatUsers.tvChatUsersToolbarLayout.setOnClickListener(v -> {
            // The title and the back button both toggle pages, because switchViews moves to
            // whichever page the adapter reports as next.
            switchViews();
        });
        // listener for back button
        binding.chatUsers.btnChatUsersToolbarBack.setOnClickListener(v -> {
            switchViews();
        });
    }

    private void setAttachmentViews() {
        // Cached so hideAttachmentMenu can hide the inline menu from any handler.
        attachmentLayout = binding.chatChat.menuAttachments;

        // Document Intent
        binding.chatChat.menuAttachmentDocument.setOnClickListener(v -> {
            hideAttachmentMenu();
            // Only closes the menu and shows a toast; nothing is picked.
            Toast.makeText(getActivity(), "Document Clicked", Toast.LENGTH_SHORT).show();
        });

        // Camera Intent
        binding.chatChat.menuAttachmentCamera.setOnClickListener(v -> {
            hideAttachmentMenu();
            openCamera();
        });

        // Gallery Intent
        binding.chatChat.menuAttachmentGallery.setOnClickListener(v -> {
            hideAttachmentMenu();
            Toast.makeText(getActivity(), "Gallery Clicked", Toast.LENGTH_SHORT).show();
            openGallery();
        });

        // Audio Record Intent
        binding.chatChat.menuAttachmentAudio.setOnClickListener(v -> {
            // Unlike the other items, this one leaves the menu open and disables itself for 700
            // ms, so a quick double tap cannot reach the presenter twice.
            getPresenter().manageAudioRecordingNew();

            v.setEnabled(false);
            // delay the view enabling to avoid bursting the button
            v.postDelayed(() -> v.setEnabled(true), 700);
        });

        // Location Intent
        binding.chatChat.menuAttachmentLocation.setOnClickListener(v -> {
            hideAttachmentMenu();
            getPresenter().sendLocationMessage();
        });

        // Contact Intent
        binding.chatChat.menuAttachmentContact.setOnClickListener(v -> {
            hideAttachmentMenu();
        });
    }

    private void setRecordView() {
        recordButton = binding.chatChat.recordButton;
        recordButton.setOnClickListener(v -> {
            // Dexter checks RECORD_AUDIO on each tap. If granted, recording starts after 300 ms; a
            // permanent denial sends the user to this app's settings page instead.
            Dexter.withContext(getActivity())
                    .withPermission(Manifest.permission.RECORD_AUDIO)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            new Handler().postDelayed(() -> {
                                startRecordingProcess();
                            }, 300);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                openSettings();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
                            // Continues to the system dialog without showing a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
        });

        binding.chatChat.finishButton.setOnClickListener(v -> {
            // Both buttons need a running countDownTimer, which exists only between
            // startRecordingProcess and a finish or cancel. They reset the counter, stop and drop
            // the timer, then restore the normal layout.
            timer = 0;
            countDownTimer.cancel();
            countDownTimer = null;
            setNormalView();

            // Finishing stops the presenter's recording; the cancel button below discards it
            // through cancelAudioChatRecording instead.
            onFinishRecord();

        });

        binding.chatChat.cancelButton.setOnClickListener(v -> {
            timer = 0;
            countDownTimer.cancel();
            countDownTimer = null;
            setNormalView();

            onCancelRecord();
        });

        mInput = binding.chatChat.etMessage2;

    }

    private void openSettings() {
        // Opens the system details screen for this package, where the user can grant a permanently
        // denied permission again.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void startRecordingProcess() {
        // Replaces the input buttons with the recorder panel and tints and disables the record
        // button, so a second session cannot start.
        binding.chatChat.viewRecorderAudio.setVisibility(View.VISIBLE);
        binding.chatChat.layoutButtons.setVisibility(View.GONE);

        recordButton.setAlpha(0.7f);
        recordButton.setEnabled(false);
        recordButton.setBackgroundTintList(getResources().getColorStateList(R.color.warning_message));

        timer = 0;
        // Counts up for at most 120 seconds with one tick per second; for example, after 65 ticks
        // timer is 65000, giving 0:01:05. When the time runs out, onFinish clicks finishButton, so
        // the recording ends through the same path as a manual finish.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer = timer + 1000;
                int seconds = (timer / 1000) % 60;
                int minutes = (timer / (1000 * 60)) % 60;
                // Hours stay 0 here because the countdown ends at two minutes.
                int hours = (timer / (1000 * 60 * 60)) % 24;
                String time = String.format("%d:%02d:%02d", hours, minutes, seconds);
                binding.chatChat.recordCounter.setText(time);
            }

            @Override
            public void onFinish() {
                binding.chatChat.finishButton.performClick();
            }
        }.start();
        // onRecordStart only schedules the presenter start one second later, so the panel shows at
        // once while recording begins after the delay.
        onRecordStart();
    }

    private void setNormalView() {
        // Skips the view changes when the fragment is not added, since getResources needs a host.
        if (isAdded()) {
            binding.chatChat.viewRecorderAudio.setVisibility(View.GONE);
            binding.chatChat.layoutButtons.setVisibility(View.VISIBLE);

            recordButton.setAlpha(1f);
            recordButton.setEnabled(true);
            recordButton.setBackgroundTintList(getResources().getColorStateList(R.color.green_success));
        }
    }

    private void onRecordStart() {
        recording = true;
        // Hides the text field and the attachment button while recording; onCancelRecord and
        // onFinishRecord show them again.
        this.recordingHandler.postDelayed(startRecordingRunnable, 1000);
        binding.chatChat.etMessage2.setVisibility(View.INVISIBLE);
        binding.chatChat.btnAddAttachment2.setVisibility(View.INVISIBLE);
    }

    private void onCancelRecord() {
        recording = false;
        // Removing the pending runnable and clearing recording together stop a start that has not
        // fired yet. The presenter cancel below is called even if that start never ran.
        this.recordingHandler.removeCallbacks(startRecordingRunnable);
        Log.d("RecordView", "onCancel");
        getPresenter().cancelAudioChatRecording();

        binding.chatChat.etMessage2.setVisibility(View.VISIBLE);
        binding.chatChat.btnAddAttachment2.setVisibility(View.VISIBLE);
    }

    private void onFinishRecord() {
        binding.chatChat.etMessage2.setVisibility(View.VISIBLE);
        binding.chatChat.btnAddAttachment2.setVisibility(View.VISIBLE);

        this.recordingHandler.removeCallbacks(startRecordingRunnable);
        recording=false;
        // Called after the delayed start is removed, so a finish within the first second goes to
        // stopRecording without startRecording ever having run.
        getPresenter().stopRecording();
    }

    /**
     * Set up the holding button and the expandable attached view
     */
    private void setHoldingButton() {
        mHoldingButtonLayout = binding.chatChat.inputHolder;
        mHoldingButtonLayout.addListener(new HoldingButtonLayoutListener() {
            @Override
            public void onBeforeExpand() {
                // Stops animations left over from a previous expand or collapse before new ones
                // start on the same views.
                cancelAllRecordingAnimations();
                mSlideToCancel.setTranslationX(0.0f);
                mSlideToCancel.setAlpha(0);
                mSlideToCancel.setVisibility(View.VISIBLE);
                mSlideToCancelAnimator = mSlideToCancel.animate()
                        .alpha(1f)
                        .setDuration(mAnimationDuration);
                mSlideToCancelAnimator.start();

                mInputAnimator = mInput.animate()
                        .alpha(0f)
                        .setDuration(mAnimationDuration);
                mInputAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener removes itself because animate() hands back the same
                        // animator for this view each time, and a later fade-in must not end with
                        // the input hidden again.
                        mInput.setVisibility(View.INVISIBLE);
                        mInputAnimator.setListener(null);
                    }
                });
                mInputAnimator.start();

                // The timer text starts one view height lower and transparent, then slides up into
                // place as it fades in.
                mTime.setTranslationY(mTime.getHeight());
                mTime.setAlpha(0f);
                mTime.setVisibility(View.VISIBLE);
                mTimeAnimator = mTime.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(mAnimationDuration);
                mTimeAnimator.start();

                mStartTime = System.currentTimeMillis();
                invalidateTimer();
            }

            @Override
            public void onExpand() {
                holdingButtonExpanded = true;
                // The presenter is called one second after the button expands, and only if it is
                // still held; for example, a release at 0.8 s clears holdingButtonExpanded first,
                // so nothing starts.
                new Handler().postDelayed(() -> {
                    if (holdingButtonExpanded) {
                        getPresenter().manageAudioRecordingNew();
                    }
                }, 1000);
            }

            @Override
            public void onBeforeCollapse() {
                cancelAllRecordingAnimations();
                mSlideToCancelAnimator = mSlideToCancel.animate()
                        .alpha(0f)
                        .setDuration(mAnimationDuration);
                mSlideToCancelAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mSlideToCancel.setVisibility(View.INVISIBLE);
                        mSlideToCancelAnimator.setListener(null);
                    }
                });
                mSlideToCancelAnimator.start();

                // The input is made visible at alpha 0 before fading in, which reverses the expand
                // fade.
                mInput.setAlpha(0f);
                mInput.setVisibility(View.VISIBLE);
                mInputAnimator = mInput.animate()
                        .alpha(1f)
                        .setDuration(mAnimationDuration);
                mInputAnimator.start();

                mTimeAnimator = mTime.animate()
                        .translationY(mTime.getHeight())
                        .alpha(0f)
                        .setDuration(mAnimationDuration);
                mTimeAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mTime.setVisibility(View.INVISIBLE);
                        mTimeAnimator.setListener(null);
                    }
                });
                mTimeAnimator.start();
            }

            @Override
            public void onCollapse(boolean isCancel) {
                holdingButtonExpanded = false;

                // Holds shorter than one second only stop the timer. For example, a 600 ms hold
                // makes no presenter call, and the delayed start from onExpand is skipped because
                // holdingButtonExpanded is already false.
                if (System.currentTimeMillis() - mStartTime < MINIMUM_AUDIO_CHAT_RECORDING_TIME) {
                    stopTimer();
                    return;
                }
                stopTimer();

                // A slide-to-cancel release cancels the recording; a normal release goes through
                // manageAudioRecordingNew, the same call onExpand made to begin it.
                if (isCancel) {
                    getPresenter().cancelAudioChatRecording();
                } else {
                    getPresenter().manageAudioRecordingNew();
                }
            }

            @Override
            public void onOffsetChanged(float offset, boolean isCancel) {
                // Moves the hint left by offset times the layout width and fades it; for example,
                // with a 400 px layout and offset 0.2 it shifts by -80 px and sits at alpha 0.5.
                mSlideToCancel.setTranslationX(-mHoldingButtonLayout.getWidth() * offset);
                mSlideToCancel.setAlpha(1f - offset * SLIDE_TO_CANCEL_ALPHA_MULTIPLIER);
            }
        });
        // These views are assigned after the listener is registered. The callbacks read the fields
        // only when touch events arrive, by which time they are set.
        mTime = binding.chatChat.time;
        mInput = binding.chatChat.etMessage;
        mSlideToCancel = binding.chatChat.slideToCancel1;
        mAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    void hideAttachmentMenu() {
        attachmentLayout.setVisibility(View.GONE);
        isHidden = true;
    }

    /**
     * Posts a runnable that updates the text and then calls invalidateTimer again, so the text
     * refreshes every 50 ms until stopTimer removes the pending runnable.
     */
    private void invalidateTimer() {
        mTimerRunnable = () -> {
            mTime.setText(getFormattedTime());
            invalidateTimer();
        };
        mTime.postDelayed(mTimerRunnable, TIME_INVALIDATION_FREQUENCY);
    }

    private void stopTimer() {
        if (mTimerRunnable != null) {
            mTime.getHandler().removeCallbacks(mTimerRunnable);
        }
    }

    private void cancelAllRecordingAnimations() {
        if (mInputAnimator != null) {
            mInputAnimator.cancel();
        }
        if (mSlideToCancelAnimator != null) {
            mSlideToCancelAnimator.cancel();
        }
        if (mTimeAnimator != null) {
            mTimeAnimator.cancel();
        }
    }

    private String getFormattedTime() {
        // UTC keeps the local time-zone offset out of the result when an elapsed duration is
        // formatted as a Date.
        mFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The difference since mStartTime is treated as a time since the epoch; for example, 2500
        // ms elapsed formats as 00:02:500.
        return mFormatter.format(new Date(System.currentTimeMillis() - mStartTime));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the chat for a given report
     */
    public void loadChatForReport(String reportUid) {
        if (TextUtils.isEmpty(reportUid)) {
            LogHelper.log('e', LOG_TAG, "Illegal report id passed - wont load chat!");
            return;
        }
        // Shows the syncing state only when the presenter reports that it accepted the load
        // request.
        if (getPresenter().externalRequestLoadChat(reportUid)) {
            onChatSyncing();
        }
    }

    /**
     * Method to hide keyboard.
     *
     * @param v the v
     */
    private void hideVirtualKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Switch views - chat to chat user or vice versa
     */
    private void switchViews() {
        ChatFragmentPagerAdapter adapter = ((ChatFragmentPagerAdapter) binding.chatPager.getAdapter());
        // The adapter decides which page follows, so this acts as a toggle between the two pages.
        binding.chatPager.setCurrentItem(adapter.getNextPage());
    }

    /**
     * Scroll the recycler view to the last entry
     */
    private void scrollToLastItem() {
        // Posting defers the scroll until after the adapter changes just made are applied; the
        // target is the last index, itemCount - 1.
        binding.chatChat.rvChat.post(() -> {
            ChatMessageAdapter chatMessageAdapter = ((ChatMessageAdapter) binding.chatChat.rvChat.getAdapter());
            binding.chatChat.rvChat.scrollToPosition(chatMessageAdapter.getItemCount() - 1);
        });
    }

    public void openPhotoAppChooser() {
        LogHelper.log('i', LOG_TAG, "Adding photo to chat.");
        // The chooser offers both camera and gallery. The same simple class name is passed later
        // to getCachedCameraFilePath in onActivityResult.
        Intent pickIntent = ImagePickerUtil.getPickImageIntent(getContext(), getClass().getSimpleName(),
                ImagePickerUtil.PICKER_TYPE.CAMERA_GALLERY);

        // Starts the chooser only when some app can handle the intent; otherwise the tap does
        // nothing.
        if (pickIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(pickIntent, PICK_IMAGE_FOR_CHAT);
        }
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_IMAGE_FOR_CHAT);
    }

    private void openCamera() {
        // Without camera permission it shows a hint and asks; onPermissionsGranted calls back
        // here, so a grant goes straight on to the camera. With permission, the host is cast to
        // ReportActivity.
        if (!EasyPermissions.hasPermissions(getActivity(), CAMERA_PERM)) {
            Snackbar.make(binding.tvChatUnavailable, "Please Enable Camera Permissions",
                    Snackbar.LENGTH_SHORT).show();
            askForCameraPermission();
        } else {
            ((ReportActivity) getActivity()).openCameraForAngle();
        }
    }

    public void askForCameraPermission() {
        EasyPermissions.requestPermissions(this, null,
                RC_CAMERA_PERM, CAMERA_PERM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the first granted permission is checked, and only the camera permission triggers a
        // retry; denials are ignored.
        if (!perms.isEmpty() && perms.get(0).equals(ChatFragment.CAMERA_PERM)) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void sendContact(String name, String number) {
        getPresenter().sendContact(name, number);
    }

    /**
     * Removes the unavailable label and the overlay and lets the title switch pages again. This
     * reverses disableChatViews; the label itself is shown only by onChatUnavailable.
     */
    private void enableChatViews() {
        // unblur chat body once the chat is loaded
        binding.tvChatUnavailable.setVisibility(View.GONE);
        binding.chatChat.fadeBackground.setVisibility(View.GONE);
        binding.chatChat.tvChatMessagesToolbarLayout.setClickable(true);
    }

    /**
     * Dims the messages with a half-transparent overlay and makes the title unclickable, so the
     * participants page cannot be opened while the chat is not ready.
     */
    private void disableChatViews() {
        binding.chatChat.fadeBackground.setVisibility(View.VISIBLE);
        binding.chatChat.fadeBackground.setAlpha(0.5f);
        binding.chatChat.tvChatMessagesToolbarLayout.setClickable(false);
    }

    private void enableRefreshButton() {
        binding.chatChat.chatMessagesToolbarRefresh.setEnabled(true);
    }

    private void disableRefreshButton() {
        binding.chatChat.chatMessagesToolbarRefresh.setEnabled(false);
    }

    private void showSyncingCrouton() {
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.crouton_slide_in);
        // Animates in only when the container is hidden, so repeated syncing calls do not restart
        // the slide.
        if (binding.chatChat.croutonContainer.getVisibility() == View.GONE) {
            binding.chatChat.croutonContainer.setVisibility(View.VISIBLE);
            binding.chatChat.croutonContainer.startAnimation(slideIn);
        }
    }

    private void hideSyncingCrouton() {
        // Slides out only when the container is visible. It is set to GONE when the animation
        // ends, which lets showSyncingCrouton slide it in again.
        Animation slideOut = AnimationUtils.loadAnimation(PelraVioApplication.getAppContext(), R.anim.crouton_slide_out);
        if (binding.chatChat.croutonContainer.getVisibility() == View.VISIBLE) {
            // after an animation finishes, manually hide the container
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.chatChat.croutonContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.chatChat.croutonContainer.startAnimation(slideOut);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_IMAGE_FOR_CHAT:
                // Needs an attached context for the path lookups; results that arrive without one
                // are dropped.
                if (resultCode == Activity.RESULT_OK && getContext() != null) {
                    String imagePath = "";
                    // A result carrying a content Uri comes from the gallery; without one, the
                    // camera is assumed to have written to the cached file path.
                    if (data != null && data.getData() != null) {
                        imagePath = ImagePickerUtil.optIntentImageFilePath(getContext(), data, "");
                    } else {
                        imagePath = ImagePickerUtil.getCachedCameraFilePath(getContext(), getClass().getSimpleName(), "");
                    }
                    LogHelper.log('i', LOG_TAG, "Loaded: " + imagePath);
                    if (getActivity() instanceof ReportActivity) {
                        // The image path is sent only when the host is ReportActivity.
                        getPresenter().sendChatImage(imagePath, false);
                    }
                }
                break;
            case REQUEST_CODE_PICK_CONTACTS:
                // Name and number are looked up separately from the picked contact Uri. Either may
                // be null, and both go to the presenter as they are.
                if (resultCode == Activity.RESULT_OK) {
                    LogHelper.log('i', LOG_TAG, "Response: " + data.toString());
                    Uri uriContact = data.getData();

                    String contactName = retrieveContactName(uriContact);
                    String contactNumber = retrieveContactNumber(uriContact);
                    Toast.makeText(getContext(), contactName + ": " + contactNumber, Toast.LENGTH_LONG).show();
                    sendContact(contactName, contactNumber);
                }
                break;
        }
    }

    /**
     * Returns the display name from the first row of the query, or null if the cursor is empty.
     */
    private String retrieveContactName(Uri uri) {
        String contactName = null;

        // querying contact data store
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);

        if (cursor.moveToFirst()) {

            // DISPLAY_NAME = The display name for the contact.

            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        return contactName;
    }

    /**
     * Runs two queries. The first reads the contact's _ID from the picked Uri into contactID; the
     * second finds a mobile-type number for that id, taking the first row, and returns null when
     * there is none. If the first query is empty, contactID keeps its value from an earlier call.
     */
    private String retrieveContactNumber(Uri uri) {
        String contactNumber = null;

        // getting contacts ID
        Cursor cursorID = getContext().getContentResolver().query(uri,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();

        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID},
                null);

        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursorPhone.close();

        return contactNumber;
    }

    /**
     * Called when the chat room loads: it replaces the message list, hides the banner, scrolls to
     * the end and unlocks the views and the refresh button. A ReportActivity host is then asked to
     * add its local audio messages.
     */
    public void onChatConnected(DisplayChatRoom chatRoom) {
        // update data with the loaded chat room messages
        ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) binding.chatChat.rvChat.getAdapter();

        chatMessageAdapter.updateValueList(chatRoom.getMessages());
        hideSyncingCrouton();
        scrollToLastItem();
        enableChatViews();
        changeConnectionSwitchProgrammatically(true);
        enableRefreshButton();

        if (getActivity() instanceof ReportActivity) {
            ((ReportActivity) getActivity()).addLocalAudios();
        }
    }

    /**
     * Only re-enables refresh so the user can retry; the chat views keep their current state.
     */
    public void onChatDisconnected() {
        Toast.makeText(getActivity(), "Disconnected", Toast.LENGTH_SHORT).show();
        enableRefreshButton();
    }

    /**
     * Same unlocking as onChatConnected, but the message list is left as it is.
     */
    public void onChatAvailable() {
        hideSyncingCrouton();
        scrollToLastItem();
        enableChatViews();
        changeConnectionSwitchProgrammatically(true);
        enableRefreshButton();
    }

    /**
     * Leaves the refresh button unchanged, so it stays disabled if a refresh led here.
     */
    public void onChatUnavailable() {
        hideSyncingCrouton();
        disableChatViews();
        changeConnectionSwitchProgrammatically(false);
        binding.tvChatUnavailable.setVisibility(View.VISIBLE);
    }

    /**
     * The subtitle count comes from the adapter after the update; for example, three participants
     * show 3 followed by the members string.
     */
    public void populateParticipants(List<Participant> participants) {
        ChatUsersAdapter chatUsersAdapter = (ChatUsersAdapter) binding.chatUsers.rvUsers.getAdapter();
        chatUsersAdapter.updateValueList(participants);

        // update the title
        binding.chatChat.tvChatMessagesToolbarSubtitle.setText(chatUsersAdapter.getItemCount() + " " + getString(R.string.members));
    }

    /**
     * Handles a received chat message and updates the chat UI.
     *
     * @param newMessage the received message
     */
    public void onChatMessageReceived(DisplayChatMessage newMessage) {
        ChatMessageAdapter adapter = (ChatMessageAdapter) binding.chatChat.rvChat.getAdapter();

        // Appends to the adapter's list, and the posted scroll then lands on the new last item.
        adapter.addToValueList(newMessage);
        scrollToLastItem();
    }

    public void onChatMessageUpdated(DisplayChatMessage updatedMessage) {
        ((ChatMessageAdapter) binding.chatChat.rvChat.getAdapter()).updateValue(updatedMessage);
        // The message is replaced in place, but the list still scrolls to the end.
        scrollToLastItem();
    }

    public void onChatSyncing() {
        showSyncingCrouton();
        disableChatViews();
    }

    public void onChatImageSent() {
        // NO-OP
    }

    private void changeConnectionSwitchProgrammatically(boolean isConnected) {
        // NO-OP
    }

    /**
     * Locks the chat and shows the banner before asking the presenter, so refresh cannot be
     * pressed again until onChatConnected, onChatAvailable or onChatDisconnected enables it.
     */
    private void clickRefreshChat() {
        disableRefreshButton();
        disableChatViews();
        binding.tvChatUnavailable.setVisibility(View.GONE);
        showSyncingCrouton();
        getPresenter().refreshChat();
    }

    /**
     * Presenter-facing toggles for recordButton, which must already be set by setRecordView.
     */
    public void disableChatRecordingButton() {
        recordButton.setEnabled(false);
    }

    public void enableChatRecordingButton(){
        recordButton.setEnabled(true);
    }

    /**
     * Callback when audio chat message finishes playing. Remove the played message and play if any
     * remaining audio messages pending.
     *
     * @param audioUri the uri of the audio that finished playing
     */
    @Override
    public void onMediaFinishedPlaying(String audioUri) {
        ChatMessageAdapter adapter = (ChatMessageAdapter) binding.chatChat.rvChat.getAdapter();

        // Nothing happens when no adapter is set, and the queue is then left unchanged.
        if (adapter != null) {
            List<DisplayChatMessage> messages = adapter.getmChatMessages();
            // update media state
            updateMessagePlaybackState(messages, audioUri, false);

            // remove the played audio
            pendingListToPlayAudio.remove(audioUri);

            // play the next pending audio if any
            if (!pendingListToPlayAudio.isEmpty()) {
                // For example, with the queue [a, b]: a finishes, a loses its autoplay flag, the
                // list becomes [b], and b is flagged to play.
                updateMessagePlaybackState(messages, pendingListToPlayAudio.get(0), true);
            }
        }
    }

    private void updateMessagePlaybackState(List<DisplayChatMessage> messages, String audioUri, boolean shouldPlay) {
        // Looks up the message by its content, sets the autoplay flag on that same object and
        // passes it to the adapter; an unknown URI changes nothing.
        int positionOfUpdatedMessage = findMessagePositionById(messages, audioUri);
        if (positionOfUpdatedMessage != -1) {
            DisplayChatMessage updatedMessage = messages.get(positionOfUpdatedMessage);
            updatedMessage.setShouldPlayAutomatically(shouldPlay);
            ((ChatMessageAdapter) binding.chatChat.rvChat.getAdapter()).updateValue(updatedMessage);
        }
    }

    /**
     * Iterates through a list of messages to find the position of the updated message
     *
     * @param messages the messages to search
     * @param audioUri the content to look for
     * @return the position of the message, or -1 if not found
     */
    private int findMessagePositionById(List<DisplayChatMessage> messages, String audioUri) {
        for (int i = 0; i < messages.size(); i++) {
            // The first message whose content equals the URI wins when several hold the same one.
            if (messages.get(i).getContent().equals(audioUri)) {
                return i;
            }
        }
        // return invalid position
        return -1;
    }

    /**
     * Collect audio uri to be played in a FIFO queue
     *
     * @param audioUri the uri of the audio to queue
     */
    @Override
    public void onMediaNeedToBeAddedToQueue(String audioUri) {
        // Duplicates are allowed; the remove in onMediaFinishedPlaying drops only the first copy.
        pendingListToPlayAudio.add(audioUri);
    }
}
