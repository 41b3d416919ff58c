/*
 * Binds the views of the map layout, ten found by id plus a LinearLayout root, to the fields of
 * MapBindingBinding. The layout declares no variables or expressions, but the class still runs a
 * dirty-flag cycle: the constructor calls invalidateAll, which sets a flag and requests a rebind,
 * and executeBindings clears the flag. hasPendingBindings reports whether that cycle is still
 * open. Every read and write of the flags is synchronized on the binding itself.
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
 * Binds the report map page; it has no expressions.
 */
public class MapBindingBindingImpl extends MapBindingBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot from 1 to 10; for example, cv_map goes to slot 7 and is cast to
     * CardView, and tv_map_title goes to slot 10 as the TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_center_location, 1);
        sViewsWithIds.put(R.id.btn_center_location_report, 2);
        sViewsWithIds.put(R.id.btn_full_screen, 3);
        sViewsWithIds.put(R.id.btn_map_route, 4);
        sViewsWithIds.put(R.id.btn_map_type, 5);
        sViewsWithIds.put(R.id.containerButtons, 6);
        sViewsWithIds.put(R.id.cv_map, 7);
        sViewsWithIds.put(R.id.map_wrapper, 8);
        sViewsWithIds.put(R.id.report_map, 9);
        sViewsWithIds.put(R.id.tv_map_title, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MapBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is slot 0 for the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MapBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.pelravio.ui.view.widget.MapWrapperLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Keeps the root LinearLayout from slot 0; it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root now that the root has been mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules a rebind, so a first executeBindings
        // follows once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because no variable needs a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is refused.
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
            // Clearing the flags is the whole binding step; for example, 0x1 after construction
            // becomes 0 here, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
