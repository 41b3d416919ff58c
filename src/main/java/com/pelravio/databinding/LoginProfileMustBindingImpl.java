/*
 * Binds the login profile layout, which has no data expressions, to typed view fields. The public
 * constructor has mapBindings walk the view tree into a seven-slot array, using the static id
 * table to choose each view's slot. The private constructor then casts those slots into the
 * superclass fields. Rebinding is only a dirty-flag cycle: invalidateAll sets the flag and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the
 * object's lock.
 */
package com.pelravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public class LoginProfileMustBindingImpl extends LoginProfileMustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root
        // layout, so the table starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sms_subtitle, 1);
        sViewsWithIds.put(R.id.iv_profile_image, 2);
        // Example: the view with this id lands in bindings[3], which the private constructor casts
        // to Button.
        sViewsWithIds.put(R.id.btn_profile_must_next, 3);
        sViewsWithIds.put(R.id.input_layout_user_name, 4);
        sViewsWithIds.put(R.id.et_login_user_name, 5);
        sViewsWithIds.put(R.id.tv_login_language_title, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginProfileMustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginProfileMustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the arguments follow the superclass parameter order, not
        // slot order, so bindings[3] comes first.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

}
