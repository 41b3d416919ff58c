/*
 * A started service that acts on the intent's action. scheduleTimedReport sets an alarm that
 * restarts the service with ACTION_TIMED_REPORT at GlobalData's finish time, and sendTimedReport
 * then sends one new report through ReportManager. ACTION_SHUT_DOWN kills the app's process.
 */
package com.pelravio.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.managers.report.ReportManager;
import com.pelravio.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's sporadic jobs: ACTION_TIMED_REPORT sends the timed report when its time is up (unless
 * the user ended the timed mode first), ACTION_SHUT_DOWN ends the app.
 */
public class JobServiceSporadicIntentServiceNew extends Service {

    private static final String LOG_TAG = "JobServiceSporadic";
    public static final String ACTION_SHUT_DOWN = "ACTION_SHUT_DOWN";
    public static final String ACTION_TIMED_REPORT = "ACTION_TIMED_REPORT";

    /** Wakes this service at the timed report's finish time. */
    public static void scheduleTimedReport(Context context) {
        Intent intent = new Intent(context, JobServiceSporadicIntentServiceNew.class).setAction(ACTION_TIMED_REPORT);
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so a new
        // schedule replaces the earlier alarm and only the latest finish time stays set.
        PendingIntent operation = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, GlobalData.getInstance().getTimedReportFinishDateTime(), operation);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action matches neither branch and does nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_SHUT_DOWN.equals(action)) {
            LogHelper.log('i', LOG_TAG, "Shutting down");
            stopSelf();
            // Killing the process ends the service and everything else in the app at once, so
            // nothing after this line runs.
            Process.killProcess(Process.myPid());
        } else if (ACTION_TIMED_REPORT.equals(action)) {
            sendTimedReport();
            // stopSelf(startId) stops the service only if no newer start command has arrived.
            stopSelf(startId);
        }
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    private void sendTimedReport() {
        GlobalData globalData = GlobalData.getInstance();
        if (!globalData.isTimedReportMode()) {
            return;
        }
        // The mode is cleared before sending, so a repeated alarm or a failed send does not
        // produce a second report.
        globalData.setTimedReportMode(false);
        // The cast gives access to executeCreateNewReport and the category constant, which the
        // component's reportingState type does not expose.
        ReportManager reportManager = (ReportManager) PelraVioApplication.getAppComponent().reportingState();
        try {
            // The metadata is nested under the key "TimedReport". If building it fails, the report
            // is not sent and the mode stays off.
            JSONObject metaData = new JSONObject().put("TimedReport", globalData.getTimedReportMetaData());
            reportManager.executeCreateNewReport(ReportManager.CODE_NEW_REPORT_CATEGORY, reportManager.getDefaultReportCategory(),
                    LocationManager.getCurrentLocation(), null, null, metaData);
        } catch (JSONException e) {
            LogHelper.logException(e, "Timed report not sent", LOG_TAG);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound, so binding returns null.
        return null;
    }
}
