/*
 * Connects the views of the location accuracy details layout to the fields of its base binding
 * class, and accepts a Report variable that changes nothing on screen. The constructor has
 * mapBindings gather the root and the seven ids in sViewsWithIds into an array. It then casts each
 * slot to its widget type in the order the base constructor expects. The layout has no observed
 * fields or expressions, so invalidation, pending checks and executeBindings have nothing to do.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.BR;
import com.pelravio.R;
import com.pelravio.model.Report;

/**
 * Binds the location details dialog; its views are found by id, and the report it is given binds no expression.
 */
public class FragmentLocationAccuracyDetailsDialogBindingImpl extends FragmentLocationAccuracyDetailsDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
     * example, R.id.map goes to slot 4, which becomes the MapView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_center_location, 1);
        sViewsWithIds.put(R.id.btn_center_location_report, 2);
        sViewsWithIds.put(R.id.btn_map_type, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.map_wrapper, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.report_id, 7);
    }

    public FragmentLocationAccuracyDetailsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slot 0 plus the seven ids in slots 1 to 7, so adding an id needs both
        // a new map entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentLocationAccuracyDetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (com.pelravio.ui.view.widget.MapWrapperLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no expression is ever waiting to be applied.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the report variable is accepted; any other id returns false, so the caller can tell
        // it was not set.
        if (BR.report == variableId) {
            setReport((Report) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReport(@Nullable Report report) {
        // Stores into the field inherited from the base class without requesting a rebind, so a
        // new or null report updates no view.
        this.mReport = report;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
