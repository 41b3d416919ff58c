/*
 * Binds the chat page layout, which holds only views addressed by id. There are 42 of them, from
 * the app bar, toolbar and message fields to the attachment menu, the recorder widgets and the
 * message RecyclerView. The static table gives each id a slot, and the constructor finds the views
 * once and hands them to the base class as typed fields, keeping the root LinearLayout here. With
 * no variables, the dirty flag only records that a rebind was requested.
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
 * Binds the chat messages page; it has no expressions.
 */
public class ChatPagerChatBindingImpl extends ChatPagerChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot from 1 to 42, and slot 0 is left for the root view. Moving an
        // id to another slot means changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_chat, 1);
        sViewsWithIds.put(R.id.btn_add_attachment, 2);
        sViewsWithIds.put(R.id.btn_add_attachment2, 3);
        sViewsWithIds.put(R.id.btn_add_image, 4);
        sViewsWithIds.put(R.id.btn_chat_connect, 5);
        sViewsWithIds.put(R.id.btn_chat_disconnect, 6);
        sViewsWithIds.put(R.id.btn_chat_messages_toolbar_back, 7);
        sViewsWithIds.put(R.id.btn_chat_send, 8);
        sViewsWithIds.put(R.id.btn_chat_send2, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
        sViewsWithIds.put(R.id.chat_messages_layout, 11);
        sViewsWithIds.put(R.id.chat_messages_toolbar, 12);
        sViewsWithIds.put(R.id.chat_messages_toolbar_refresh, 13);
        sViewsWithIds.put(R.id.coordinator, 14);
        sViewsWithIds.put(R.id.crouton_container, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.et_message, 17);
        sViewsWithIds.put(R.id.et_message2, 18);
        sViewsWithIds.put(R.id.fade_background, 19);
        sViewsWithIds.put(R.id.finish_button, 20);
        sViewsWithIds.put(R.id.input_bottom, 21);
        sViewsWithIds.put(R.id.input_holder, 22);
        sViewsWithIds.put(R.id.layout_buttons, 23);
        sViewsWithIds.put(R.id.menu_attachment_audio, 24);
        sViewsWithIds.put(R.id.menu_attachment_camera, 25);
        sViewsWithIds.put(R.id.menu_attachment_contact, 26);
        sViewsWithIds.put(R.id.menu_attachment_document, 27);
        sViewsWithIds.put(R.id.menu_attachment_gallery, 28);
        sViewsWithIds.put(R.id.menu_attachment_location, 29);
        sViewsWithIds.put(R.id.menu_attachments, 30);
        sViewsWithIds.put(R.id.progress, 31);
        sViewsWithIds.put(R.id.record_button, 32);
        sViewsWithIds.put(R.id.record_counter, 33);
        sViewsWithIds.put(R.id.rv_chat, 34);
        sViewsWithIds.put(R.id.slide_to_cancel1, 35);
        sViewsWithIds.put(R.id.test, 36);
        sViewsWithIds.put(R.id.textView2, 37);
        sViewsWithIds.put(R.id.time, 38);
        sViewsWithIds.put(R.id.tv_chat_messages_toolbar_layout, 39);
        sViewsWithIds.put(R.id.tv_chat_messages_toolbar_subtitle, 40);
        sViewsWithIds.put(R.id.tv_chat_messages_toolbar_title, 41);
        sViewsWithIds.put(R.id.view_recorder_audio, 42);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChatPagerChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array size: the root in slot 0 plus the 42 slots above. No includes are read,
        // since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ChatPagerChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order 1 to 42 and must match both the table and the base
        // constructor's parameter order. A view of another type at a slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.talvonex.holdinglibrary.HoldingButtonLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            );
        // Slot 0 is the root LinearLayout, which only this class keeps as a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because this binding has only the one bit, and a full
            // invalidate simply sets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 set before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding handles no variables, so every id is rejected and false tells the caller
        // nothing was set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only marks the binding clean, after
            // which hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
