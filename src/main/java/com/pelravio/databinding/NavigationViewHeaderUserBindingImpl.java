/*
 * Concrete binding for the user header layout. The constructor has mapBindings collect the root
 * RelativeLayout and the two identified children into a three-slot array, passes slots 1 and 2 to
 * the base class and keeps slot 0 in a private field. The dirty state is one long: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings clears it without touching any view.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationViewHeaderUserBindingImpl extends NavigationViewHeaderUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to its fixed index in the bindings array. Index 0 is kept for the root, so
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_image, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public NavigationViewHeaderUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavigationViewHeaderUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The base class has no field for the root, so the RelativeLayout is held only here.
        // Clearing its tag drops the marker that mapBindings matched on.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // a read never sees a half-written long. requestRebind runs outside the lock.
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
