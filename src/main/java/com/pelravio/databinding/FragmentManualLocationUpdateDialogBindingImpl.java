/*
 * Connects the views of the manual location update layout to the fields of its base binding class,
 * and accepts a Report variable that drives no expression. mapBindings gathers the root and the
 * eight ids listed in sViewsWithIds into one array. The private constructor casts each slot to the
 * widget type the base constructor expects. The layout observes no fields, so invalidation,
 * pending checks and executeBindings do nothing.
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
 * Binds the manual location dialog; its views are found by id, and the report it is given binds no expression.
 */
public class FragmentManualLocationUpdateDialogBindingImpl extends FragmentManualLocationUpdateDialogBinding {

    /**
     * Assigns each id a slot from 1 to 8; for example, btn_cross_hairs takes slot 3 and is passed
     * as the third ImageView, and update_location takes slot 8 as a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_center_location, 1);
        sViewsWithIds.put(R.id.btn_center_location_report, 2);
        sViewsWithIds.put(R.id.btn_cross_hairs, 3);
        sViewsWithIds.put(R.id.btn_map_type, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.map_wrapper, 6);
        sViewsWithIds.put(R.id.report_id, 7);
        sViewsWithIds.put(R.id.update_location, 8);
    }

    public FragmentManualLocationUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is slot 0 for the root plus the eight mapped ids, so it has to grow together
        // with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentManualLocationUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts has to match both the slot numbers and the parameter order of the
        // base constructor, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[5]
            , (com.pelravio.ui.view.widget.MapWrapperLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expression exists, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the report id is accepted; any other id returns false.
        if (BR.report == variableId) {
            setReport((Report) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReport(@Nullable Report report) {
        // Only records the report, or null, in the inherited field; no rebind is requested because
        // no view depends on it.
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
