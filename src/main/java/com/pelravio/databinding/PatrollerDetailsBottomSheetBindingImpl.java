/*
 * Connects the views of a participant's bottom sheet to the fields of
 * PatrollerDetailsBottomSheetBinding and accepts a Participant variable that binds no expression.
 * mapBindings gathers the root and eight ids into an array. The constructor then casts each slot,
 * using TextViews for the text parts, ImageButtons for call, navigate and share, and an ImageView
 * for the icon. The binding observes nothing, so its invalidation and binding methods are empty.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravio.BR;
import com.pelravio.R;
import com.pelravio.model.Participant;

/**
 * Binds a participant's bottom sheet; its views are found by id, and the participant it is given binds no expression.
 */
public class PatrollerDetailsBottomSheetBindingImpl extends PatrollerDetailsBottomSheetBinding {

    /**
     * Assigns slots 1 to 8; for example, call at slot 2 becomes the first ImageButton argument,
     * and role at slot 7 becomes a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address, 1);
        sViewsWithIds.put(R.id.call, 2);
        sViewsWithIds.put(R.id.distance, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.navigate, 6);
        sViewsWithIds.put(R.id.role, 7);
        sViewsWithIds.put(R.id.share, 8);
    }

    public PatrollerDetailsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is slot 0 for the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PatrollerDetailsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must match the widgets in the layout; a mismatched slot throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, because no expression exists.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the participant id and returns false for any other.
        if (BR.participant == variableId) {
            setParticipant((Participant) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(@Nullable Participant participant) {
        // Stores the participant, or null, in the inherited field without a rebind, so the views
        // keep whatever the caller sets on them directly.
        this.mParticipant = participant;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
