package com.pelravio.ui.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.DexterActivity;
import com.pelravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogFragmentTest {

    private FragmentActivity host;
    private PermissionDialogFragment dialog;

    private View showDialog() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new PermissionDialogFragment();
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    /** Taps the row and answers the system prompt that Dexter's activity raises for its permission. */
    private void answer(View view, int rowId, String permission, boolean grant) {
        view.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{permission}, asked);
        if (grant) shadowOf(host.getApplication()).grantPermissions(permission);
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForEachPermissionAndLetsTheUserOnOnceLocationAndNotificationsAreGranted() {
        View view = showDialog();
        boolean[] next = {false};
        dialog.setCancelListener(v -> next[0] = true);

        answer(view, R.id.containerLocation, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(view, R.id.containerAudio, Manifest.permission.RECORD_AUDIO, true);
        // Next stays locked until notifications are granted too (API 33+).
        view.findViewById(R.id.next_permission_button).performClick();
        assertFalse(next[0]);
        answer(view, R.id.containerNotificationPermission, Manifest.permission.POST_NOTIFICATIONS, true);

        assertTrue(((Switch) view.findViewById(R.id.location_button_switch)).isChecked());
        assertTrue(((Switch) view.findViewById(R.id.audio_button_switch)).isChecked());
        assertTrue(((Switch) view.findViewById(R.id.notification_button_switch)).isChecked());
        view.findViewById(R.id.next_permission_button).performClick();
        assertTrue(next[0]);
    }

    @Test
    public void aDenialOpensTheAppSettingsAndClosesTheHost() {
        View view = showDialog();

        answer(view, R.id.containerAudio, Manifest.permission.RECORD_AUDIO, false);

        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(host.isFinishing());
    }
}
