// Stands in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation (not served): a row of tabs (an icon
// over the title and badge) that reports the tab the user or the app selects.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, each tab is a plain vertical pair of an ImageView over a TextView, with no
 * animation or ripple.
 */
public class AHBottomNavigation extends LinearLayout {
    public enum TitleState { ALWAYS_SHOW, SHOW_WHEN_ACTIVE }

    public interface OnTabSelectedListener {
        /** Returns whether the tab may become the selected one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<CharSequence> titles = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.ALWAYS_SHOW;
    private int currentItem;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int notificationBackgroundColor = Color.RED;
    private boolean forceTint;
    private boolean behaviorTranslationEnabled = true;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library adds tabs through a public addItem taking an AHBottomNavigationItem; here only
     * the adapter adds them, from a title and an icon.
     */
    void addItem(CharSequence title, Drawable icon) {
        int position = titles.size();
        titles.add(title);
        icons.add(icon == null ? null : icon.mutate());
        notifications.add("");
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.addView(new ImageView(getContext()));
        tab.addView(new TextView(getContext()));
        tab.setOnClickListener(v -> setCurrentItem(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateItems();
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /** A badge on the tab at {@code position}; an empty text removes it. */
    public void setNotification(String title, int position) {
        if (position < notifications.size()) {
            notifications.set(position, title == null ? "" : title);
            updateItems();
        }
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        updateItems();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    /** Whether the bar hides while the content scrolls (kept only: this stand-in never hides). */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        behaviorTranslationEnabled = enabled;
    }

    private void updateItems() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            SpannableStringBuilder text = new SpannableStringBuilder();
            if (selected || titleState == TitleState.ALWAYS_SHOW) {
                text.append(titles.get(i));
            }
            // The badge is drawn as white text on the badge colour inside the title's own
            // TextView, after the title, rather than as the library's separate badge view over the
            // icon.
            String badge = notifications.get(i);
            if (!badge.isEmpty()) {
                if (text.length() > 0) {
                    text.append(" ");
                }
                int start = text.length();
                text.append(badge);
                text.setSpan(new BackgroundColorSpan(notificationBackgroundColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Drawable icon = icons.get(i);
            if (icon != null && forceTint) {
                icon.setTint(color);
            }
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageDrawable(icon);
            TextView title = (TextView) tab.getChildAt(1);
            title.setText(text);
            title.setTextColor(color);
            tab.setSelected(selected);
        }
    }
}
