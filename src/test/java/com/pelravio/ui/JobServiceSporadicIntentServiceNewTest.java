/*
 * Schedules the timed report through the service's own scheduling method, reads the alarm back
 * from Robolectric's alarm manager, and then delivers that alarm's saved intent to the service by
 * hand, as the system would when the alarm fires. The test and the service share state only
 * through the GlobalData singleton: the timed mode, its finish time and its metadata. Those
 * settings must therefore be in place before each scheduling call and before each delivery.
 */
package com.pelravio.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.report.ReportCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timed report: scheduled for its finish time, sent then as a report of the user's own, and
 * not sent once the user has ended the timed mode.
 */
@RunWith(RobolectricTestRunner.class)
public class JobServiceSporadicIntentServiceNewTest {

    /**
     * Turns the timed mode on and sets the finish time and metadata first, because the scheduler
     * reads them from GlobalData. It then checks that the next alarm triggers exactly at
     * finishTime and returns the intent held in the alarm's pending intent, so a test can deliver
     * it later.
     */
    private Intent scheduleAt(long finishTime) {
        Context context = PelraVioApplication.getAppContext();
        GlobalData.getInstance().setTimedReportMode(true);
        GlobalData.getInstance().setTimedReportFinishDateTime(finishTime);
        GlobalData.getInstance().setTimedReportMetaData("Name:\nDana");
        JobServiceSporadicIntentServiceNew.scheduleTimedReport(context);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(finishTime, alarm.getTriggerAtMs());
        return shadowOf(alarm.operation).getSavedIntent();
    }

    private static void fire(Intent intent) {
        // Creates the service with the intent and runs a single start command, with flags 0 and
        // start ID 1.
        Robolectric.buildService(JobServiceSporadicIntentServiceNew.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theTimedReportIsSentAtItsTimeUnlessTheUserEndedTheTimedMode() {
        ReportCoordinator reports = PelraVioApplication.getAppComponent().reportCoordinator();

        // The mode is switched off after scheduling but before delivery, so the service finds the
        // timed mode ended and opens no report.
        Intent ended = scheduleAt(System.currentTimeMillis() + 60_000);
        GlobalData.getInstance().setTimedReportMode(false);
        fire(ended);
        assertFalse(reports.isActiveReport());

        // Scheduling again turns the mode back on; this delivery opens a report, and the service
        // clears the timed mode afterwards.
        fire(scheduleAt(System.currentTimeMillis() + 60_000));
        assertTrue(reports.isActiveReport());
        assertFalse(GlobalData.getInstance().isTimedReportMode());
    }
}
