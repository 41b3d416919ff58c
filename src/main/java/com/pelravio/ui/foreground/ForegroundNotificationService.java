package com.pelravio.ui.foreground;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.pelravio.managers.data.GlobalData;

/**
 * Hosts the over-watch notification while over-watch is on, whether the user switched it on or a
 * shift or an open report did (PREFS_FOREGROUND_VIEW_TAG).
 */
public class ForegroundNotificationService extends Service {

    private ForegroundNotificationPresenter mPresenter;

    /**
     * Starts the service when over-watch is on and stops it when it is off. The screens call it
     * after they change either switch.
     */
    public static void update(Context context) {
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        if (GlobalData.getInstance().isManualOverWatchEnabled()
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREFS_FOREGROUND_VIEW_TAG", false)) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new ForegroundNotificationPresenter(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
