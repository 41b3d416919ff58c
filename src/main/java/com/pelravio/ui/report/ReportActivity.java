/*
 * Runs the screen for one report: a two-page pager with the report's details and media, a map with
 * routes and image bearing lines, and a chat drawer. User edits go to ReportPresenter, which loads
 * the report and calls back into onReportDataLoaded, bindReport, updateMediaAdapters and the other
 * package-level methods. This activity holds the view state: the current category IDs, the last
 * bottom-navigation tab, whether a route is drawn, and which one-time prompts were already shown.
 * Category IDs come from the intent, local storage or a Firebase listener, and asynchronous Realm
 * lookups turn them into names. In video mode, an Agora engine kept in static fields is created at
 * most once per activity after Firebase supplies the channel meta, and onDestroy destroys it.
 */
package com.pelravio.ui.report;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pelravio.Constants;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.app.audio.NotificationPlayer;
import com.pelravio.app.awareness.ImageMeta;
import com.pelravio.databinding.ActivityReportBinding;
import com.pelravio.databinding.ReportImageItemBinding;
import com.pelravio.databinding.ReportOverviewAudioItemBinding;
import com.pelravio.interfaces.OnDispatchClickListener;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.intent.objects.Classification;
import com.pelravio.model.AddressDispatch;
import com.pelravio.model.AgoraVideoMeta;
import com.pelravio.model.OrganizationDispatch;
import com.pelravio.model.Participant;
import com.pelravio.model.Place;
import com.pelravio.model.QuickDispatch;
import com.pelravio.model.Report;
import com.pelravio.model.ReportAudio;
import com.pelravio.model.ReportImage;
import com.pelravio.model.ResponseTeams;
import com.pelravio.realm.RealmManager;
import com.pelravio.rx.events.payload.ReportEventPayload;
import com.pelravio.ui.VideoChatViewActivity;
import com.pelravio.ui.base.BaseNavigationActivity;
import com.pelravio.ui.camera.CameraKITActivity;
import com.pelravio.ui.chat.ChatFragment;
import com.pelravio.ui.settings.NavigationGpsElectionFragment;
import com.pelravio.ui.settings.OnGpsOptionSelectedListener;
import com.pelravio.ui.view.adapter.AudioAdapter;
import com.pelravio.ui.view.adapter.ImageAdapter;
import com.pelravio.ui.view.adapter.ReportPagerAdapter;
import com.pelravio.ui.view.binding.BindingAdapterMethods;
import com.pelravio.ui.view.dialogs.DispatchDialog;
import com.pelravio.ui.view.dialogs.GenericDialogView;
import com.pelravio.ui.view.dialogs.new_dialogs.AudioBottomSheetDialog;
import com.pelravio.ui.view.dialogs.new_dialogs.DisplayImageDialog;
import com.pelravio.ui.view.dialogs.new_dialogs.PatrollerBottomSheetDialog;
import com.pelravio.ui.view.listener.OnDialogPatrollerStatus;
import com.pelravio.ui.view.listener.OnInfoWindowElemTouchListener;
import com.pelravio.ui.view.widget.DropDownEditText;
import com.pelravio.util.Converter;
import com.pelravio.util.GoodVibrations;
import com.pelravio.util.GsonHelper;
import com.pelravio.util.ImagePickerUtil;
import com.pelravio.util.LocationUtil;
import com.pelravio.util.LogHelper;
import com.pelravio.util.Tools;
import com.pelravio.util.WorkaroundMapFragment;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

import nucleus.factory.RequiresPresenter;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The nucleus annotation ties ReportPresenter to this activity, so getPresenter() returns that
 * presenter. The presenter outlives view callbacks and is the only path by which report changes
 * leave this screen.
 */
