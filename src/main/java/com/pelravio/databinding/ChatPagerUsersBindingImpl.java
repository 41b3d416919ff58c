/*
 * Binds the chat users page. Its eight views addressed by id are the app bar, the toolbar with its
 * back control, title and subtitle, the coordinator and the users RecyclerView; they are found
 * once and passed to the base class. The root LinearLayout stays in this class. With no variables,
 * rebinding only clears the one dirty bit that invalidateAll sets.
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
 * Binds the chat users page; it has no expressions.
 */
public class ChatPagerUsersBindingImpl extends ChatPagerUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow these ids; slot 0 is the root, which gives the array size of 9
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_chat, 1);
        sViewsWithIds.put(R.id.btn_chat_users_toolbar_back, 2);
        sViewsWithIds.put(R.id.chat_users_toolbar, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.rv_users, 5);
        sViewsWithIds.put(R.id.tv_chat_users_toolbar_layout, 6);
        sViewsWithIds.put(R.id.tv_chat_users_toolbar_subtitle, 7);
        sViewsWithIds.put(R.id.tv_chat_users_toolbar_title, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChatPagerUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatPagerUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in slot order and must match the base constructor's parameters one for
        // one; a view of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the bit 0x1 and asks for the first rebind.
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
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused.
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
            // Leaves the views as found and resets only the pending state.
            mDirtyFlags = 0;
        }
    }
}
