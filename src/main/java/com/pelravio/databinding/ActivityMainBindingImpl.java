/*
 * Connects the inflated main-screen layout to the fields of ActivityMainBinding: the address bar,
 * buttons, floating action menu and buttons, the timed-report and training bars with their timer
 * texts, and the message area. A static table gives each of 33 view ids a slot. mapBindings fills
 * a 34-slot array with the root DrawerLayout in slot 0, and the private constructor casts each
 * slot into the superclass constructor. The layout declares no variables and observes nothing, so
 * the dirty flag is the only state.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

/**
 * Binds the map-view home screen; it has no expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered in alphabetical order of their names, and each number is the view's
        // index in the bindings array. Adding an id shifts later slots, so the constructor casts
        // and the count passed to mapBindings must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_bar, 1);
        sViewsWithIds.put(R.id.btn_launch_maps_patrol, 2);
        sViewsWithIds.put(R.id.btn_report, 3);
        sViewsWithIds.put(R.id.collapse_map_button, 4);
        sViewsWithIds.put(R.id.container_black, 5);
        sViewsWithIds.put(R.id.container_emergency, 6);
        sViewsWithIds.put(R.id.fab_im_ok, 7);
        sViewsWithIds.put(R.id.fab_menu, 8);
        sViewsWithIds.put(R.id.fab_over_watch, 9);
        sViewsWithIds.put(R.id.fab_renew_sub_kenya, 10);
        sViewsWithIds.put(R.id.fab_shift, 11);
        sViewsWithIds.put(R.id.fab_timed_report, 12);
        sViewsWithIds.put(R.id.finish_timed_report_mode, 13);
        sViewsWithIds.put(R.id.finish_timed_report_mode_hebrew, 14);
        sViewsWithIds.put(R.id.finish_training_mode, 15);
        sViewsWithIds.put(R.id.finish_training_mode_hebrew, 16);
        sViewsWithIds.put(R.id.main_view, 17);
        sViewsWithIds.put(R.id.message_display, 18);
        sViewsWithIds.put(R.id.timed_report_bar, 19);
        sViewsWithIds.put(R.id.timed_report_bar_hebrew, 20);
        sViewsWithIds.put(R.id.top_bar, 21);
        sViewsWithIds.put(R.id.training_bar, 22);
        sViewsWithIds.put(R.id.training_bar_hebrew, 23);
        sViewsWithIds.put(R.id.tv_address, 24);
        sViewsWithIds.put(R.id.tv_recording, 25);
        sViewsWithIds.put(R.id.tv_timed_report_timer, 26);
        sViewsWithIds.put(R.id.tv_timed_report_timer_hebrew, 27);
        sViewsWithIds.put(R.id.tv_timed_report_timer_text, 28);
        sViewsWithIds.put(R.id.tv_timed_report_timer_text_hebrew, 29);
        sViewsWithIds.put(R.id.tv_training_timer, 30);
        sViewsWithIds.put(R.id.tv_training_timer_hebrew, 31);
        sViewsWithIds.put(R.id.tv_training_timer_text, 32);
        sViewsWithIds.put(R.id.tv_training_timer_text_hebrew, 33);
    }

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 covers the 33 table slots plus root slot 0, so this count must stay at the largest
        // slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, except the root DrawerLayout from slot 0, which sits seventh in
        // the superclass parameter list. Each cast type must match the layout's view, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[7]
            , (com.github.clans.fab.FloatingActionMenu) bindings[8]
            , (com.github.clans.fab.FloatingActionButton) bindings[9]
            , (com.github.clans.fab.FloatingActionButton) bindings[10]
            , (com.github.clans.fab.FloatingActionButton) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // drawer is the superclass field holding slot 0. Its plain tag from inflation is cleared,
        // and setRootTag then records this binding on the root.
        this.drawer.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with those in hasPendingBindings and executeBindings, so the flag is
        // read and written under one monitor.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId returns false, whatever value is passed.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the update is only resetting the flag to 0, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