@RequiresPresenter(ReportPresenter.class)
public class ReportActivity extends BaseNavigationActivity<ReportPresenter>
        implements OnMapReadyCallback, EasyPermissions.PermissionCallbacks,
        RoutingListener,
        OnDispatchClickListener {
    @Override
    public int activityName() {
        return R.string.activity_label_report;
    }

    /**
     * Boolean intent extra. When it is true, bindReport sends the accept or observe answer once
     * and then removes the extra.
     */
    public static final String REPORT_TYPE_STATUS_EXTRA = "REPORT_TYPE_STATUS_EXTRA";
    /**
     * String intent extra holding the report ID. The value "0" marks the user's own report:
     * loadReportWithMeta then passes false as the second argument of loadReportData, and onCreate
     * skips the " (id)" subtitle.
     */
    public static final String REPORT_EXTRA = "reportID";
    /**
     * Category ID extra. onCreate prefers it over the ID kept by LocalHelper and falls back to
     * LocalHelper only when the extra is absent.
     */
    public static final String REPORT_EXTRA_CATEGORY_ID = "categoryID";

    public static final String REPORT_EXTRA_SUB_CATEGORY_ID = "subCategoryID";
    /**
     * Read in loadReportWithMeta with a default of true. When false, startVideoCall in auto-join
     * mode does not launch the video screen until the flag is set true by onUserJoined or the
     * video menu item.
     */
    public static final String LAUNCH_AUTOMATIC_REPORT_JOIN_EXTRA = "LAUNCH_AUTOMATIC_REPORT_JOIN_EXTRA";
    public static final String AUTO_JOIN_EXTRA = "shouldLaunchAutoJoin";
    /**
     * When true, onCreate opens the chat drawer right after loading starts.
     */
    public static final String OPEN_CHAT = "open_chat_when_you_come_from_notification";
    private static final String LOG_TAG = "ReportActivity";
    private static final String TAG_FRAGMENT = "REPORT_CHAT_FRAGMENT";
    /**
     * Request codes for onActivityResult. The auto-join video screen uses the literal 3, so none
     * of these constants may be changed to 3.
     */
    private static final int PICK_IMAGE_FOR_REPORT_UPDATE = 234;
    private static final int REQ_CODE_CHECK_LOCATION_SETTINGS = 555;
    private static final int REQ_CODE_TAKE_PHOTO = 200;
    public static final int REQ_CODE_TAKE_PHOTO_CAMERA_KIT = 201;
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    ActivityReportBinding binding;
    ImageView btnMapCenterLocation;
    ImageView btnMapCenterLocationReport;
    /**
     * Guards against a second location-settings resolution dialog. It is set before
     * startResolutionForResult and cleared only when REQ_CODE_CHECK_LOCATION_SETTINGS returns.
     */
    private boolean mLocationDialogActive = false;
    private GoogleMap mGoogleMap;
    private Status mLocationSettingStatus;
    /**
     * Tab (0 data, 1 map) that the bottom bar returns to after the chat drawer closes. Tab 2 opens
     * the drawer and never changes this value.
     */
    int lastBottomNavigationItem = 0;
    /**
     * Set once the Agora engine is created and the channel is joined, so later bindReport passes
     * do not create a second engine.
     */
    private boolean hasInitializeEngine = false;
    private boolean hasLeftChannel = false;
    private boolean isAbleToJoin = true;
    private PatrollerBottomSheetDialog contactsInfoBottomSheet;
    /**
     * Auto-join comes from AUTO_JOIN_EXTRA. It decides whether remote events may open the video
     * screen and whether onDestroy leaves the channel.
     */
    private boolean isAutoJoinEnabled = false;
    /**
     * True after the first successful route draw. It blocks the route button and later routing
     * results until a location change or dispatch click clears it.
     */
    private boolean hasRenderedRoute = false;
    private boolean launchAutomaticReportJoin = true;
    /**
     * Makes bindReport register the Firebase category listener only on its first pass.
     */
    private boolean hasSetUpListenerCategory = false;
    private String globalEmergencyCatID = null;
    private String globalEmergencySubCatID = null;
    /**
     * Firebase path of the category listener. It stays empty when no call-center ID was available,
     * and onDestroy then skips removing the listener.
     */
    private String firebaseUrlListener = "";
    boolean isFullscreen = false;
    boolean isShowingQuickDispatchAlert = false;

    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Static, so the meta and the engine are shared by every instance of this activity and by code
     * that reads them through the class. onDestroy clears both.
     */
    public static AgoraVideoMeta mAgoraVideoMeta;
    public static RtcEngine mRtcEngine;
    /**
     * 30000 ms (30 s). It is the age window in which a new own report starts the low-accuracy
     * countdown, and the delay added when the user picks automatic location updates.
     */
    private static final int AUTOMATIC_LOCATION_TIMER_THRESHOLD = 30000;
    CountDownTimer countDownTimer;

    LocationAccuracyDetailsDialogFragment locationAccuracyDetailsDialogFragment;

    private BroadcastReceiver forceUpdateReceiver;

    /**
     * Handles the local "CLOSE_REPORT" broadcast: it asks the presenter to close the report and
     * then finishes. The action is checked again because the same receiver object could be
     * registered for other filters.
     */
    private final BroadcastReceiver closeReportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("CLOSE_REPORT".equals(intent.getAction())) {
                getPresenter().closeReport();
                closeActivity();
            }
        }
    };

    /**
     * Listens on the report's status node. When the snapshot holds EmergencyCatID or
     * EmergencySubCatID, the new ID replaces the field, is saved through LocalHelper, and the
     * matching title is looked up again. Either key may arrive alone.
     */
    private final ValueEventListener firebaseCategoryListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A node with no value, such as a report with no status entry yet, is ignored and the
            // current IDs stay.
            if (dataSnapshot.getValue() != null) {
                HashMap firebaseReportStatus = (HashMap) dataSnapshot.getValue();
                if (firebaseReportStatus != null) {

                    if (firebaseReportStatus.get("EmergencyCatID") != null) {
                        globalEmergencyCatID = firebaseReportStatus.get("EmergencyCatID").toString();
                        new LocalHelper(ReportActivity.this).setIDCategoryReportString(globalEmergencyCatID);
                        loadCategoryTitle();
                    }
                    if (firebaseReportStatus.get("EmergencySubCatID") != null) {
                        globalEmergencySubCatID = firebaseReportStatus.get("EmergencySubCatID").toString();
                        new LocalHelper(ReportActivity.this).setIDSubCategoryReportString(globalEmergencySubCatID);
                        loadSubCategoryTitle();
                    }

                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };

    /**
     * The order matters. Views and listeners are wired by initViews before loadReportWithMeta
     * starts loading, so presenter callbacks find adapters, the chat fragment and the map ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityReportBinding) viewBinding();
        initViews();
        loadReportWithMeta(getIntent());
        if (isShouldOpenChat(getIntent())) {
            openChatDrawer();
        }

        LocalHelper localHelper = new LocalHelper(this);
        // Category IDs from the intent win. For each one missing, the ID saved by the previous
        // report screen in LocalHelper is used.
        globalEmergencyCatID = getIntent().getStringExtra(REPORT_EXTRA_CATEGORY_ID);
        globalEmergencySubCatID = getIntent().getStringExtra(REPORT_EXTRA_SUB_CATEGORY_ID);
        if (globalEmergencyCatID == null) {
            globalEmergencyCatID = localHelper.getIDCategoryReportString();
        }
        if (globalEmergencySubCatID == null) {
            globalEmergencySubCatID = localHelper.getIDSubCategoryReportString();
        }

        // Clears the flag that onActivityResult sets when the video screen asks to leave, so a
        // fresh screen does not act as if it had been exited.
        localHelper.setExitingFromAnotherPlace(false);
        loadCategoryTitle();
        loadSubCategoryTitle();

        // Registered until onDestroy. Any non-null "UPDATE_FORCE_REPORT" intent makes the
        // presenter reload the report's media.
        LocalBroadcastManager.getInstance(this).registerReceiver(forceUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    getPresenter().reloadMediaReport(ReportActivity.this);
                }
            }
        }, new IntentFilter("UPDATE_FORCE_REPORT"));
        IntentFilter filter = new IntentFilter("CLOSE_REPORT");
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReportReceiver, filter);


        // Shows the raw report ID as " (42)" until loadSubCategoryTitle replaces it with
        // "subcategory (42)". An own report ("0") gets no ID suffix.
        if (!Objects.equals(getIntent().getStringExtra(REPORT_EXTRA), "0")) {
            binding.subCategoryTitle.setText(" (" + getIntent().getStringExtra(REPORT_EXTRA) + ")");
        }

    }

    /**
     * Builds the path "/reportStatus/CC" + call-center ID + "/" + report ID. For example, call
     * center 7 and report 42 give "/reportStatus/CC7/42". Without user data or a call-center ID,
     * nothing is registered and firebaseUrlListener stays empty.
     */
    private void listenToMainCategoryChange(String ID) {
        if (getPresenter().mUserManager != null && getPresenter().mUserManager.getUserData() != null && getPresenter().mUserManager.getUserData().getCallCenterID() != null) {
            firebaseUrlListener = "/reportStatus/CC" + getPresenter().mUserManager.getUserData().getCallCenterID() + "/" + ID;
            getPresenter().mUserManager.mFireBase.setListenerForTrackingShift(firebaseUrlListener).addValueEventListener(firebaseCategoryListener);
        }
    }

    /**
     * Resolves globalEmergencyCatID to a display name off the main thread, then sets both the
     * collapsing toolbar title and the category dropdown on the main thread. onMapLongClick later
     * copies that toolbar title into the info window.
     */
    private void loadCategoryTitle() {
        RealmManager.getGlobalData().getCategoryValueAsync(globalEmergencyCatID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(category -> {
                    binding.collapsingToolbar.setTitle(category);
                    binding.reportPageData.reportDetails.ddCategory.setText(category);
                });
    }

    /**
     * Resolves the subcategory name and puts it in the dropdown. The subtitle becomes "name
     * (reportID)" only when the presenter's current report has an ID other than "0".
     */
    private void loadSubCategoryTitle() {
        RealmManager.getGlobalData().getSubCategoryValueAsync(globalEmergencySubCatID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(category -> {
                    binding.reportPageData.reportDetails.ddSubCategory.setText(category);
                    if (getPresenter() != null &&
                            getPresenter().mReportCoordinator.getCurrentReport() != null &&
                            getPresenter().mReportCoordinator.getCurrentReport().getReportID() != null && !getPresenter().mReportCoordinator.getCurrentReport().getReportID().equals("0")) {
                        binding.subCategoryTitle.setText(category + " (" + getPresenter().mReportCoordinator.getCurrentReport().getReportID() + ")");
                    }

                });
    }

    /**
     * Reads both video flags and then asks the presenter to load the report. The second argument
     * is true for a report owned by someone else. A missing REPORT_EXTRA counts as not "0", so it
     * is also treated as someone else's report.
     */
    private void loadReportWithMeta(Intent i) {
        isAutoJoinEnabled = i.getBooleanExtra(AUTO_JOIN_EXTRA, false);
        launchAutomaticReportJoin = i.getBooleanExtra(LAUNCH_AUTOMATIC_REPORT_JOIN_EXTRA, true);

        boolean isMyReport = Objects.equals(i.getStringExtra(REPORT_EXTRA), "0");

        getPresenter().loadReportData(
                i.getStringExtra(REPORT_EXTRA),
                !isMyReport,
                this
        );
    }

    /**
     * A null intent or a missing extra both mean the chat stays closed.
     */
    private boolean isShouldOpenChat(@Nullable Intent intent) {
        return intent != null && intent.getBooleanExtra(OPEN_CHAT, false);
    }

    /**
     * Creates the Agora engine with a handler that reacts to remote events. Both remote and local
     * audio are muted and video is disabled. Any failure becomes a RuntimeException that carries
     * the stack trace. When called from joinAgoraVideoCall, that exception is caught there and
     * shown as a toast.
     */
    private void initializeEngine(String reportId) {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", new IRtcEngineEventHandler() {
                @Override
                public void onUserJoined(int uid, int elapsed) {
                    // Only in report video mode with auto-join enabled does a remote user joining
                    // open the video screen. The callback arrives off the UI thread, so the start
                    // is posted with runOnUiThread.
                    if (GlobalData.getInstance().isReportVideoModeMode() && isAutoJoinEnabled) { //automatic condition only
                        launchAutomaticReportJoin = true;
                        runOnUiThread(() -> {
                            // Once the user has left the call more than once, remote joins no
                            // longer reopen the video screen.
                            if (!hasExitedAutoJoin()) {
                                startVideoCall(reportId, isAbleToJoin);
                            }
                        });
                    }
                    super.onUserJoined(uid, elapsed);
                }

                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    super.onJoinChannelSuccess(channel, uid, elapsed);
                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    // Sends the first decoded remote stream's uid and the category to the video
                    // screen by local broadcast, but only in auto-join mode.
                    Intent i = new Intent("AGORA_FIRST_VIDEO_REMOTE");
                    i.putExtra(VideoChatViewActivity.UID_EXTRA, uid);
                    i.putExtra(VideoChatViewActivity.CATEGORY_ID_EXTRA, globalEmergencyCatID);
                    i.putExtra("isAutoJoinEnabled", GlobalData.getInstance().isReportVideoModeMode() && isAutoJoinEnabled);
                    if (isAutoJoinEnabled) {
                        LocalBroadcastManager.getInstance(ReportActivity.this).sendBroadcast(i);
                    }

                    super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }

                @Override
                public void onError(int err) {
                    super.onError(err);
                }


            });
            mRtcEngine.muteAllRemoteAudioStreams(true);
            mRtcEngine.muteLocalAudioStream(true);
            // Disable video module
            mRtcEngine.disableVideo();

        } catch (Exception e) {
            // Rethrowing ends the startup path. There is no fallback engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Counts kept by LocalHelper: 0 or 1 exits still allow auto-join, and 2 or more block it.
     */
    private boolean hasExitedAutoJoin() {

        return new LocalHelper(this).countOfExitsOfCall() > 1;
    }

    /**
     * Leaves the channel only in auto-join mode, but always destroys the engine and clears the
     * static meta and engine. The next instance then starts from scratch in joinAgoraVideoCall,
     * whose mAgoraVideoMeta == null check would otherwise skip setup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isAutoJoinEnabled) {
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
        }
        RtcEngine.destroy();
        mAgoraVideoMeta = null;
        mRtcEngine = null;

        // The listener is removed only if listenToMainCategoryChange built a path. Both local
        // receivers registered in onCreate are unregistered here.
        if (!firebaseUrlListener.isEmpty()) {
            getPresenter().mUserManager.mFireBase.setListenerForCategoryChange(firebaseUrlListener).removeEventListener(firebaseCategoryListener);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReportReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceUpdateReceiver);
    }

    /**
     * Requires mAgoraVideoMeta and mRtcEngine to be set, which joinAgoraVideoCall ensures by
     * calling initializeEngine first. An empty token, or one equal to the fixed literal, is sent
     * as null. Uid 0 leaves the uid choice to the engine. Errors only show a toast.
     */
    private void joinChannel() {
        try {
            String token = mAgoraVideoMeta.getToken();
            if (TextUtils.isEmpty(token) || TextUtils.equals(token, "#YOUR ACCESS TOKEN#")) {
                token = null; // default, no token
            }
            mRtcEngine.joinChannel(token, mAgoraVideoMeta.getChannelName(), "Extra Optional Data", 0);
        } catch (Exception e) {
            Toast.makeText(ReportActivity.this, "joinChannel() " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        closeSoftKeyboard();
    }

    /**
     * Back closes the chat drawer first, then the open fab menu, then the navigation drawer. Only
     * when none of these is open does it ask for confirmation, and the dialog's accept closes the
     * report.
     */
    @Override
    public void onBackPressed() {
        if (isChatDrawerOpen()) {
            closeChatDrawer();
        } else if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        } else {
            if (isNavigationDrawerOpen()) {
                super.onBackPressed();
            } else {
                createBackPressDialog().show(getSupportFragmentManager(), "onBackPressed");
            }
        }
    }

    /**
     * Same order as onBackPressed, but with nothing open it does nothing instead of showing the
     * finish dialog.
     */
    public void onBackPressedByChat() {
        if (isChatDrawerOpen()) {
            closeChatDrawer();
        } else if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        } else if (isNavigationDrawerOpen()) {
            super.onBackPressed();
        }
    }

    /**
     * Both counter updates run after inflation. The second call resets the new-message count to
     * zero and clears the chat badge.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);

        updateUnreadChatCounter();
        updateUnreadChatCounterNew(false);

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Builds the pager, media lists, dropdowns, map, fabs and chat fragment before any report is
     * bound. Several click handlers below read binding.getReport() and assume a report has been
     * bound by then.
     */
    private void initViews() {
        initPager();
        initMediaRecyclerViews();
        setCatDropList();
        setSubCatDropList();
        setReportStatusDropList();
        initMapViews();
        initFabs();
        setupChatView();
        registerChatVisibilityStateListener();
        // The report's locationX is used as latitude and locationY as longitude, matching how the
        // rest of this screen builds LatLng values.
        binding.reportPageData.reportDetails.ibNavigate.setOnClickListener(view -> {
            double lat = binding.getReport().getLocationX();
            double lng = binding.getReport().getLocationY();

            Location location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lng);

            NavigationGpsElectionFragment navigationGpsElectionFragment = getNavigationGpsElectionFragment(location);
            navigationGpsElectionFragment.show(getSupportFragmentManager(), "gps-fragment");
        });

        // Long press copies "lat,lng" with Locale.US and %f, so the decimal point is always a dot
        // and there are six decimals, for example "1.500000,2.250000". The click counts as
        // consumed even when no clipboard service exists.
        binding.reportPageData.reportDetails.ibNavigate.setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip;
            clip = ClipData.newPlainText(null, String.format(Locale.US, "%f,%f", binding.getReport().getLocationX(), binding.getReport().getLocationY()));
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Report Location Coordinates copied to clipboard.", Toast.LENGTH_LONG).show();
            }
            return true;
        });

        // Without a bound report nothing happens. With a report but no last location the user gets
        // a toast instead of the dialog.
        binding.reportPageData.reportDetails.locationSignalStrength.setOnClickListener(view -> {
            if (binding.getReport() != null) {
                if (binding.getReport().getLastReportLocation() != null) {
                    showLocationDetailsDialog();
                } else {
                    Toast.makeText(this, R.string.location_meta_data_missing, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Calling is offered only for someone else's report, using the first element of the
        // phone/name pair. The user's own report gets a snackbar.
        binding.reportPageData.reportDetails.ibCall.setOnClickListener(view -> {
            if (!getPresenter().isOwnReport(binding.getReport())) {
                if (Constants.Companion.getPhoneNumber(binding.getReport()) != null) {
                    call(Constants.Companion.getPhoneNumber(binding.getReport()).getFirst());
                }
            } else {
                showSnackbarInfo(binding.coordinator, getString(R.string.report_activity_your_report_sb));
            }

        });



        binding.setUser(getPresenter().getUserData());

        // Builds the three tabs from menu_bottom_report. The switch below relies on the order 0
        // data, 1 map, 2 chat, and the chat badge is set on index 2.
        new AHBottomNavigationAdapter(this, R.menu.menu_bottom_report).setupWithBottomNavigation(binding.bottomNavigation);
        binding.bottomNavigation.setBehaviorTranslationEnabled(false);
        binding.bottomNavigation.setAccentColor(getResources().getColor(R.color.color_primary));
        binding.bottomNavigation.setForceTint(true);
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
        binding.bottomNavigation.setNotificationBackgroundColor(getResources().getColor(R.color.color_primary_dark));
        updateUnreadChatCounter();
        updateUnreadChatCounterNew(false);

        // Tabs 0 and 1 move the pager and expand or collapse the app bar, and they record the tab.
        // Tab 2 opens the chat drawer without recording, so onDrawerClosed can return the bar to
        // the last real page.
        binding.bottomNavigation.setOnTabSelectedListener(((position, wasSelected) -> {
            switch (position) {
                case 0:
                    LogHelper.log('i', LOG_TAG, "Sliding to report's data");
                    binding.pager.setCurrentItem(0);
                    binding.appBar.setExpanded(true);
                    LogHelper.log('i', LOG_TAG, "Enabling collapsible toolbar");
                    lastBottomNavigationItem = 0;
                    break;
                case 1:
                    LogHelper.log('i', LOG_TAG, "Sliding to report's map");
                    binding.pager.setCurrentItem(1);
                    binding.appBar.setExpanded(false);
                    lastBottomNavigationItem = 1;
                    break;
                case 2:
                    openChatDrawer();
                    break;
            }
            return true;
        }));


        // When any drawer closes, the bottom bar is set back to lastBottomNavigationItem, which
        // undoes the chat tab's selection.
        binding.drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                binding.bottomNavigation.setCurrentItem(lastBottomNavigationItem);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Builds the app-choice dialog for a location. Waze passes true to navigateToLocation and
     * Google Maps passes false. Both the report's navigate button and the patroller sheet use it.
     */
    private NavigationGpsElectionFragment getNavigationGpsElectionFragment(Location location) {
        NavigationGpsElectionFragment navigationGpsElectionFragment = new NavigationGpsElectionFragment();
        navigationGpsElectionFragment.setGpsOptionListener(new OnGpsOptionSelectedListener() {
            @Override
            public void onWazeSelected() {
                navigateToLocation(location, true);
            }

            @Override
            public void onGoogleMapsSelected() {
                navigateToLocation(location, false);
            }
        });
        return navigationGpsElectionFragment;
    }

    /**
     * Any dialog already shown under the same tag is dismissed first, so at most one accuracy
     * dialog exists. The new one gets the report's last location and ID. bindReport calls this
     * again to refresh an open dialog with new data.
     */
    private void showLocationDetailsDialog() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment locationDetailsDialogFragment = fm.findFragmentByTag("locationAccuracyDetailsDialogFragment");
        if (locationDetailsDialogFragment != null) {
            ((LocationAccuracyDetailsDialogFragment) locationDetailsDialogFragment).dismiss();
        }
        // Create and show the dialog.
        locationAccuracyDetailsDialogFragment = new LocationAccuracyDetailsDialogFragment();
        locationAccuracyDetailsDialogFragment.setReport(binding.getReport().getLastReportLocation());
        locationAccuracyDetailsDialogFragment.setReportID(binding.getReport().getReportID());
        locationAccuracyDetailsDialogFragment.show(fm, "locationAccuracyDetailsDialogFragment");
    }


    /**
     * Offers two ways to improve a low-accuracy location. The manual path opens a map picker whose
     * result is turned into a Location and sent to the presenter. The automatic path sets the
     * presenter's re-update end time to now plus 30000 ms.
     */
    private void showAccuracyLowDialog() {

        FragmentManager fm = getSupportFragmentManager();
        AccuracyLowImproveDialogFragment accuracyLowImproveDialogFragment = new AccuracyLowImproveDialogFragment();
        accuracyLowImproveDialogFragment.setReport(binding.getReport().getLastReportLocation());
        accuracyLowImproveDialogFragment.setReportID(binding.getReport().getReportID());
        accuracyLowImproveDialogFragment.setLocationUpdateListener(new AccuracyLowImproveDialogFragment.UpdateLocationManuallyListener() {
            @Override
            public void updateLocationManually() {
                UpdateLocationManuallyDialogFragment updateLocationManuallyDialogFragment = new UpdateLocationManuallyDialogFragment();
                updateLocationManuallyDialogFragment.setReport(binding.getReport().getLastReportLocation());
                updateLocationManuallyDialogFragment.setReportID(binding.getReport().getReportID());
                updateLocationManuallyDialogFragment.setLocationUpdateListener(location -> {
                    Location locationForManualUpdate = getLocationForManualUpdate(location);
                    getPresenter().requestReportLocationUpdate(locationForManualUpdate);
                });
                updateLocationManuallyDialogFragment.show(fm, "updateLocationManuallyDialogFragment");
            }

            @Override
            public void updateLocationAuto() {
                getPresenter().mReportManager.setReAutomaticUpdateEndTime(new Date().getTime() + AUTOMATIC_LOCATION_TIMER_THRESHOLD);
            }
        });
        // The countdown can finish while the activity is stopped or finishing. Showing a dialog
        // fragment after state is saved would throw, so in that case the dialog is dropped.
        if (!isFinishing() && !fm.isStateSaved()) {
            accuracyLowImproveDialogFragment.show(fm, "accuracyLowImproveDialogFragment");
        }
    }

    /**
     * A user-picked point becomes a Location with provider "user-update", the current time and an
     * accuracy of 1.0 m. That accuracy marks it as more precise than any automatic fix.
     */
    @NonNull
    private Location getLocationForManualUpdate(LatLng location) {
        Location manualLocation = new Location("user-update");
        manualLocation.setLatitude(location.latitude);
        manualLocation.setLongitude(location.longitude);
        manualLocation.setTime(new Date().getTime());
        manualLocation.setAccuracy(1.0f);
        return manualLocation;
    }

    /**
     * Also called again by bindReport and onReportUpdateImages with the saved map. Each call
     * re-runs the presenter's map setup and redraws image markers from reportImages.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        LogHelper.log('i', LOG_TAG, "Report map ready.");

        // setMyLocationEnabled needs the fine-location permission, so the built-in location layer
        // is switched off only when that permission is held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap.setMyLocationEnabled(false);
        }
        mGoogleMap = googleMap;

        getPresenter().onMapReady(googleMap, binding.map.mapWrapper);
        checkForImagesMarkers();
        // Applies the satellite choice saved by the map-type button through changeMapType. The
        // button's activated state is not restored here.
        boolean isMapSatellite = new LocalHelper(this).getIsMapSatellite();
        if (isMapSatellite) {
            getPresenter().changeMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

    /**
     * An offscreen limit of 2 keeps the neighbouring pages alive, so the map page is not torn down
     * when the user switches to the data page.
     */
    private void initPager() {
        binding.pager.setAdapter(new ReportPagerAdapter(this));
        binding.pager.setOffscreenPageLimit(2);
    }

    public void setCatDropList() {
        DropDownEditText ddCategory = binding.reportPageData.reportDetails.ddCategory;
        ddCategory.setInputType(InputType.TYPE_NULL);
        // Update type 5 is the category, type 6 the subcategory and type 4 an image. A category is
        // sent even when it did not change. The lists show names; the report keeps IDs.
        ddCategory.setSelectedValueListener((newValue, prevValue) -> registerReportUpdate(5, RealmManager.getGlobalData().getCategoryIdByValue(newValue)));
    }

    /**
     * Choosing the same subcategory again, ignoring case, sends nothing. Otherwise type 6 is sent
     * with the ID looked up from the name.
     */
    private void setSubCatDropList() {
        DropDownEditText ddSubCategory = binding.reportPageData.reportDetails.ddSubCategory;
        ddSubCategory.setInputType(InputType.TYPE_NULL);
        ddSubCategory.setSelectedValueListener((v, prevValue) -> {
            if (v.equalsIgnoreCase(prevValue)) return;
            registerReportUpdate(6, RealmManager.getGlobalData().getSubCategoryIdByValue(v));
        });
    }

    /**
     * The dropdown position is passed unchanged as the status code, so the order of the status
     * list must match the presenter's codes.
     */
    private void setReportStatusDropList() {
        DropDownEditText ddStatus = binding.reportPageData.reportDetails.ddStatus;
        ddStatus.setInputType(InputType.TYPE_NULL);
        ddStatus.setSelectedPositionListener((position) -> {
            getPresenter().updateReportStatus(position);
        });
    }

    /**
     * The map lives in a framework MapFragment, found with getFragmentManager() rather than the
     * support manager. This activity receives onMapReady once it is ready.
     */
    private void initMapViews() {

        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        btnMapCenterLocation = binding.map.btnCenterLocation;
        btnMapCenterLocation.setOnClickListener(view -> getPresenter().centerMapOnUser());
        btnMapCenterLocationReport = binding.map.btnCenterLocationReport;
        btnMapCenterLocationReport.setOnClickListener(view -> getPresenter().centerMapOnReport());

        ImageView btnMapType = binding.map.btnMapType;
        LocalHelper localHelper = new LocalHelper(this);
        // Toggles the activated state, saves it as the satellite preference, and switches between
        // hybrid and normal map types.
        btnMapType.setOnClickListener(view -> {
            btnMapType.setActivated(!btnMapType.isActivated());
            localHelper.setIsMapSatellite(btnMapType.isActivated());
            if (btnMapType.isActivated()) {
                getPresenter().setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else {
                getPresenter().setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        // Requests a driving route from the device's current location to the report's last
        // location only while no route is drawn. The result arrives in onRoutingSuccess or
        // onRoutingFailure.
        binding.map.btnMapRoute.setOnClickListener((view) -> {
            if (!hasRenderedRoute) {
                LatLng start = new LatLng(LocationManager.getCurrentLocation().getLatitude(), LocationManager.getCurrentLocation().getLongitude());
                LatLng end = new LatLng(binding.getReport().getLastReportLocation().getLocationX(), binding.getReport().getLastReportLocation().getLocationY());

                Routing routing = new Routing.Builder()
                        .travelMode(AbstractRouting.TravelMode.DRIVING)
                        .withListener(this)
                        .waypoints(start, end)
                        .key(getString(R.string.google_API_key))
                        .build();
                routing.execute();
            }

        });

        ((WorkaroundMapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                ((WorkaroundMapFragment) getFragmentManager().findFragmentById(R.id.map)).setListener(() -> {
                });
            }
        });

        // Entering full screen hides the toolbars, fab menu and details, zeroes the heights and
        // margins of the surrounding views, and hides the system bars. Leaving full screen shows
        // the loader and recreates the activity instead of restoring each view.
        binding.map.btnFullScreen.setOnClickListener(view -> {
            isFullscreen = !isFullscreen;
            if (isFullscreen) {
                binding.map.tvMapTitle.setVisibility(View.GONE);
                binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                binding.collapsingToolbar.setVisibility(View.GONE);
                binding.fabMenu.setVisibility(View.GONE);
                binding.reportPageData.getRoot().setVisibility(View.GONE);
                ViewGroup.LayoutParams params = binding.bottomNavigation.getLayoutParams();
                params.height = 0;
                binding.bottomNavigation.setLayoutParams(params);
                CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
                params2.height = 0;
                binding.appBar.setLayoutParams(params2);
                binding.map.cvMap.setPadding(0, 0, 0, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.map.cvMap.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.map.cvMap.setLayoutParams(layoutParams);
                binding.map.mapWrapper.setPadding(0, 0, 0, 0);
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.map.mapWrapper.getLayoutParams();
                layoutParams2.setMargins(0, 0, 0, 0);
                binding.map.mapWrapper.setLayoutParams(layoutParams2);
                ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) binding.reportContent.getLayoutParams();
                layoutParams3.setMargins(0, 0, 0, 0);
                binding.reportContent.setLayoutParams(layoutParams3);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.progressBarLoadRemoteReportsIncoming.setVisibility(View.VISIBLE);
                recreate();
            }

        });
    }

    /**
     * Wires the fab menu. Finish shows the same confirmation as back, reload asks the presenter to
     * reload, and the photo fabs open the gallery or the camera. onPermissionsGranted calls this
     * again, which replaces the listeners.
     */
    void initFabs() {
        binding.fabMenu.setClosedOnTouchOutside(true);
        binding.fabFinish.setOnClickListener(view -> createBackPressDialog().show(getSupportFragmentManager(), "initFabs"));
        binding.fabReloadReport.setOnClickListener(view -> getPresenter().reloadReport(this));
        binding.fabAddPhotoGallery.setOnClickListener(view -> addGalleryPhotoToReport());
        binding.fabAddPhoto.setOnClickListener(view -> openCameraForAngle());

        // Audio recording starts only after RECORD_AUDIO is granted. Then the fab is deactivated
        // and the presenter is told to start. A permanent denial sends the user to the app's
        // settings page, because the system will no longer show the prompt.
        binding.fabAddAudio.setOnClickListener(view ->

                Dexter.withContext(this).withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                binding.fabAddAudio.setActivated(false);
                                getPresenter().audioAddButtonClicked(true);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if (response.isPermanentlyDenied()) {
                                    // open device settings when the permission is
                                    // denied permanently
                                    openSettings();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check());
        // Sharing is possible only when the presenter reports a link. The text body comes from the
        // presenter.
        binding.fabShareReport.setOnClickListener(view -> {

            if (getPresenter().isReportLink()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getPresenter().getShareBody());
                intent.setType("text/plain");
                startActivity(intent);
            }

        });


    }

    /**
     * Opens this app's details page in system settings, using the runtime package name.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Without camera permission, it requests it under REQUEST_CAMERA_PERMISSION.
     * onRequestPermissionsResult calls this again after a grant, which then starts the camera
     * screen for a result.
     */
    public void openCameraForAngle() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startActivityForResult(new Intent(this, CameraKITActivity.class), REQ_CODE_TAKE_PHOTO_CAMERA_KIT);
        }

    }

    /**
     * Hiding always hides the audio and gallery fabs. Showing changes them only when the audio fab
     * is GONE. In both cases the fab menu closes without animation.
     */
    void setMediaFabsVisibility(boolean visible) {
        if (!visible) {
            binding.fabAddAudio.setVisibility(View.GONE);
            binding.fabAddPhotoGallery.setVisibility(View.GONE);
        } else {
            if (binding.fabAddAudio.getVisibility() == View.GONE) {
                binding.fabAddAudio.setVisibility(View.VISIBLE);
                binding.fabAddPhotoGallery.setVisibility(View.VISIBLE);
            }
        }
        binding.fabMenu.close(false);
    }

    /**
     * Keeps the status and starts the resolution dialog. A null status is kept but shows nothing.
     */
    public void onLocationSettingResolutionNeeded(Status status) {
        mLocationSettingStatus = status;
        if (mLocationSettingStatus != null) {
            checkLocationSetting();
        }
    }

    // result is received in onActivityResult(...) in this activity
    private void checkLocationSetting() {
        // The active flag blocks repeat dialogs until onActivityResult returns. A failed send is
        // logged, and the flag stays set.
        try {
            if (!mLocationDialogActive) {
                mLocationDialogActive = true;
                mLocationSettingStatus.startResolutionForResult(this, REQ_CODE_CHECK_LOCATION_SETTINGS);
            }
        } catch (IntentSender.SendIntentException ex) {
            PelraVioApplication.LogCrashlyticsException(ex);
        }
    }

    /**
     * The video item forces launchAutomaticReportJoin to true so a manual start is never blocked
     * by the extra.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_video:
                launchAutomaticReportJoin = true;
                startVideoCall(getPresenter().mReportManager.getCurrentReportID(), isAbleToJoin);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Nothing happens when the channel was left or joining is not allowed. Without permissions it
     * asks for them. In auto-join video mode it starts the video screen for result code 3, and
     * only if launchAutomaticReportJoin is set. Otherwise it starts the screen without expecting a
     * result.
     */
    void startVideoCall(String reportId, boolean isAbleToJoin) {
        if (!hasLeftChannel && isAbleToJoin) {
            if (hasPermissionVideo()) {

                boolean shouldAutoJoin = false;
                if (GlobalData.getInstance().isReportVideoModeMode() && isAutoJoinEnabled) {
                    shouldAutoJoin = true;
                }
                Intent i = new Intent(this, VideoChatViewActivity.class);
                i.putExtra(REPORT_EXTRA, getPresenter().mReportCoordinator.getCurrentReportID());
                i.putExtra(VideoChatViewActivity.CATEGORY_ID_EXTRA, globalEmergencyCatID);
                i.putExtra("isAutoJoinEnabled", shouldAutoJoin);
                if (shouldAutoJoin) {
                    if (launchAutomaticReportJoin) {
                        startActivityForResult(i, 3);
                    }
                } else {
                    startActivity(i);
                }
            } else {
                askPermissionVideo(reportId);
            }
        }
    }

    /**
     * The report ID is passed on so the delayed retry after a grant targets the same report.
     */
    void askPermissionVideo(@NonNull String reportId) {
        requestPermissionVideoCall(reportId);
    }

    /**
     * Checks both video permissions without prompting, since shouldRequest is false.
     */
    private boolean hasPermissionVideo() {
        return checkSelfPermission(VideoChatViewActivity.REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID, false)
                && checkSelfPermission(VideoChatViewActivity.REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID, false);
    }

    /**
     * When shouldRequest is true, a missing permission requests the whole video permission set,
     * not just the one checked.
     */
    private boolean checkSelfPermission(String permission, int requestCode, boolean shouldRequest) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldRequest) {
                ActivityCompat.requestPermissions(this, VideoChatViewActivity.REQUESTED_PERMISSIONS, requestCode);
            }
            return false;
        }
        return true;
    }

    /**
     * Request codes are matched against this activity's constants and the literal 3. Anything else
     * goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Type 4 sends the photo path as an image update for the report.
            case REQ_CODE_TAKE_PHOTO: {
                if (resultCode == RESULT_OK) {
                    String photoPath = ImagePickerUtil.optIntentImageFilePath(getApplicationContext(), data, "");
                    LogHelper.log('i', LOG_TAG, "PICK_IMAGE_FOR_REPORT_UPDATE. mCurrentPhotoPath = " + photoPath);
                    registerReportUpdate(4, photoPath);
                }
                break;

            }
            // The resolution dialog is over, so the guard is cleared whatever the result. Only
            // RESULT_OK confirms the setting to the presenter.
            case REQ_CODE_CHECK_LOCATION_SETTINGS: {
                mLocationDialogActive = false;
                if (resultCode == RESULT_OK) {
                    getPresenter().locationSettingConfirmed();
                }
                break;
            }
            // Some pickers return no data URI and instead write to the cached camera file named
            // after this class, so that path is used. A usable path is sent both as a report image
            // and, without notification, as a chat image.
            case PICK_IMAGE_FOR_REPORT_UPDATE:
                String imagePath;
                if (resultCode == RESULT_OK) {
                    if (data == null || data.getData() == null) {
                        imagePath = ImagePickerUtil.getCachedCameraFilePath(this, getClass().getSimpleName(), "");
                    } else {
                        imagePath = ImagePickerUtil.optIntentImageFilePath(getApplicationContext(), data, "");
                    }
                    LogHelper.log('i', LOG_TAG, "Loaded: " + imagePath);
                    // replace current report photo with the selected one
                    if (!TextUtils.isEmpty(imagePath)) {
                        registerReportUpdate(4, imagePath);
                        sendChatImage(imagePath, false);
                    } else {
                        showSnackbar("Please choose another image provider. This one is really bad");
                    }
                }
                break;
            // The camera screen writes to the cached file and returns the image's location and
            // heading as JSON. That JSON is parsed into ImageMeta with the shared Gson instance.
            case REQ_CODE_TAKE_PHOTO_CAMERA_KIT:
                if (resultCode == RESULT_OK) {
                    imagePath = ImagePickerUtil.getCachedCameraFilePath(this, getClass().getSimpleName(), "");

                    final String imageInfo = data.getStringExtra(CameraKITActivity.PARAM_IMAGE_META);
                    final ImageMeta imageMeta = GsonHelper.gson.fromJson(imageInfo, ImageMeta.class);

                    LogHelper.log('i', LOG_TAG, "Loaded: " + imagePath);
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The bearing line is drawn with position -1 before the update is sent.
                        // The chat image asks for notification, which sendChatImage applies only
                        // for the user's own report.
                        generatePoints(mGoogleMap, imageMeta, imagePath, -1);
                        registerReportUpdateWithMeta(4, imagePath, imageMeta);
                        sendChatImage(imagePath, true);
                    } else {
                        showSnackbar("Image Not Found.");
                    }
                }
                if (resultCode == RESULT_CANCELED) {
                    LogHelper.log('i', LOG_TAG, "Camera canceled by user");
                }
                break;
            // The auto-join video screen asks to leave by returning leaveChannel true. The flag is
            // stored in LocalHelper and this screen finishes as well.
            case 3:
                if (mRtcEngine != null && isAutoJoinEnabled && data != null && data.getBooleanExtra("leaveChannel", false)) {
                    new LocalHelper(this).setExitingFromAnotherPlace(true);
                    finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * The notify request only takes effect when the bound report is the user's own.
     */
    private void sendChatImage(String imagePath, boolean isNotify) {
        getPresenter().mChatManager.sendImageMessage(getPresenter().optCurrentReportId(), imagePath, isNotify && getPresenter().isOwnReport(binding.getReport()));
    }

    public boolean isOwnReport() {
        return getPresenter().isOwnReport(binding.getReport());
    }

    /**
     * Draws a red line from the photo's position along its heading, with side ticks, and then puts
     * a thumbnail of the photo as a marker at that position. Nothing is drawn without meta or a
     * map.
     */
    public void generatePoints(GoogleMap mMap, final ImageMeta imageMeta, String imagePath, int position) {

        if (imageMeta != null && mMap != null) {

            // Holds 61 points: index 0 is the start, and each of the 12 steps adds 5 points (1 +
            // 12 × 5 = 61). Step i fills indices i×5+1 to i×5+5, so step 0 uses 1–5 and step 11
            // uses 56–60.
            LatLng[] points = new LatLng[61];
            points[0] = new LatLng(imageMeta.getLocationX(), imageMeta.getLocationY());
            double pointXBase = imageMeta.getLocationX();
            double pointYBase = imageMeta.getLocationY();

            for (int i = 0; i < 12; i++) {
                final int j = i * 5 + 1;
                // Each step moves 200.0 along the heading from the previous centre point, so the
                // spine grows by 200.0 per step and reaches 2400.0 after 12 steps.
                final LatLng nextPoint = imageMeta.getTargetLocation(imageMeta.getHeadingTrue(), 200.0D, new LatLng(pointXBase, pointYBase));
                pointXBase = nextPoint.latitude;
                pointYBase = nextPoint.longitude;
                // The ticks run 50.0 from the new centre at heading −150 and +150. The centre,
                // right, centre, left, centre order lets one polyline draw both ticks and return
                // to the spine.
                final LatLng rightPoint = imageMeta.getTargetLocation(imageMeta.getHeadingTrue() - 150, 50.0D, new LatLng(pointXBase, pointYBase));
                final LatLng leftPoint = imageMeta.getTargetLocation(imageMeta.getHeadingTrue() + 150, 50.0D, new LatLng(pointXBase, pointYBase));
                points[j] = new LatLng(pointXBase, pointYBase);
                points[j + 1] = new LatLng(rightPoint.latitude, rightPoint.longitude);
                points[j + 2] = new LatLng(pointXBase, pointYBase);
                points[j + 3] = new LatLng(leftPoint.latitude, leftPoint.longitude);
                points[j + 4] = new LatLng(pointXBase, pointYBase);
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(Arrays.asList(points));
            polylineOptions.width(10);
            polylineOptions.color(Color.RED);
            mMap.addPolyline(polylineOptions);
            // The camera jumps to the photo's position at zoom 15.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 15));
            Glide.with(this)
                    .load(imagePath)
                    .asBitmap()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int dp = 50;
                            // Converts 50 dp to pixels with rounding. At density 2.0 this gives
                            // (2.0 × 50) + 0.5 = 100.5, which truncates to 100 px.
                            int pixel = (int) ((getResources().getDisplayMetrics().density * dp) + 0.5f);

                            Bitmap smallMarker = Bitmap.createScaledBitmap(resource, pixel, pixel, true);
                            Marker marker =
                                    mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(imageMeta.getLocationX(), imageMeta.getLocationY())));
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(smallMarker)));


                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        }
                    });
        }

    }

    /**
     * Inflates the marker layout, puts the thumbnail in it, and measures and lays it out at its
     * natural size, because a view that was never attached has no size. It then draws the
     * background and the view into a new ARGB_8888 bitmap used as the marker icon.
     */
    private Bitmap getMarkerBitmapFromView(Bitmap imageBitmap) {

        View customMarkerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_marker, null);
        ImageView markerImageView = customMarkerView.findViewById(R.id.profile_image);
        markerImageView.setImageBitmap(imageBitmap);
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = customMarkerView.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The activated state and label show that recording is in progress. stopRecordingViews
     * reverses both and also clears any fab animation.
     */
    public void startRecordingViews() {
        LogHelper.log('i', LOG_TAG, "audio fab activated is: " + binding.fabAddAudio.isActivated());
        binding.fabAddAudio.setActivated(true);
        LogHelper.log('i', LOG_TAG, "audio fab activated changed to: " + binding.fabAddAudio.isActivated());
        binding.fabAddAudio.setLabelText(getString(R.string.main_activity_recording));
    }

    public void stopRecordingViews() {
        LogHelper.log('i', LOG_TAG, "audio fab activated is: " + binding.fabAddAudio.isActivated());
        binding.fabAddAudio.setActivated(false);
        LogHelper.log('i', LOG_TAG, "audio fab activated changed to: " + binding.fabAddAudio.isActivated());
        binding.fabAddAudio.clearAnimation();
        binding.fabAddAudio.setLabelText(getString(R.string.add_record));
    }

    private void initMediaRecyclerViews() {
        initPhotosAdapter();
        initAudioAdapter();
    }

    /**
     * The photo count label always uses the given list. The adapters are refreshed only while a
     * report is bound. The audio list and its count come from the bound report, not from an
     * argument.
     */
    public void updateMediaAdapters(List<ReportImage> imageList) {
        ImageAdapter imageAdapter = (ImageAdapter) binding.reportPageData.reportMedia.rvPhotos.getAdapter();
        binding.reportPageData.reportMedia.tvPhotosCount.setText("(" + imageList.size() + ")");
        if (binding.getReport() != null) {
            if (imageAdapter != null) {
                imageAdapter.updateValueList(imageList);
            }
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
            AudioAdapter audioAdapter = (AudioAdapter) binding.reportPageData.reportMedia.rvAudio.getAdapter();
            if (audioAdapter != null) {
                binding.reportPageData.reportMedia.tvAudioCount.setText("(" + binding.getReport().getReportAudios().size() + ")");
                audioAdapter.updateValueList(binding.getReport().getReportAudios());

            }
            if (audioAdapter != null) {
                audioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Photos scroll horizontally and audio clips vertically. The adapters start empty until
     * updateMediaAdapters fills them.
     */
    public void initPhotosAdapter() {
        RecyclerView rvPhotos = binding.reportPageData.reportMedia.rvPhotos;
        rvPhotos.setAdapter(new ImageAdapter());
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    public void initAudioAdapter() {
        RecyclerView rvAudio = binding.reportPageData.reportMedia.rvAudio;
        rvAudio.setAdapter(new AudioAdapter());
        rvAudio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Opens the full image dialog for the tapped item, passing the report name and the shared
     * photo adapter. Nothing happens before a report is bound.
     */
    public void onClickItemList(View view) {
        ReportImageItemBinding imageItemBinding = DataBindingUtil.getBinding(view);
        if (binding.getReport() != null) {
            DisplayImageDialog.getInstance().build(binding.getReport().getName(), imageItemBinding, ((ImageAdapter) binding.reportPageData.reportMedia.rvPhotos.getAdapter()), this);
        }
    }

    /**
     * A tapped clip opens the player sheet only when the presenter finds its file available.
     */
    public void onClickAudio(View view) {
        ReportOverviewAudioItemBinding audioItemBinding = DataBindingUtil.getBinding(view);
        if (audioItemBinding != null) {
            ReportAudio audio = audioItemBinding.getAudio();
            if (getPresenter().isAudioFileAvailable(audio)) {
                AudioBottomSheetDialog dialog = AudioBottomSheetDialog.newInstance(audio);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        }

    }

    /**
     * Asks for camera and microphone together. On a full grant it retries startVideoCall after
     * 2500 ms. Otherwise a snackbar action opens this app's settings page and finishes the screen.
     */
    private void requestPermissionVideoCall(@NonNull String reportId) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    new Handler().postDelayed(() -> startVideoCall(reportId, isAbleToJoin), 2500);
                } else {
                    showSnackbarAction(getString(R.string.permissions_dialog_temp_allow_perm), () -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + "com.pelravio"));
                        startActivity(intent);
                        finish();
                    }, getString(R.string.no_internet_turn_on));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * While the chat drawer is open it is locked open, so a swipe cannot close it. Closing goes
     * through the back key or closeChatDrawer. Any close unlocks it again.
     */
    private void registerChatVisibilityStateListener() {
        binding.drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (isViewChatHelper(drawerView)) {
                    binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawerView);
                }
                if (isViewChatHelper(drawerView)) {
                    // Tells the presenter the chat is visible, then resets the new-message badge.
                    getPresenter().notifyChatDisplayed(true);
                    updateUnreadChatCounter();
                    updateUnreadChatCounterNew(false);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Runs for any drawer. Only the chat drawer also hides the keyboard, reports the
                // chat as hidden and resets the badge.
                binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawerView);
                if (isViewChatHelper(drawerView)) {
                    closeSoftKeyboard();
                    getPresenter().notifyChatDisplayed(false);
                    updateUnreadChatCounterNew(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Adds the chat fragment under TAG_FRAGMENT. loadChatView and loadParticipantsIntoChat look it
     * up by that tag, so they depend on this asynchronous transaction having run.
     */
    private void setupChatView() {
        Bundle args = new Bundle();
        args.putBoolean(ChatFragment.CHAT_VISIBILITY_OVERRIDE, true);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, chatFragment, TAG_FRAGMENT);
        ft.commit();
    }

    void loadChatView(String reportID) {
        ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        chatFragment.loadChatForReport(reportID);
    }

    /**
     * Loads the report's chat and then gives the fragment the participant list. Both calls go to
     * the same fragment, found again by tag.
     */
    public void loadParticipantsIntoChat(String reportID, List<Participant> participantList) {
        ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        chatFragment.loadChatForReport(reportID);

        ChatFragment fragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        fragment.populateParticipants(participantList);
    }

    /**
     * Any chat message navigation opens the chat drawer. The report ID is not used here.
     */
    @Override
    public void onChatMessageReportNavigation(final String reportId) {
        openChatDrawer();
    }

    /**
     * Shows the presenter's unread count on the chat tab (index 2) only when it is above 0. A
     * count of 0 leaves the badge unchanged.
     */
    void updateUnreadChatCounter() {
        int unreadCount = getPresenter().getCurrentReportUnreadCount();
        if (unreadCount > 0) {
            binding.bottomNavigation.setNotification(String.valueOf(unreadCount), 2);
        }
    }

    /**
     * Counts messages that arrived while this screen was open.
     */
    int unreadCount = 0;

    /**
     * true adds one, for example 2 becomes 3 and shows "3". false resets to 0 and sets an empty
     * badge on tab 2, replacing any count shown by updateUnreadChatCounter.
     */
    void updateUnreadChatCounterNew(boolean isIncrement) {
        if (isIncrement) {
            unreadCount = unreadCount + 1;
        } else {
            unreadCount = 0;
        }
        //  this is specially for new messages, not for the messages that we loaded first.
        if (unreadCount > 0) {
            binding.bottomNavigation.setNotification(String.valueOf(unreadCount), 2);
        } else {
            binding.bottomNavigation.setNotification("", 2);
        }
    }

    /**
     * Both update paths only pass the type code and value to the presenter. The meta variant also
     * carries the photo's location and heading.
     */
    public void registerReportUpdate(int updateType, String value) {
        getPresenter().requestReportUpdate(updateType, value);
    }

    public void registerReportUpdateWithMeta(int updateType, String value, ImageMeta imageMeta) {
        getPresenter().requestReportUpdateWithMeta(updateType, value, imageMeta);
    }

    /**
     * Prefers the picker intent from ImagePickerUtil. When it is missing or unresolvable, a toast
     * is shown and the MediaStore pick action is tried. If that also has no handler, nothing is
     * launched.
     */
    public void addGalleryPhotoToReport() {
        LogHelper.log('i', LOG_TAG, "Adding photo to report.");
        Intent intent = ImagePickerUtil.getPickImageIntent(this, getClass().getSimpleName(), ImagePickerUtil.PICKER_TYPE.GALLERY);
        if (intent == null || intent.resolveActivity(getPackageManager()) == null) {
            // pick an image using any provider possible
            LogHelper.log('e', LOG_TAG, "No valid activity found to handle the intent.");
            Toast.makeText(this, "Gallery not supported", Toast.LENGTH_LONG).show();
            // Results from either picker return under PICK_IMAGE_FOR_REPORT_UPDATE and are handled
            // in onActivityResult.
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, PICK_IMAGE_FOR_REPORT_UPDATE);
            }
        } else {
            startActivityForResult(intent, PICK_IMAGE_FOR_REPORT_UPDATE);
        }
    }

    /**
     * Decides whether the user must first answer the assignment prompt. If so, bindReport waits
     * for the answer. Otherwise the report is bound at once. Media lists are refreshed in both
     * cases whenever a report exists.
     */
    void onReportDataLoaded(Report report) {
        boolean shouldShowPrompt = false;
        if (report != null && report.getParticipants() != null) {
            String myReporterID = getPresenter().getUserData().getReporterId();
            for (Participant participant : report.getParticipants()) {
                // Only the participant whose reporter ID matches the user is examined. The loop
                // stops at the first match.
                if (participant.getReporterID().equals(myReporterID)) {

                    if (participant.getObserve() != null && participant.getAccepted() != null && participant.getRejected() != null) {

                        // The prompt appears only for a report ID not yet in LocalHelper's
                        // shown-to-patrol list, and only when the user has neither rejected nor
                        // accepted. The ID must parse as a long, and Long.parseLong throws
                        // otherwise.
                        if (report.getReportID() != null && !new LocalHelper(this).getReportIdsShownToPatrol().contains(Long.parseLong(report.getReportID()))) {
                            if (participant.getRejected() == null || !participant.getRejected()) {
                                if (participant.getAccepted() == null || !participant.getAccepted()) {
                                    Bundle data = new Bundle();
                                    data.putString("phoneNumber", Constants.Companion.getPhoneNumber(report).getFirst());
                                    data.putString("userName", Constants.Companion.getPhoneNumber(report).getSecond());
                                    if (report.getDescription() != null && !report.getDescription().isEmpty()) {
                                        data.putString("Description", report.getDescription());
                                    }
                                    data.putString("category", report.getEmergencyCatID());
                                    data.putString("ReportID", report.getReportID());
                                    shouldShowPrompt = true;
                                    isShowingOnGoingReportDialog = true;
                                    // Accept sends status 0 and binds. Observe sends 2 and binds.
                                    // Decline sends 1 and closes the report without binding. Every
                                    // answer clears the flag that holds back the quick-dispatch
                                    // dialog.
                                    getPresenter().generateDialogPatroller(report.getLocation(), this, data, new OnDialogPatrollerStatus() {
                                        @Override
                                        public void onAccept() {
                                            isShowingOnGoingReportDialog = false;
                                            getPresenter().updateReportStatus(0);
                                            bindReport(report);
                                        }

                                        @Override
                                        public void onDeclined() {
                                            isShowingOnGoingReportDialog = false;
                                            getPresenter().updateReportStatus(1);
                                            getPresenter().closeReport();
                                        }

                                        @Override
                                        public void onObserve() {
                                            isShowingOnGoingReportDialog = false;
                                            getPresenter().updateReportStatus(2);
                                            bindReport(report);
                                        }
                                    });

                                }

                            }

                        }
                    }
                    break;
                }
            }
        }

        if (!shouldShowPrompt) {
            bindReport(report);
        }
        if (report != null) {
            updateMediaAdapters(report.getReportImages());
        }
    }

    // loading the new uploaded photo into current exist session
    void onReportUpdateImages(Report report) {
        // Keeps the previous images when the update has none, so markers are not wiped by an empty
        // update. The map is then redrawn if it is ready.
        if (report != null && report.getReportImages() != null && !report.getReportImages().isEmpty()) {
            reportImages = report.getReportImages();
        }
        if (mGoogleMap != null) {
            onMapReady(mGoogleMap);
        }

    }

    /**
     * Last non-empty image list. checkForImagesMarkers draws markers from it whenever onMapReady
     * runs.
     */
    public List<ReportImage> reportImages;

    /**
     * Hides the loading views and fills the screen from the report. It then starts the side
     * effects tied to a bound report: the category listener, the accuracy countdown, participants,
     * image markers, Agora, local audios, the quick-dispatch prompt and the status answer.
     */
    private void bindReport(Report report) {
        // A bound report ends any looping alert sound that was playing while the report arrived.
        NotificationPlayer.stopNotificationLoop();
        binding.loadingView.setVisibility(View.GONE);
        binding.progressBarLoadRemoteReportsIncoming.setVisibility(View.GONE);
        Pair<String, String> phoneAndName = Constants.Companion.getPhoneNumber(report);
        if (phoneAndName != null) {
            binding.reportPageData.reportDetails.tvReporterPhone.setText(phoneAndName.getFirst());
            binding.reportPageData.reportDetails.tvReporterName.setText(phoneAndName.getSecond());
        }

        binding.setReport(report);

        // The category listener is set up only on the first bind, even if that bind has a null
        // report. In that case it is never registered for this activity.
        if (!hasSetUpListenerCategory) {
            hasSetUpListenerCategory = true;
            if (report != null) {
                listenToMainCategoryChange(report.getReportID());
            }
        }

        if (report != null) {
            binding.toolbarInclude.setTraining(report.getTraining());
            binding.setTraining(report.getTraining());
        }
        updateUnreadChatCounter();

        if (report != null) {
            // Only for the user's own report, and only while it is younger than 30000 ms. For
            // example, a report added 12000 ms ago starts the countdown with 18000 ms left.
            if (new Date().getTime() - report.getAddedTimeMilliseconds() < AUTOMATIC_LOCATION_TIMER_THRESHOLD && getPresenter().getUserData().getReporterId().equals(report.getReporterID())) {
                countDownStopAutomaticLocationUpdate();
            }

            getPresenter().getParticipants();
        }

        // If the accuracy dialog is already added, it is rebuilt so it shows the newly bound
        // location.
        if (getSupportFragmentManager().findFragmentByTag("locationAccuracyDetailsDialogFragment") != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("locationAccuracyDetailsDialogFragment");
            if (Objects.requireNonNull(fragment).isAdded() && binding.getReport().getLastReportLocation() != null) {
                showLocationDetailsDialog();
            }
        }

        if (report != null && report.getReportImages() != null && !report.getReportImages().isEmpty()) {
            reportImages = report.getReportImages();
        }
        if (mGoogleMap != null) {
            onMapReady(mGoogleMap);
        }
        // In report video mode, every bind checks Firebase for channel meta. joinAgoraVideoCall
        // sets up the engine only once.
        if (GlobalData.getInstance().isReportVideoModeMode()) {
            joinAgoraVideoCall();
        }
        // Passes every stored audio of the report to the chat manager on each bind, with its added
        // time in milliseconds.
        addLocalAudios();


        // Shown at most once per report. The guard is LocalHelper holding no response teams for
        // this report ID, and an empty ResponseTeams is saved right after showing. It is also held
        // back while this screen shows the dispatch dialog or the assignment prompt.
        if (report != null && report.getQuickDispatches() != null && !report.getQuickDispatches().isEmpty() && new LocalHelper(this).getResponseTeams(report.getReportID()) == null && !isShowingQuickDispatchAlert && !isShowingOnGoingReportDialog) {
            isShowingQuickDispatchAlert = true;
            DispatchDialog dispatchDialog = new DispatchDialog();
            QuickDispatch quickDispatch = report.getQuickDispatches().get(0);

            List<ResponseTeams> finalListTeamsDispatch = new ArrayList<>();

            if (quickDispatch.getResponseTeams() != null) {

                String placeName = report.getPlaceName() == null ? "" : " - " + report.getPlaceName();
                // The dialog's first entry is the incident itself, with ID 1, the title plus an
                // optional " - place", and the report's coordinates and address. The quick
                // dispatch's teams follow. When the dispatch has no teams, the list stays empty.
                ResponseTeams forReportLocation = new ResponseTeams(
                        1,
                        new Place(
                                "",
                                "",
                                "",
                                getString(R.string.title_incident_location) + placeName,
                                "",
                                new AddressDispatch(report.getLocationX(), report.getLocationY(), report.getAddress())),
                        new OrganizationDispatch(1, ""));

                finalListTeamsDispatch.add(forReportLocation);
                finalListTeamsDispatch.addAll(quickDispatch.getResponseTeams());
            }

            dispatchDialog.setQuickDispatch(quickDispatch);
            dispatchDialog.setListener(this);
            dispatchDialog.setIdReport(report.getReportID());
            dispatchDialog.setFinalListTeamsDispatch(finalListTeamsDispatch);
            dispatchDialog.setDirectionReport(report.getAddress());
            dispatchDialog.show(getSupportFragmentManager(), "dispatch-dialog");
            new LocalHelper(this).setResponseTeams(report.getReportID(), new ResponseTeams());

        }

        // The answer given in the assignment prompt that opened this screen (observeReport tells an
        // observe from an accept) is sent once.
        if (getIntent().getBooleanExtra(REPORT_TYPE_STATUS_EXTRA, false)) {
            // Removing the extra from the activity's intent stops later bindReport passes, for
            // example after a reload, from sending the status again.
            getIntent().removeExtra(REPORT_TYPE_STATUS_EXTRA);
            binding.getReport().setAccepted(!PelraVioApplication.observeReport);
            getPresenter().updateReportStatus(PelraVioApplication.observeReport ? 2 : 0);
        }
    }

    /**
     * Same effect as a Firebase category change: update the fields, save both IDs, and look up
     * both titles again.
     */
    void onNewCategoryUpdate(@NonNull String category, @NonNull String subCategory) {
        this.globalEmergencyCatID = category;
        this.globalEmergencySubCatID = subCategory;
        new LocalHelper(this).setIDCategoryReportString(category);
        new LocalHelper(this).setIDSubCategoryReportString(globalEmergencySubCatID);
        loadCategoryTitle();
        loadSubCategoryTitle();
    }

    public void addLocalAudios() {
        if (binding.getReport() != null && binding.getReport().getReportAudios() != null && !binding.getReport().getReportAudios().isEmpty()) {
            for (ReportAudio reportAudio : binding.getReport().getReportAudios()) {
                getPresenter().mChatManager.sendLocalChatAudioRecording(binding.getReport().getReportID(), binding.getReport().getReporterID(), reportAudio.getPath(), reportAudio.getAddedTime().getTime());
            }
        }
    }

    /**
     * Reads the report's video node once. Setup goes ahead only when no meta is held yet, both
     * video permissions are granted, and the node has a channel name and token. The engine is
     * created before joining because joinChannel uses it.
     */
    private void joinAgoraVideoCall() {
        getPresenter().mFireBase.getVideoReference(getPresenter().mReportCoordinator.getCurrentReportID()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    if (mAgoraVideoMeta == null && checkSelfPermission(VideoChatViewActivity.REQUESTED_PERMISSIONS[0],
                            PERMISSION_REQ_ID, false)
                            && checkSelfPermission(VideoChatViewActivity.REQUESTED_PERMISSIONS[1],
                            PERMISSION_REQ_ID, false)) {
                        AgoraVideoMeta agoraVideoMeta = dataSnapshot.getValue(AgoraVideoMeta.class);
                        if (agoraVideoMeta != null && agoraVideoMeta.getChannelName() != null && agoraVideoMeta.getToken() != null) {
                            mAgoraVideoMeta = agoraVideoMeta;
                            //extract the incoming token from firebase and save to the localinstance
                            if (!hasInitializeEngine) {
                                // hasInitializeEngine is set only after joinChannel returns.
                                // joinChannel catches its own errors, so a failed join still
                                // counts as set up.
                                initializeEngine(getPresenter().mReportCoordinator.getCurrentReportID());
                                joinChannel();
                                hasInitializeEngine = true;
                            }
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(ReportActivity.this, "Error parsing report update from Firebase", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * For each image whose meta has a latitude, a bearing line and marker are drawn. A local file
     * is used when it exists. Otherwise the presenter downloads the image and drawing happens in
     * the callback, possibly after later images were drawn.
     */
    private void checkForImagesMarkers() {
        if (reportImages != null) {
            for (int i = 0; i < reportImages.size(); i++) {
                if (reportImages.get(i).getMeta() != null && reportImages.get(i).getMeta().getLat() != null) {
                    double lat = reportImages.get(i).getMeta().getLat();
                    double lng = reportImages.get(i).getMeta().getLng();
                    double heading = reportImages.get(i).getMeta().getHeading();
                    final ImageMeta meta = new ImageMeta(lat, lng, heading);
                    if (reportImages.get(i).getRealPath() != null) {
                        String imagePath = reportImages.get(i).getRealPath();
                        generatePoints(mGoogleMap, meta, imagePath, i);
                    } else {
                        String path = reportImages.get(i).getPath();
                        int position = i;
                        // position is captured as a local so the asynchronous callback keeps its
                        // own index and not the loop variable.
                        getPresenter().downloadImageURL(getPresenter().mReportCoordinator.getCurrentReportID(), path, imagePath -> {


                            generatePoints(mGoogleMap, meta, imagePath, position);

                        });

                    }

                }
            }
        }
    }


    /**
     * Any earlier timer is cancelled so only one countdown runs. The remaining time is 30000 minus
     * the report's age, and the tick interval of 1000 ms has no effect because onTick is empty.
     */
    private void countDownStopAutomaticLocationUpdate() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long timeToExpiry = (AUTOMATIC_LOCATION_TIMER_THRESHOLD - (new Date().getTime() - binding.getReport().getAddedTime().getTime()));
        countDownTimer = new CountDownTimer(timeToExpiry, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {


                // When the time is up, the low-accuracy dialog appears only if the last location
                // has a non-empty requested accuracy other than "high".
                if (binding != null && binding.getReport() != null && binding.getReport() != null && binding.getReport().getLastReportLocation() != null && !TextUtils.isEmpty(binding.getReport().getLastReportLocation().getRequestAccuracy()) && !binding.getReport().getLastReportLocation().getRequestAccuracy().equals("high")) {
                    showAccuracyLowDialog();
                }


            }

        }.start();
    }

    /**
     * The dialog cannot be cancelled. Try again reloads the report and back closes it.
     */
    void onReportDataLoadFail() {
        createErrorDialog().show();
    }

    public void onReportUpdateSuccess(ReportEventPayload reportEventPayload) {
        showSnackbarInfo(getString(R.string.report_updated));
    }

    private void navigateToLocation(Location location, boolean isWaze) {
        if (!LocationUtil.navigateToLocation(location.getLatitude(), location.getLongitude(), isWaze)) {
            showSnackbar(R.string.report_activity_no_navigation_app);
        }
    }

    private MaterialDialog createErrorDialog() {
        return new MaterialDialog.Builder(this)
                .title(R.string.oops)
                .content(R.string.error_loading_report)
                .buttonsGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.material_red_500)
                .negativeColorRes(R.color.material_red_500)
                .neutralColorRes(R.color.material_red_500)
                .cancelable(false)
                .positiveText(R.string.try_again)
                .onPositive((materialDialog, dialogAction) -> getPresenter().reloadReport(this))
                .negativeText(R.string.back)
                .onNegative((materialDialog, dialogAction) -> getPresenter().closeReport())
                .build();
    }

    /**
     * Vibrates, plays the success sound, and shows a dialog. Accept applies the proposed category
     * and subcategory and then reports acceptance. Decline only reports refusal for the
     * classification ID.
     */
    public void reportClassificationReceived(Classification classification) {
        GoodVibrations.vibrate().ok();
        playClassificationAnswer(true);
        createClassificationSuccessDialog(classification.getCategory(), classification.getSubCategory(), classification.getClassification())
                .show(getSupportFragmentManager(), "reportClassificationReceived");
    }

    public void newExternalReportReceive() {
        NotificationPlayer.stopNotificationLoop();
    }

    void closeActivity() {
        finish();
    }


    /**
     * Looks up the role name for the key on the main thread and then asks for confirmation. Yes
     * passes the name back to the presenter, and no does nothing.
     */
    public void showMunicipalUsersDialog(String key) {
        getMunicipalJobName(key).subscribe(this::showUserDialog);
    }

    private void showUserDialog(String userName) {

        GenericDialogView genericDialogView = Tools.generateGenericDialogue(
                false,
                getString(R.string.municipal_users_dialog_title),
                String.format(getString(R.string.call_center_confirmation_part_1) + " %s " + getString(R.string.call_center_confirmation_part_2), userName),
                getResources().getString(R.string.municipal_users_dialog_yes),
                getResources().getString(R.string.municipal_users_dialog_no),
                (view) -> getPresenter().getCallbackFromAssignMunicipalDialog(userName),
                (view) -> {
                });
        genericDialogView.show(getSupportFragmentManager(), "showCallCenterConfirmationDialog");
    }

    private Observable<String> getMunicipalJobName(String key) {
        return RealmManager.getGlobalData().getRoleByKey(key).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Status "3" closes the report. A snackbar confirms the update for every status.
     */
    public void updateReportStatus(String status) {
        if (Objects.equals(status, "3")) {
            getPresenter().closeReport();
        }
        showSnackbarInfo(getString(R.string.activity_report_update_status));
    }

    /**
     * Shows a one-button dialog, since the negative label is empty. Confirming only logs.
     */
    public void showContentDialogFromCallCenter(String content) {

        GenericDialogView genericDialogView = Tools.generateGenericDialogue(
                true
                , getString(R.string.call_center_gcm_message_dialog_title)
                , content
                , getResources().getString(R.string.dialog_for_report_confirm)
                , ""
                , (view) -> {
                    LogHelper.log('i', LOG_TAG, "done button clicked on dialog ..");
                    LogHelper.log('i', LOG_TAG, "set information from CallCenter done ...");
                },
                (view) -> {
                });


        genericDialogView.show(getSupportFragmentManager(), "showContentDialogFromCallCenter");

    }

    /**
     * The chat drawer is recognised by its view ID, so drawer callbacks can tell it apart from the
     * navigation drawer.
     */
    private boolean isViewChatHelper(View drawerView) {

        return drawerView.getId() == R.id.test_chat;
    }

    /**
     * The chat drawer sits at the END edge and the navigation drawer at START. The open, close and
     * check helpers rely on this split.
     */
    void openChatDrawer() {
        LogHelper.log('i', LOG_TAG, "Opening chat drawer");
        binding.drawer.openDrawer(Gravity.END);
    }

    void closeChatDrawer() {
        LogHelper.log('i', LOG_TAG, "Closing chat drawer");
        binding.drawer.closeDrawer(Gravity.END);
    }

    boolean isChatDrawerOpen() {
        return binding.drawer.isDrawerOpen(Gravity.END);
    }

    private boolean isNavigationDrawerOpen() {
        return binding.drawer.isDrawerOpen(Gravity.START);
    }

    /**
     * For the user's own report, reload and the status selector are hidden and taking photos is
     * enabled.
     */
    public void updateOwnReport() {
        binding.fabReloadReport.setVisibility(View.GONE);
        binding.fabAddPhoto.setEnabled(true);
        binding.reportPageData.reportDetails.layoutStatus.setVisibility(View.GONE);

    }

    /**
     * Only an accepted answer plays a sound. The player releases itself when playback ends.
     */
    private void playClassificationAnswer(boolean isAccepted) {
        if (isAccepted) {
            MediaPlayer sound = MediaPlayer.create(this, R.raw.classification_success);
            sound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sound.setOnCompletionListener((mediaPlayer) -> mediaPlayer.release());
            sound.start();
        }
    }

    /**
     * The message joins the first text, the category names from Converter, ".\n" and the second
     * text.
     */
    private GenericDialogView createClassificationSuccessDialog(String category, String subCategory, String id) {

        String resourceText = getResources().getString(R.string.classfication_one) + Converter.extractCategoriesAsString(category, subCategory);
        resourceText += ".\n";
        resourceText += getResources().getString(R.string.classfication_two);

        return Tools.generateGenericDialogue(
                false
                , getString(R.string.classification)
                , resourceText
                , getResources().getString(R.string.Accept)
                , getResources().getString(R.string.Decline)
                , (view) -> {
                    LogHelper.log('i', LOG_TAG, "set information in current report..");
                    getPresenter().requestUpdateReportCategoriesWithClassification(
                            category, subCategory);
                    isUserClickOnAcceptOrDeclined(true, id);
                }, (view) -> {
                    isUserClickOnAcceptOrDeclined(false, id);
                });
    }

    /**
     * Accept closes the report through the presenter. Cancel does nothing.
     */
    private GenericDialogView createBackPressDialog() {

        return Tools.generateGenericDialogue(
                false
                , getString(R.string.finish_report_dialog_title)
                , getString(R.string.finish_report_dialog_content)
                , getResources().getString(R.string.Accept)
                , getResources().getString(R.string.cancel)
                , (view) -> {
                    getPresenter().closeReport();
                }, (view) -> {
                });

    }

    private void isUserClickOnAcceptOrDeclined(boolean isUserClickDidOnClassifyEvent,
                                               String id) {
        getPresenter().requestClassificationUpdate(isUserClickDidOnClassifyEvent, id);
    }

    @Override
    public void onRoutingStart() {
    }


    @Override
    public void onRoutingFailure(RouteException e) {
        Toast.makeText(this, getString(R.string.route_unavailable), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the first successful result is drawn, using the presenter with the map wrapper's
     * height. Later results are ignored until hasRenderedRoute is cleared.
     */
    @Override
    public void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex) {
        if (!hasRenderedRoute) {
            getPresenter().setMapRoute(route, shortestRouteIndex, this, binding.map.mapWrapper.getHeight());
            hasRenderedRoute = true;
        }
    }

    /**
     * Builds an info window with the address, the category icon and the toolbar title. Each
     * control gets an element touch listener, and the presenter shows the window with that list.
     */
    void onMapLongClick(LatLng position, String address, String markerTag) {

        ViewGroup infoWindow = (ViewGroup) getLayoutInflater().inflate(R.layout.marker_info_report_window, null);
        TextView tvAddress = infoWindow.findViewById(R.id.tv_address);
        tvAddress.setText(address);

        TextView tvChangeLocation = infoWindow.findViewById((R.id.changeLocationTextview));
        TextView tvTitle = infoWindow.findViewById(R.id.title_textview_report);

        ImageView imageViewCall = infoWindow.findViewById(R.id.phoneIcon);
        ImageView imageViewNavigate = infoWindow.findViewById(R.id.navigationIcon);
        ImageView imageViewShare = infoWindow.findViewById(R.id.shareButton);

        ImageView imageViewIcon = infoWindow.findViewById(R.id.iconImage);

        if (binding.getReport() != null && binding.getReport().getEmergencyCatID() != null) {
            BindingAdapterMethods.loadCatPicByID(imageViewIcon, binding.getReport().getEmergencyCatID());
        }
        tvTitle.setText(binding.collapsingToolbar.getTitle());

        // Sends the marker's position as a manual location and clears hasRenderedRoute so the
        // route can be requested again to the new point.
        OnInfoWindowElemTouchListener changeLocationButtonListener = new OnInfoWindowElemTouchListener(tvChangeLocation, null, null) {

            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                LatLng location = marker.getPosition();
                Location manualLocation = getLocationForManualUpdate(location);
                getPresenter().requestReportLocationUpdate(manualLocation);
                hasRenderedRoute = false;

            }
        };

        OnInfoWindowElemTouchListener openNavigation = new OnInfoWindowElemTouchListener(imageViewNavigate, null, null) {

            @Override
            protected void onClickConfirmed(View v, Marker marker) {

                navigateWithGoogleMap(marker.getPosition());


            }
        };

        OnInfoWindowElemTouchListener callInfoWindowElemTouchListener = new OnInfoWindowElemTouchListener(imageViewCall, null, null) {

            @Override
            protected void onClickConfirmed(View v, Marker marker) {

                Pair<String, String> phoneNumber = Constants.Companion.getPhoneNumber(binding.getReport());
                if (phoneNumber != null && phoneNumber.getFirst() != null) {
                    call(phoneNumber.getFirst());
                }
            }
        };

        OnInfoWindowElemTouchListener shareInfoWindowElemTouchListener = new OnInfoWindowElemTouchListener(imageViewShare, null, null) {

            @Override
            protected void onClickConfirmed(View v, Marker marker) {

                String linkUrl = binding.getReport().getLink();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/html");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "sample");
                shareIntent.putExtra(Intent.EXTRA_TEXT, linkUrl);
                ReportActivity.this.startActivity(Intent.createChooser(shareIntent, "Share"));

            }
        };

        tvChangeLocation.setOnTouchListener(changeLocationButtonListener);
        imageViewNavigate.setOnTouchListener(openNavigation);
        imageViewShare.setOnTouchListener(shareInfoWindowElemTouchListener);
        imageViewCall.setOnTouchListener(callInfoWindowElemTouchListener);

        ArrayList<OnInfoWindowElemTouchListener> mMarkerElements = new ArrayList<>();

        mMarkerElements.add(changeLocationButtonListener);
        mMarkerElements.add(openNavigation);
        mMarkerElements.add(callInfoWindowElemTouchListener);
        mMarkerElements.add(shareInfoWindowElemTouchListener);


        // The change-location control is made visible only for markers other than the report's own
        // flag marker.
        if (!markerTag.equals("MARKER_REPORT_FLAG")) {
            tvChangeLocation.setVisibility(View.VISIBLE);
        }
        getPresenter().displayCustomMapInfoWindow(position, infoWindow, mMarkerElements);
    }

    /**
     * The action button calls this method again, which shows the sync snackbar once more.
     */
    void displayCreatedSync() {
        showSnackbarAction(getString(R.string.new_report_sync), this::displayCreatedSync, getString(R.string.ok));
    }

    void displayCreatedOK() {
        showSnackbarInfo(getString(R.string.new_report_created));
    }

    /**
     * Null or empty text is replaced by the default recording message. The dialog closes on its
     * own after 10000 ms.
     */
    public void launchAudioRequestDialog(String text) {
        if (text == null || text.isEmpty()) {
            text = getString(R.string.audio_recording_request_progress);
        }
        GenericDialogView genericDialogView = Tools.generateGenericDialogue(true
                , getString(R.string.call_center_gcm_message_dialog_title)
                , text
                , getResources().getString(R.string.Accept)
                , ""
                , (view) -> {
                    LogHelper.log('i', LOG_TAG, "done button clicked on dialog ..");
                    LogHelper.log('i', LOG_TAG, "set information from CallCenter done ...");
                },
                (view) -> {
                });


        genericDialogView.show(getSupportFragmentManager(), "showContentDialogFromCallCenter");

        new Handler().postDelayed(() -> genericDialogView.dismiss(), 10000);
    }

    /**
     * A granted EasyPermissions request re-runs initFabs, so the fab listeners are registered
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        initFabs();
    }

    private void navigateWithGoogleMap(LatLng point) {
        if (!LocationUtil.navigateToLocation(
                point.latitude,
                point.longitude,
                false)) {
            Snackbar.make(findViewById(android.R.id.content), "Unable to navigate - no navigation application found", Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    /**
     * Only a granted camera request retries opening the camera. Other codes and denials stop here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCameraForAngle();
        }
    }

    @Override
    public void onRoutingCancelled() {
    }

    /**
     * The presenter's restartable tasks start in onStart, and its Firebase listeners are removed
     * in onStop, so they run only while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().initiateRestartables();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().unSubscribeFromFirebaseListeners();
    }

    public void showClassifiedLocation(String ticketId) {
        Snackbar.make(binding.coordinator, ticketId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public int defineLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * The participant is found in the presenter's participantsHash by the marker tag's string.
     * Markers without a tag are ignored. The sheet's callbacks share, call, navigate, and fill in
     * the address and distance.
     */
    public void showPatrollerInfo(Marker marker) {
        if (marker != null && marker.getTag() != null) {
            contactsInfoBottomSheet = PatrollerBottomSheetDialog.newInstance(getPresenter().participantsHash.get(marker.getTag().toString()), new PatrollerBottomSheetDialog.DialogCallbacks() {
                @Override
                public void share() {
                    if (marker.getTag() != null) {
                        Participant participant = getPresenter().participantsHash.get(marker.getTag().toString());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Reporter name:\n").append(participant.getName()).append("\n").append("\n");
                        stringBuilder.append("Reporter phone:\n").append(participant.getPhone()).append("\n").append("\n");
                        // Locale.US with %f keeps a dot as the decimal separator, so coordinates
                        // such as 1.5 and 2.25 appear as "1.500000+2.250000" in the map link and
                        // "1.500000,2.250000" in the Waze link.
                        stringBuilder.append("Google maps: \n").append(String.format(Locale.US, "http://maps.google.com/maps?z=12&t=m&q=loc:%f+%f",
                                participant.getLat(),
                                participant.getLng())).append("\n").append("\n");
                        stringBuilder.append("Waze:\n").append(String.format(Locale.US, "https://waze.com/ul?ll=%f,%f&navigate=yes",
                                participant.getLat(),
                                participant.getLng())).append("\n").append("\n");

                        // The participant text is sent only when the report has a link, the same
                        // rule as the share fab.
                        if (getPresenter().isReportLink()) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                            intent.setType("text/plain");
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void call(String participantsPhone) {

                    ReportActivity.this.call(participantsPhone);
                }

                @Override
                public void navigate(Location loc) {
                    NavigationGpsElectionFragment navigationGpsElectionFragment = getNavigationGpsElectionFragment(loc);
                    navigationGpsElectionFragment.show(getSupportFragmentManager(), "gps-fragment");

                }

                @Override
                public void address(TextView addressTV, LatLng location) {

                    addressTV.setText(getPresenter().mLocationManager.convertToAddress(location).getAddressLine(0));
                }

                // Distance from the participant to the report's location, as computed by
                // Converter, followed by "KM".
                @Override
                public void distance(TextView distanceTV) {
                    Location location = new Location("");
                    location.setLatitude(getPresenter().participantsHash.get(marker.getTag().toString()).getLat());
                    location.setLongitude(getPresenter().participantsHash.get(marker.getTag().toString()).getLng());
                    distanceTV.setText(String.format("%sKM", Converter.distance(location, binding.getReport().getLocation())));
                }


            });
            if (contactsInfoBottomSheet.isResumed()) {
                contactsInfoBottomSheet.dismiss();
            }
            contactsInfoBottomSheet.show(getSupportFragmentManager(), contactsInfoBottomSheet.getTag());
        }
    }


    /**
     * Saves the chosen team for the report, which also satisfies the quick-dispatch guard in
     * bindReport. It then switches to the map tab, clears hasRenderedRoute, and requests a driving
     * route from the device's location to the team's address.
     */
    @Override
    public void onDispatchClick(String reportId, ResponseTeams responseTeams) {

        new LocalHelper(this).setResponseTeams(reportId, responseTeams);
        binding.bottomNavigation.setCurrentItem(1);
        hasRenderedRoute = false;
        LatLng start = new LatLng(LocationManager.getCurrentLocation().getLatitude(), LocationManager.getCurrentLocation().getLongitude());
        LatLng end = new LatLng(responseTeams.getPlace().getAddress().getLocationX(), responseTeams.getPlace().getAddress().getLocationY());
        Routing routing = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(this)
                .waypoints(start, end)
                .key(getString(R.string.google_API_key))
                .build();
        routing.execute();
    }

}
