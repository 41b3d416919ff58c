package com.pelravio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.pelravio.R;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.ui.report.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The prompt of a report assigned to a patrol, opened from its notification's data.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolAssignReportActivityTest {

    @Test
    public void takingTheReportOverOpensItAndClosesThePrompt() throws InterruptedException {
        Location here = new Location("gps");
        here.setLatitude(32.0853);
        here.setLongitude(34.7818);
        LocationManager.updateCurrentLocation(here);
        Intent notification = new Intent().putExtra("ReportID", "42").putExtra("category", "1")
                .putExtra("LocationX", "32.0903").putExtra("LocationY", "34.7818");
        ActivityController<PatrolAssignReportActivity> controller =
                Robolectric.buildActivity(PatrolAssignReportActivity.class, notification).setup();
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tv_accept).performClick();
        Intent report = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("42", report.getStringExtra(ReportActivity.REPORT_EXTRA));
        assertTrue(controller.get().isFinishing());
    }
}
