/*
 * Binds the toolbar's single view, its root Toolbar, to the training flag. setTraining stores the
 * flag, sets dirty bit 0x1 and requests a rebind. executeBindings recomputes the root background
 * when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the toolbar: in training mode it takes the training colour as its background.
 */
public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, the root, and no includes or id-only views, so both maps are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            // The value is unboxed, so the variable must be a non-null Boolean.
            setTraining((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTraining(boolean Training) {
        this.mTraining = Training;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a concurrent setTraining from being lost;
            // it re-marks bit 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: with training true, the colour resource becomes a ColorDrawable; with false,
        // colour 0 gives a fully transparent background. The first pass always runs this, because
        // the flags start at -1.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(getRoot(), androidx.databinding.adapters.Converters.convertColorToDrawable(
                mTraining ? getColorFromResource(getRoot(), com.pelravio.R.color.value) : 0));
        }
    }
}
