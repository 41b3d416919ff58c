/*
 * Concrete binding for the navigation-view layout, whose root view is also its only bound view.
 * The constructor has mapBindings fill a one-slot array, gives slot 0 to the base class as
 * navigationView, clears the root's tag and calls invalidateAll to schedule a first pass. That
 * pass, executeBindings, only resets the dirty flags because the layout declares no variables or
 * observed fields.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public class NavigationViewBasicBindingImpl extends NavigationViewBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both are null because there are no included layouts and no extra ids, so mapBindings
        // fills only the root slot.
        sViewsWithIds = null;
    }

    public NavigationViewBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationViewBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NavigationView) bindings[0]
            );
        // Clearing the tag removes the marker that mapBindings matched on. setRootTag then records
        // this binding on the root so it can be looked up from the view later.
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Accepts any id and returns true without storing anything, since the layout has no
        // variable to set.
        boolean variableSet = true;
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
