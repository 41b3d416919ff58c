/*
 * Shows one report as a card page: it reads the Report passed in its arguments, fills a data-bound
 * layout with distance, reporter name and status, and wires clicks to dial the reporter, choose a
 * navigation app or open the report screen. Create it through newInstance, because onCreate reads
 * the report back from the argument Bundle and onCreateView uses it right away. The status line
 * arrives asynchronously through an Rx subscription held in a field, and onDestroyView cancels it
 * so the callback never writes into a torn-down layout.
 */
package com.pelravio.ui.situation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.pelravio.Constants;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.databinding.ViewPagerItemBinding;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.Meta;
import com.pelravio.model.Report;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.ui.settings.NavigationGpsElectionFragment;
import com.pelravio.ui.settings.OnGpsOptionSelectedListener;
import com.pelravio.util.Converter;
import com.pelravio.util.LocationUtil;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ReportVPFragment extends Fragment {
    public static final String LOG_TAG = "ReportVPFragment";

    /**
     * Read from the "reporterName" argument key, which newInstance fills with the report ID rather
     * than a name; it is empty when no arguments were set.
     */
    private String mReportId;
    /**
     * The report shown on this page; every click handler and the status callback read from it.
     */
    private Report mReport;
    @Inject
    ConnectivityManager mConnectivityManager;
    ViewPagerItemBinding binding;
    private Subscription mStatusSubscription;

    /**
     * Stores the report twice under keys that onCreate reads back: its ID as a string and the
     * whole object as Serializable. The Report must therefore be serializable, and since fragment
     * arguments survive recreation the page is rebuilt from the same data.
     */
    public static ReportVPFragment newInstance(Report report) {
        ReportVPFragment fragment = new ReportVPFragment();
        Bundle args = new Bundle();
        args.putString("reporterName", report.getReportID());
        args.putSerializable("report", report);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportVPFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mReportId = getArguments().getString("reporterName");
        } else {
            mReportId = "";
        }
        mReport = (Report) getArguments().getSerializable("report");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.view_pager_item, container, false);
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.patrol_map));

        // The text is the converter's distance from the current device location to the report,
        // followed by the unit; a result of 3.2, for example, becomes "3.2 km".
        binding.tvDistance.setText(String.format("%s %s", Converter.distance(LocationManager.getCurrentLocation(), mReport.getLocation()), "km"));
        binding.infoWindowPhone.setOnClickListener(view -> callReporter());
        // Both choices lead to navigateToLocation, where the flag picks Waze (true) or Google Maps
        // (false).
        OnGpsOptionSelectedListener gpsOptionsListener = new OnGpsOptionSelectedListener() {
            @Override
            public void onWazeSelected() {
                navigateToLocation(true);
            }

            @Override
            public void onGoogleMapsSelected() {
                navigateToLocation(false);
            }
        };
        // Each tap creates a new chooser dialog in the child fragment manager, so the dialog
        // belongs to this page rather than to the activity.
        binding.infoWindowNavigate.setOnClickListener(view -> {
            NavigationGpsElectionFragment dialogFragment = new NavigationGpsElectionFragment();
            dialogFragment.setGpsOptionListener(gpsOptionsListener);
            dialogFragment.show(getChildFragmentManager(), "gps-fragment");
        });
        // The second button only replays the click above, so both buttons open the same chooser.
        binding.navigateButton.setOnClickListener(view -> binding.infoWindowNavigate.performClick());

        binding.containerCardView.setOnClickListener(view -> openReportActivity(mReport.getReportID()));

        // A click anywhere in the root view of the ID text's hierarchy sets the application-wide
        // observeReport flag before opening the report; the card click above opens it without
        // touching the flag.
        binding.tvReportId.getRootView().setOnClickListener(v -> {
            PelraVioApplication.observeReport = true;
            openReportActivity(mReport.getReportID());
        });


        View itemView = binding.getRoot();
        // The pair's second value is shown as the reporter name; when no pair is returned, the
        // label keeps its layout text.
        Pair<String, String> phoneNameNumberPair = Constants.Companion.getPhoneNumber(mReport);
        if (phoneNameNumberPair != null) {
            binding.tvReporterName.setText(phoneNameNumberPair.getSecond());
        }

        // The status name is looked up asynchronously and delivered on the main thread so the
        // views can be changed; for report "1234" with status "Closed" the header reads "1234 -
        // Closed" in bold. The subscription is kept so that onDestroyView can cancel it.
        mStatusSubscription = RealmManager.getGlobalData().getReportStatusValueAsync(mReport.getReportStatusID()).observeOn(AndroidSchedulers.mainThread()).subscribe(reportStatusName -> {
            binding.tvReportStatusText.setText(mReport.getReportID() + " - " + reportStatusName);
            binding.tvReporterName2.setText(mReport.getName());
            binding.tvReportStatusText.setTypeface(binding.tvReportStatusText.getTypeface(), Typeface.BOLD);
        });
        binding.setReport(mReport); // setting report to binding = /layout/view_pager_item.xml
        return itemView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here, before the view is torn down, stops a late status result from writing
        // into the released layout; nulling the field makes a repeated call harmless.
        if (mStatusSubscription != null) {
            mStatusSubscription.unsubscribe();
            mStatusSubscription = null;
        }
        super.onDestroyView();
    }

    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = new NetworkInfo[0];
        if (cm != null) {
            netInfo = cm.getAllNetworkInfo();
        }
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Landline reports take the number from the first metadata item, and all other sources use the
     * report's own number. When no number is found, nothing happens.
     */
    private void callReporter() {
        if ((mReport.getSource() != null) && (mReport.getSource().equals("Landline"))) {
            if (mReport.ReportMetaDataItems != null) {
                if (mReport.ReportMetaDataItems.size() > 0) {
                    Meta r = mReport.ReportMetaDataItems.get(0);
                    if (r.getPhone() != null) {
                        call(r.getPhone());
                    }
                }
            }
        } else {
            if (mReport.getPhoneNumber() != null)
                call(mReport.getPhoneNumber());
        }
    }

    /**
     * X and Y are passed to the helper in that order. A false result means no app could take the
     * request, which is shown as a long Snackbar on the activity's content view.
     */
    private void navigateToLocation(boolean isWaze) {
        double locationX = mReport.getLocationX();
        double locationY = mReport.getLocationY();
        LogHelper.log('i', LOG_TAG, "navigation target: " + locationX + " | " + locationY);
        boolean isNavigateLaunched = LocationUtil.navigateToLocation(locationX, locationY, isWaze);
        if (!isNavigateLaunched) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Unable to navigate - no navigation application found", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed. Uri.fromParts puts the number in as the encoded
     * scheme-specific part.
     */
    protected void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(intent);
    }

    /**
     * Only the report ID travels in the intent, under the key that ReportActivity defines.
     */
    private void openReportActivity(String reportId) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra(ReportActivity.REPORT_EXTRA, reportId);
        startActivity(intent);
    }


}
