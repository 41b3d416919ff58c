/*
 * Maps the inflated activity_contracts views into the fields of ActivityContractsBinding and keeps
 * the dirty-flag bookkeeping the data-binding runtime expects, with no variables or observed
 * fields. The static table gives each view id a slot in the array that mapBindings fills. The
 * private constructor casts those slots into the superclass fields. invalidateAll then schedules
 * one rebind, whose executeBindings only clears the flags.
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
 * Binds the contracts screen; it has no expressions.
 */
public class ActivityContractsBindingImpl extends ActivityContractsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 come from this table and slot 0 is the root, which is why mapBindings is
        // asked for 11 slots and bindings[0] becomes the drawer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_contracts_main, 1);
        sViewsWithIds.put(R.id.contract_lists_tab, 2);
        sViewsWithIds.put(R.id.tab_view_contract_lists, 3);
        sViewsWithIds.put(R.id.vp_contract_list, 4);
        sViewsWithIds.put(R.id.swipe_refresh_my_contracts, 5);
        sViewsWithIds.put(R.id.rv_my_contracts, 6);
        sViewsWithIds.put(R.id.swipe_refresh_all_contracts, 7);
        sViewsWithIds.put(R.id.rv_all_contracts, 8);
        sViewsWithIds.put(R.id.contract_map_tab, 9);
        sViewsWithIds.put(R.id.btn_open_contract_poly_list, 10);
    }

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityContractsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContractsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[10] is the
        // button and bindings[1] is the main pager, matching the ids in the table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clears the plain tag the root carried during mapping. setRootTag then links the root to
        // this binding so later lookups by view can find it.
        this.drawer.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
