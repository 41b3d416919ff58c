/*
 * Binds the low-accuracy prompt's seven views addressed by id, from the description text and
 * dividers to the settings and location update controls. Unlike the other bindings here, it keeps
 * no dirty flags: invalidateAll and executeBindings do nothing, and hasPendingBindings always
 * reports false. Its one variable is a Report.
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
import com.pelravio.model.Report;

/**
 * Binds the low-accuracy prompt; its views are found by id, and the report it is given binds no expression.
 */
public class FragmentAccuracyLowImproveDialogBindingImpl extends FragmentAccuracyLowImproveDialogBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.open_settings, 4);
        sViewsWithIds.put(R.id.report_id, 5);
        sViewsWithIds.put(R.id.update_location_auto, 6);
        sViewsWithIds.put(R.id.update_location_manual, 7);
    }

    public FragmentAccuracyLowImproveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids. The null argument means no includes
        // are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentAccuracyLowImproveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Ties the root view to this binding. Unlike the other bindings here, no invalidateAll
        // follows, so the views stay as inflated.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches only BR.report, and any other id returns false. A value that is not a Report
        // throws ClassCastException.
        if (BR.report == variableId) {
            setReport((Report) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReport(@Nullable Report report) {
        // Stores the reference and nothing else: no dirty bit, property notification or rebind
        // follows, so no view changes when it is set.
        this.mReport = report;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
