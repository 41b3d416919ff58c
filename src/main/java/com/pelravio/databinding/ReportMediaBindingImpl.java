/*
 * Binds the report_media layout, a LinearLayout root with four mapped children, to the fields of
 * ReportMediaBinding. mapBindings puts the children into slots in layout order, and the
 * constructor passes them to the base class in its parameter order. There are no variables. As in
 * the other layouts, the dirty flag is set by invalidateAll and cleared by executeBindings.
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
 * Binds the media lists of a report; the activity fills them.
 */
public class ReportMediaBindingImpl extends ReportMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: photo count at 1, photo list at 2, audio count at 3 and audio
        // list at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_photos_count, 1);
        sViewsWithIds.put(R.id.rv_photos, 2);
        sViewsWithIds.put(R.id.tv_audio_count, 3);
        sViewsWithIds.put(R.id.rv_audio, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ReportMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root in slot 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the base constructor: rvAudio from slot 4, rvPhotos from 2,
        // tvAudioCount from 3 and tvPhotosCount from 1. Passing slots 1 to 4 in sequence would
        // fail the casts, because slot 1 is a TextView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Keeps the root LinearLayout from slot 0 and clears its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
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
            // Non-zero from construction, including the starting -1, until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns false.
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
            // Resets the flags to 0; the lists and counts are not touched by this binding.
            mDirtyFlags = 0;
        }
    }
}
