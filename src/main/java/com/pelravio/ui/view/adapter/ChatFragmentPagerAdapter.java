package com.pelravio.ui.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelravio.R;

/**
 * The chat's two pages, the messages and the users, which sit in the pager's layout already.
 */
public class ChatFragmentPagerAdapter extends PagerAdapter {

    private static final int[] PAGES = {R.id.chat_chat, R.id.chat_users};

    private int mCurrentPage;

    public ChatFragmentPagerAdapter(Activity activity) {
    }

    /**
     * The page that follows the shown one; after the last comes the first.
     */
    public int getNextPage() {
        return (mCurrentPage + 1) % PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById(PAGES[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentPage = position;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
