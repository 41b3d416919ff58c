package com.pelravio.ui.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravio.databinding.ActivityPatrolAssignReportBinding;
import com.pelravio.interfaces.PatrolReportAssignmentListener;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.view.dialogs.new_dialogs.PatrolReportAssignmentDialog;
import com.pelravio.util.LogHelper;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Hosts the prompt of a report assigned to a patrol (its notification's data in the extras): taking
 * the report over or observing it opens the report, declining or backing out closes this screen.
 */
public class PatrolAssignReportActivity extends AppCompatActivity implements PatrolReportAssignmentListener {

    private static final String LOG_TAG = "PatrolAssignReportActivity";

    private String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityPatrolAssignReportBinding.inflate(getLayoutInflater()).getRoot());

        Bundle data = getIntent().getExtras();
        if (data == null) {
            finish();
            return;
        }
        reportId = data.getString("ReportID");
        Location location = new Location("incoming-report");
        try {
            location.setLatitude(Double.parseDouble(data.getString("LocationX")));
            location.setLongitude(Double.parseDouble(data.getString("LocationY")));
        } catch (Exception e) {
            LogHelper.logException(e, LOG_TAG, "Can not get report coordinates: " + e.getMessage());
        }
        // The prompt opens with the report's address, or without one if the lookup fails.
        LocationManager.getGeoLocation(location)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> showPrompt(data, address, location), e -> showPrompt(data, "", location));
    }

    private void showPrompt(Bundle data, String address, Location location) {
        if (!isFinishing()) {
            PatrolReportAssignmentDialog.getInstanceWithListener(this, this, data, address, location, null);
        }
    }

    @Override
    public void onTransitionAccepted(boolean accepted) {
        startActivity(new Intent(this, ReportActivity.class).putExtra(ReportActivity.REPORT_EXTRA, reportId)
                .putExtra(ReportActivity.REPORT_TYPE_STATUS_EXTRA, true));
        finish();
    }
}
