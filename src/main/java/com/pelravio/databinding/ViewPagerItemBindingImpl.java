/*
 * Locates the card's views by id into ten slots, hands them to the base constructor, and tracks
 * the report variable with dirty bits (0x1 report, 0x2 everything). executeBindings only clears
 * those bits and writes nothing to the views, so setting the report changes no view.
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
 * Binds a report card; the fragment sets its texts, the report is kept for getReport().
 */
public class ViewPagerItemBindingImpl extends ViewPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot; slot 0, the root LinearLayout, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerCardView, 1);
        sViewsWithIds.put(R.id.tv_report_id, 2);
        sViewsWithIds.put(R.id.tv_report_status_text, 3);
        sViewsWithIds.put(R.id.tv_reporter_name, 4);
        sViewsWithIds.put(R.id.tv_reporter_name2, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.info_window_phone, 7);
        sViewsWithIds.put(R.id.info_window_navigate, 8);
        sViewsWithIds.put(R.id.navigate_button, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine id-mapped views, so it must grow along with the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, so slot 8 goes to
        // infoWindowNavigate and slot 7 to infoWindowPhone, as the map assigns them.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then marks the root with this binding.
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
        // Any other variable id stores nothing and returns false.
        if (88 == variableId) {
            setReport((com.pelravio.model.Report) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReport(@Nullable com.pelravio.model.Report Report) {
        this.mReport = Report;
        synchronized(this) {
            // The bit keeps hasPendingBindings true until the next pass, even though
            // executeBindings does not read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, so hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }
}
