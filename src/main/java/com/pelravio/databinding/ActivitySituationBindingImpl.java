/*
 * Builds the concrete binding for activity_situation. The public constructor calls mapBindings,
 * which walks the inflated tree and fills a 46-slot array from the include table and the
 * id-to-slot map. The private constructor then casts each slot into the typed fields. Two included
 * layouts, appBarInclude and mboundView0, have binding logic of their own; this class registers
 * itself as their container, forwards invalidation and the lifecycle owner to them, and runs them
 * from executeBindings. Its only state is mDirtyFlags, read and written under the object's lock:
 * bit 0 marks a whole change in appBarInclude, and invalidateAll sets bit 1.
 */
package com.pelravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySituationBindingImpl extends ActivitySituationBinding {

    /**
     * Lists the included layouts for each parent slot: slot 0 gets navigation_view_basic bound
     * into slot 5, and slot 1 gets app_bar_basic bound into slot 4. The 46 is the size of the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_view_basic"},
            new int[] {5},
            new int[] {com.pelravio.R.layout.navigation_view_basic});
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_basic"},
            new int[] {4},
            new int[] {com.pelravio.R.layout.app_bar_basic});
        // Maps view ids to slot 2 and to slots 6 through 45. Slots 0, 1, 3, 4 and 5 are absent
        // here, so mapBindings places those views from the include table or from their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelravio.R.id.assigned_reports_fragment, 2);
        sViewsWithIds.put(com.pelravio.R.id.map_wrapper, 6);
        sViewsWithIds.put(com.pelravio.R.id.timed_report_bar, 7);
        sViewsWithIds.put(com.pelravio.R.id.tv_timed_report_timer_text, 8);
        sViewsWithIds.put(com.pelravio.R.id.tv_timed_report_timer, 9);
        sViewsWithIds.put(com.pelravio.R.id.finish_timed_report_mode, 10);
        sViewsWithIds.put(com.pelravio.R.id.timed_report_bar_hebrew, 11);
        sViewsWithIds.put(com.pelravio.R.id.finish_timed_report_mode_hebrew, 12);
        sViewsWithIds.put(com.pelravio.R.id.tv_timed_report_timer_text_hebrew, 13);
        sViewsWithIds.put(com.pelravio.R.id.tv_timed_report_timer_hebrew, 14);
        sViewsWithIds.put(com.pelravio.R.id.containerCardView, 15);
        sViewsWithIds.put(com.pelravio.R.id.containerCardViewContentPOI, 16);
        sViewsWithIds.put(com.pelravio.R.id.distanceTxt, 17);
        sViewsWithIds.put(com.pelravio.R.id.customBackground, 18);
        sViewsWithIds.put(com.pelravio.R.id.customIcon, 19);
        sViewsWithIds.put(com.pelravio.R.id.titlePlace, 20);
        sViewsWithIds.put(com.pelravio.R.id.description, 21);
        sViewsWithIds.put(com.pelravio.R.id.info_window_navigate, 22);
        sViewsWithIds.put(com.pelravio.R.id.info_window_phone, 23);
        sViewsWithIds.put(com.pelravio.R.id.info_window_report, 24);
        sViewsWithIds.put(com.pelravio.R.id.info_window_share, 25);
        sViewsWithIds.put(com.pelravio.R.id.containerCardViewContentPatroller, 26);
        sViewsWithIds.put(com.pelravio.R.id.tv_name, 27);
        sViewsWithIds.put(com.pelravio.R.id.tv_active_state, 28);
        sViewsWithIds.put(com.pelravio.R.id.tv_distance, 29);
        sViewsWithIds.put(com.pelravio.R.id.tv_address, 30);
        sViewsWithIds.put(com.pelravio.R.id.info_window_navigate_patroller, 31);
        sViewsWithIds.put(com.pelravio.R.id.info_window_phone_patroller, 32);
        sViewsWithIds.put(com.pelravio.R.id.closeContainer, 33);
        sViewsWithIds.put(com.pelravio.R.id.containerButtons, 34);
        sViewsWithIds.put(com.pelravio.R.id.btn_center_location, 35);
        sViewsWithIds.put(com.pelravio.R.id.btn_toggle_map_type_cb, 36);
        sViewsWithIds.put(com.pelravio.R.id.btn_toggle_map_poi, 37);
        sViewsWithIds.put(com.pelravio.R.id.btn_toggle_reports_cb, 38);
        sViewsWithIds.put(com.pelravio.R.id.btn_toggle_patrols_cb, 39);
        sViewsWithIds.put(com.pelravio.R.id.btn_refresh, 40);
        sViewsWithIds.put(com.pelravio.R.id.fab_menu, 41);
        sViewsWithIds.put(com.pelravio.R.id.fab_timed_report, 42);
        sViewsWithIds.put(com.pelravio.R.id.fab_over_watch, 43);
        sViewsWithIds.put(com.pelravio.R.id.fab_shift, 44);
        sViewsWithIds.put(com.pelravio.R.id.fab_im_ok, 45);
    }
    /**
     * The slot 1 view, which is the parent of the app_bar_basic include per sIncludes; in this
     * class it is touched only in the constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Binding for navigation_view_basic from slot 5. It has no public field, yet invalidation, the
     * lifecycle owner and execution are all forwarded to it.
     */
    @Nullable
    private final com.pelravio.databinding.NavigationViewBasicBinding mboundView0;
    /**
     * Built from slot 3 with SituationActivityBottomBinding.bind when that slot holds a view,
     * otherwise null.
     */
    @Nullable
    private final com.pelravio.databinding.SituationActivityBottomBinding mboundView11;

    public ActivitySituationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before super runs, because the super call needs the filled
        // array; calling this() is what lets the array be computed ahead of super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivitySituationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only appBarInclude, local field id 0, is watched,
        // which matches the single case in onFieldChange. Slot 2 is wrapped with
        // ReportsIncomingBinding.bind, while slot 4 is cast directly, since mapBindings already
        // created that include's binding from sIncludes.
        super(bindingComponent, root, 1
            , (com.pelravio.databinding.AppBarBasicBinding) bindings[4]
            , (bindings[2] != null) ? com.pelravio.databinding.ReportsIncomingBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[45]
            , (com.github.clans.fab.FloatingActionMenu) bindings[41]
            , (com.github.clans.fab.FloatingActionButton) bindings[43]
            , (com.github.clans.fab.FloatingActionButton) bindings[44]
            , (com.github.clans.fab.FloatingActionButton) bindings[42]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (com.pelravio.ui.view.widget.MapWrapperLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Registers this object as the container of appBarInclude, so the child's rebind requests
        // are forwarded here and run from this object's executeBindings.
        setContainedBinding(this.appBarInclude);
        // Clears the tag mapBindings used to find the root drawer, leaving getTag() on that view
        // free for other use; slot 1 is cleared the same way below.
        this.drawer.setTag(null);
        this.mboundView0 = (com.pelravio.databinding.NavigationViewBasicBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[3] != null) ? com.pelravio.databinding.SituationActivityBottomBinding.bind((android.view.View) bindings[3]) : null;
        // Stores this binding on the root view, so later DataBindingUtil lookups for that view
        // return this object instead of building another.
        setRootTag(root);
        // Must come after both nested bindings are assigned, because invalidateAll calls methods
        // on appBarInclude and mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1 (0x2). The value is
        // still nonzero, so hasPendingBindings reports true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated outside the lock; requestRebind then schedules one pass,
        // and through executeBindings that pass reaches them as well.
        appBarInclude.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock and releases it before asking the children, so no child
     * call runs while this object's lock is held.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested binding counts as pending here; for example, flags of
        // 0 with appBarInclude dirty still returns true.
        if (appBarInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the same owner to both nested bindings, so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarInclude.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, appBarInclude, is observed; any other id returns false, and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarInclude((com.pelravio.databinding.AppBarBasicBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0; any other field id of the child
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeAppBarInclude(com.pelravio.databinding.AppBarBasicBinding AppBarInclude, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so a change reported while they execute
        // sets a bit again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no variables of its own, so executing it only runs the two nested
        // bindings, the app bar first.
        executeBindingsOn(appBarInclude);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarInclude
    flag mapping end*/
}
