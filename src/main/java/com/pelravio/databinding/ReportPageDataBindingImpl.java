/*
 * Maps the report page's views and two included layouts into one binding, and pushes the report
 * and user into the details include. Each setter stores its value, sets a dirty bit (0x1 report,
 * 0x2 user, 0x4 everything) and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and forwards only what changed. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also act on both includes, so the page and its includes stay in step.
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
 * Binds the report data page: the report and the user go on to the details include.
 */
public class ReportPageDataBindingImpl extends ReportPageDataBinding {

    /**
     * Four binding slots: 0 is the root scroll view, 1 is the LinearLayout holding the includes,
     * and 2 and 3 are the details and media bindings inflated inside slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"report_details", "report_media"},
            new int[] {2, 3},
            new int[] {R.layout.report_details, R.layout.report_media});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * -1 marks everything dirty until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills the 4 slots that the private constructor
     * casts, so the count must match the slots declared in sIncludes.
     */
    public ReportPageDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportPageDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReportDetailsBinding) bindings[2]
            , (ReportMediaBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        setContainedBinding(this.reportDetails);
        setContainedBinding(this.reportMedia);
        // The layout tags that mapBindings used to find views are cleared, and setRootTag then
        // marks the root with this binding.
        this.scroll.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        reportDetails.invalidateAll();
        reportMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reportDetails.hasPendingBindings()) {
            return true;
        }
        if (reportMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setReport((com.pelravio.model.Report) variable);
        }
        else if (112 == variableId) {
            setUser((com.pelravio.model.realm.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReport(@Nullable com.pelravio.model.Report Report) {
        this.mReport = Report;
        synchronized(this) {
            // Only the report bit is set, so the next pass re-pushes the report but leaves the
            // user alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setUser(@Nullable com.pelravio.model.realm.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reportDetails.setLifecycleOwner(lifecycleOwner);
        reportMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setUser alone the flags are 0x2. Then 0x2 & 0x5 is 0, so the report is
        // skipped, and 0x2 & 0x6 is 0x2, so the user is pushed. After invalidateAll (0x4) both are
        // pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            reportDetails.setReport(mReport);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            reportDetails.setUser(mUser);
        }
        executeBindingsOn(reportDetails);
        executeBindingsOn(reportMedia);
    }
}
