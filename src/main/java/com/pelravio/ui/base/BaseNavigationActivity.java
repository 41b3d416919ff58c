package com.pelravio.ui.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelravio.R;
import com.pelravio.model.realm.User;
import com.pelravio.permissions.PermissionUtils;
import com.pelravio.ui.contracts.ContractsActivity;
import com.pelravio.ui.dialogs.PermissionDialogFragment;

import java.util.List;

import butterknife.BindView;
import pub.devrel.easypermissions.EasyPermissions;
import ui.scanner.ScannerActivity;

/**
 * A screen with the app bar (titled by activityName()) and, where its layout has one, the navigation
 * drawer: the user's name, and the entries to the contracts screen and the Wi-Fi scanner's menu.
 * It also gives the screens their calls and permission requests.
 */
public abstract class BaseNavigationActivity<P extends BasePresenter> extends BaseActivity<P>
        implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_BACKGROUND_LOCATION = 9100;

    @Nullable
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;

    @Nullable
    @BindView(R.id.navigationView)
    NavigationView mNavigationView;

    /** Set while the report screen shows the dialog of an on-going report. */
    public boolean isShowingOnGoingReportDialog = false;

    /** The title of the screen, a string resource. */
    public abstract int activityName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar_include);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setTitle(activityName());
        }
        if (mDrawer != null && toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name);
            mDrawer.addDrawerListener(toggle);
            toggle.syncState();
        }
        if (mNavigationView != null) {
            setupNavigationView(mNavigationView);
        }
    }

    private void setupNavigationView(NavigationView navigationView) {
        View header = navigationView.inflateHeaderView(R.layout.navigation_view_header_user);
        User user = mUserManager.getUserData();
        if (user != null) {
            ((TextView) header.findViewById(R.id.tv_name)).setText(user.getName());
        }
        navigationView.getMenu().add(R.string.contracts).setOnMenuItemClickListener(item -> {
            mDrawer.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ContractsActivity.class));
            return true;
        });
        navigationView.getMenu().add(R.string.wifi_scanner).setOnMenuItemClickListener(item -> {
            mDrawer.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ScannerActivity.class));
            return true;
        });
    }

    /** The authorities' contacts for the emergency tab; the app holds none to add. */
    protected void generateContactAuthoritiesInfo(Menu menu) {
    }

    /** Opens the chat of the report a chat message belongs to. */
    public void onChatMessageReportNavigation(String reportId) {
        launchReportActivity(reportId, null, false, null, true);
    }

    /** Calls the number, or opens the dialer with it while the call permission isn't granted. */
    protected void call(String phoneNumber) {
        boolean canCall = EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE);
        startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /** True when the app may locate in the background; otherwise asks for it and returns false. */
    protected boolean askForBackgroundLocationPermission() {
        if (!PermissionUtils.INSTANCE.isBackgroundLocationSupported()
                || PermissionUtils.INSTANCE.isBackgroundLocationPermissionGranted(this)) {
            return true;
        }
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_dialog_temp_allow_perm),
                REQUEST_BACKGROUND_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return false;
    }

    /**
     * The home screens' onboarding: until location (and, from Android 13, notifications) is granted,
     * the permission dialog asks for the app's permissions; a denial leads to the app's settings.
     */
    protected void askForAppPermissions() {
        boolean granted = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && (!PermissionUtils.INSTANCE.isNotificationPermissionRequired() || PermissionUtils.INSTANCE.areNotificationsEnabled(this));
        if (!granted && getSupportFragmentManager().findFragmentByTag("permission-dialog") == null) {
            new PermissionDialogFragment().show(getSupportFragmentManager(), "permission-dialog");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
