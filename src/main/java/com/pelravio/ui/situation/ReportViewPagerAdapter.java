/*
 * Pages through the given reports in list order, one ReportVPFragment for each report.
 */
package com.pelravio.ui.situation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelravio.model.Report;

import java.util.List;

/**
 * The situation screen's card pager: one ReportVPFragment per assigned report.
 */
public class ReportViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Report> reports;

    public ReportViewPagerAdapter(FragmentManager fragmentManager, List<Report> reports) {
        // Only the page on screen reaches the resumed state. As a state adapter, it may destroy
        // pages far from the shown one and keep their saved state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.reports = reports;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called when the pager holds no live fragment for the page; any saved state for that page
        // is applied to the new fragment.
        return ReportVPFragment.newInstance(reports.get(position));
    }

    @Override
    public int getCount() {
        return reports.size();
    }
}
