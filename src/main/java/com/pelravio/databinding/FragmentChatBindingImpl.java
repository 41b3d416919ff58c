/*
 * Binds the chat fragment. A VerticalUscrollableViewPager holds the bindings of two included page
 * layouts, the chat page and the users page, and sits beside a coordinator and an unavailable-chat
 * text. Invalidation, the pending check, the lifecycle owner and rebinding are all passed on to
 * both child bindings, after this binding's own single dirty bit. It takes no variables, so its
 * only work is keeping the two pages in step with it.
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
 * Binds the chat fragment: its pager holds the chat and the users pages as includes.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the includes sit inside the view in slot 1, the pager, and their bindings go
        // to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"chat_pager_chat", "chat_pager_users"},
            new int[] {2, 3},
            new int[] {R.layout.chat_pager_chat, R.layout.chat_pager_users});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.tv_chat_unavailable, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 for the root, 1 for the pager, 2 and 3 for the page bindings, and 4 and 5
        // for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order, which starts with the chat binding from slot 2
        // and then the pager from slot 1.
        super(bindingComponent, root, 0
            , (ChatPagerChatBinding) bindings[2]
            , (com.pelravio.ui.view.widget.VerticalUscrollableViewPager) bindings[1]
            , (ChatPagerUsersBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Links each page binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.chatChat);
        this.chatPager.setTag(null);
        setContainedBinding(this.chatUsers);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Both pages are invalidated before the rebind request, so they refresh in the same pass.
        chatChat.invalidateAll();
        chatUsers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so the users binding is checked only when the chat binding has nothing
        // pending.
        return chatChat.hasPendingBindings() || chatUsers.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both pages so they use the same lifecycle owner as this binding.
        chatChat.setLifecycleOwner(lifecycleOwner);
        chatUsers.setLifecycleOwner(lifecycleOwner);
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
        // The chat page is rebound before the users page, and both only after this binding's flag
        // is cleared.
        executeBindingsOn(chatChat);
        executeBindingsOn(chatUsers);
    }
}
