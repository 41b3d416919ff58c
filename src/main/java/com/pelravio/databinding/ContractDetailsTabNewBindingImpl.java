/*
 * Implements the contract sheet binding with three views addressed by id and three dirty bits: 0x1
 * for the contract, 0x2 for the public flag and 0x4 for a full invalidate. Each setter stores its
 * value, sets its bit under the lock, notifies property listeners and requests a rebind.
 * setVariable routes ids 37 and 58 to those two setters. executeBindings writes nothing to the
 * views and only clears every bit.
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
 * Binds the contract sheet; the dialog sets its texts, the contract and whether it is public are kept.
 */
public class ContractDetailsTabNewBindingImpl extends ContractDetailsTabNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contract_categories_iv, 1);
        sViewsWithIds.put(R.id.sign_in_sign_out_btn, 2);
        sViewsWithIds.put(R.id.areas_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContractDetailsTabNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three views in slots 1 to 3, as listed in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContractDetailsTabNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list first, so slot 3 is passed ahead of slots 1 and 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. After both setters the flags are 0x3; invalidateAll
            // replaces them with 0x4, which is still nonzero, so a rebind stays pending.
            mDirtyFlags = 0x4L;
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
        // Starts true and is reset only when the id matches neither of the two handled ids.
        boolean variableSet = true;
        if (37 == variableId) {
            setContractDisplay((com.pelravio.model.display.ContractOverViewDisplay) variable);
        }
        else if (58 == variableId) {
            // Unboxes the argument, so it must be a non-null Boolean: null throws
            // NullPointerException and any other type throws ClassCastException.
            setPublicContract((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContractDisplay(@Nullable com.pelravio.model.display.ContractOverViewDisplay ContractDisplay) {
        this.mContractDisplay = ContractDisplay;
        synchronized(this) {
            // ORed so that a pending public-flag bit survives; for example, with 0x2 already set
            // this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id, 37, that setVariable accepts for this value.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setPublicContract(boolean PublicContract) {
        this.mPublicContract = PublicContract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all three bits at once and leaves the stored contract and flag as they were
            // set.
            mDirtyFlags = 0;
        }
    }
}
