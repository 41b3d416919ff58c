/*
 * Binds the audio item layout, a RelativeLayout root with a ProgressBar and a play ImageView, and
 * tracks one ReportAudio variable. The flags use two bits: setAudio ORs in 0x1 for the variable,
 * and invalidateAll sets 0x2. setAudio also notifies observers of property 34 and requests a
 * rebind. executeBindings clears all the bits without changing any view, so the recording is only
 * stored for getAudio.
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
 * Binds a report recording item; the recording is kept for getAudio().
 */
public class ReportOverviewAudioItemBindingImpl extends ReportOverviewAudioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // progress takes slot 1 and iv_audio_play takes slot 2, in layout order.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.iv_audio_play, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ReportOverviewAudioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root in slot 0 plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportOverviewAudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the ImageView first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a 0x1 bit set earlier is dropped here; the pending state
            // is unchanged, because 0x2 is still non-zero.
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
        // Starts as true and flips to false for any id other than 34, so only the id that setAudio
        // notifies is accepted.
        boolean variableSet = true;
        if (34 == variableId) {
            setAudio((com.pelravio.model.ReportAudio) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAudio(@Nullable com.pelravio.model.ReportAudio Audio) {
        this.mAudio = Audio;
        synchronized(this) {
            // ORs in the variable bit; for example, 0x2 after construction becomes 0x3, and
            // executeBindings later clears it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Sends id 34 to property-change listeners after the field is stored, so a listener that
        // calls getAudio sees the new value.
        notifyPropertyChanged(34);
        // Schedules a pass even though executeBindings only clears the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits together; nothing reads mAudio here, so the play icon and progress
            // are not set by this binding.
            mDirtyFlags = 0;
        }
    }
}
