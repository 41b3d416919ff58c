package com.pelravio.ui.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelravio.R;

/**
 * The report screen's two pages, the report data and the map, which already sit inside the pager
 * in activity_report: the adapter hands them out by position and never removes them.
 */
public class ReportPagerAdapter extends PagerAdapter {

    private static final int[] PAGE_IDS = {R.id.report_page_data, R.id.map};

    private final Activity activity;

    public ReportPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return activity.findViewById(PAGE_IDS[position]);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return PAGE_IDS.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
