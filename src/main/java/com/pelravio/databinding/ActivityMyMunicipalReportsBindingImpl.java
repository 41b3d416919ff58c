/*
 * Binds the municipal-reports activity layout. Its root drawer holds a coordinator, a list, a
 * floating action button and two included layouts, the navigation view and the app bar. The static
 * tables tell mapBindings which slot of a six-slot array each view fills. The constructor passes
 * those slots to the superclass and keeps the two child bindings. There are no variables of its
 * own, so invalidation, pending checks, lifecycle and execution forward to the two children while
 * one dirty bit is tracked here.
 */
package com.pelravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelravio.R;

public class ActivityMyMunicipalReportsBindingImpl extends ActivityMyMunicipalReportsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the drawer, 1 the coordinator, 2 the app bar include, 3 the navigation
        // include, 4 the list and 5 the fab. Slot 0 contains the include placed in slot 3, and
        // slot 1 contains the include placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_view_basic"},
            new int[] {3},
            new int[] {R.layout.navigation_view_basic});
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_basic"},
            new int[] {2},
            new int[] {R.layout.app_bar_basic});
        // These views are located by id rather than by binding tag and go to slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_my_municipal_reports, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    // views
    @Nullable
    private final com.pelravio.databinding.NavigationViewBasicBinding mboundView2;
    @Nullable
    private final com.pelravio.databinding.AppBarBasicBinding mboundView1;

    public ActivityMyMunicipalReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyMunicipalReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.coordinator.setTag(null);
        this.drawer.setTag(null);
        // mboundView2 holds the navigation include from slot 3, and mboundView1 holds the app bar
        // include from slot 2.
        this.mboundView2 = (com.pelravio.databinding.NavigationViewBasicBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView1 = (com.pelravio.databinding.AppBarBasicBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks this binding and both children dirty so that the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the lock, and each child then reports its own pending
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing of its own is bound, so clearing the flag leaves only the two included
            // bindings to execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
