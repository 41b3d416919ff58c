/*
 * Connects the photo-card layout's views to typed fields once, in the constructor, and tracks one
 * long of dirty flags for rebinding. The static table gives the three identified children fixed
 * slots 1 to 3 in the array that mapBindings fills; slot 0 is the root card. The layout has no
 * variables or observed fields, so executeBindings only clears the flags and a rebind writes
 * nothing to the views.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;

public class MunicipalReportMediaBindingImpl extends MunicipalReportMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work before the
     * constructor's invalidateAll narrows it to 1; executeBindings later resets it to 0.
     */
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_photos_title, 1);
        sViewsWithIds.put(R.id.tv_photos_count, 2);
        sViewsWithIds.put(R.id.rv_photos, 3);
    }

    public MunicipalReportMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array as the root at index 0 plus the three ids in the
        // static table. Adding an id to the table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MunicipalReportMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cvPhotos.setTag(null);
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
