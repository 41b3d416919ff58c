package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

/**
 * Binds fragment_manual_location_update_dialog; the dialog fills its map and texts, the report is kept for getReport().
 */
public class FragmentManualLocationUpdateDialogBindingImpl extends FragmentManualLocationUpdateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    private long mDirtyFlags = -1L;

    public FragmentManualLocationUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentManualLocationUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (88 == variableId) {
            setReport((com.pelravio.model.Report) variable);
            return true;
        }
        return false;
    }

    public void setReport(@Nullable com.pelravio.model.Report Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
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
