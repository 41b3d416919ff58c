/*
 * Binds the report screen to three variables (a training flag, a User and a Report) and keeps four
 * included layouts in step with it: toolbar, report page data, map and navigation view. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks overlap them. Bit 0x10
 * follows the training flag, 0x20 the user and 0x2 the report as a whole; 0x40, 0x80 and 0x100
 * follow single report fields, and 0x200 forces everything. The constructor must end with
 * invalidateAll so the first pass fills every view.
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelravio.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    /**
     * Tells mapBindings which slots of the 28-entry bindings array hold included layouts: root
     * slot 0 includes the navigation view at slot 12, slot 1 includes the toolbar at slot 9, and
     * slot 7 includes report page data and map at slots 10 and 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_view_basic"},
            new int[] {12},
            new int[] {R.layout.navigation_view_basic});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {9},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(7, 
            new String[] {"report_page_data", "map_binding"},
            new int[] {10, 11},
            new int[] {R.layout.report_page_data,
                R.layout.map_binding});
        // Views with an id but no binding expression, keyed by id to the slot they take in the
        // bindings array, which fills slots 8 and 13 through 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_chat, 8);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.layout_status_time, 15);
        sViewsWithIds.put(R.id.subCategoryTitle, 16);
        sViewsWithIds.put(R.id.report_content, 17);
        sViewsWithIds.put(R.id.bottom_navigation, 18);
        sViewsWithIds.put(R.id.fab_menu, 19);
        sViewsWithIds.put(R.id.fab_add_photo, 20);
        sViewsWithIds.put(R.id.fab_add_photo_gallery, 21);
        sViewsWithIds.put(R.id.fab_add_audio, 22);
        sViewsWithIds.put(R.id.fab_reload_report, 23);
        sViewsWithIds.put(R.id.fab_share_report, 24);
        sViewsWithIds.put(R.id.fab_finish, 25);
        sViewsWithIds.put(R.id.loadingView, 26);
        sViewsWithIds.put(R.id.progress_bar_load_remote_reports_incoming, 27);
    }
    /**
     * Navigation view binding included directly under the root; it is kept here so it is
     * invalidated, rebound and given the lifecycle owner together with the other included
     * bindings.
     */
    @NonNull
    private final com.pelravio.databinding.NavigationViewBasicBinding mboundView0;
    /**
     * Image view at slot 6, filled by loadCatPicByID from the report's emergencyCatID.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * Walks the inflated tree once with mapBindings, filling a 28-slot array from sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base class expects; the 4 is the number of watched local
     * fields, ids 0 to 3 in onFieldChange. Slot 8 is bound as a chat stub only when that view
     * exists; otherwise null is passed.
     */
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[18]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[22]
            , (com.github.clans.fab.FloatingActionButton) bindings[20]
            , (com.github.clans.fab.FloatingActionButton) bindings[21]
            , (com.github.clans.fab.FloatingActionButton) bindings[25]
            , (com.github.clans.fab.FloatingActionMenu) bindings[19]
            , (com.github.clans.fab.FloatingActionButton) bindings[23]
            , (com.github.clans.fab.FloatingActionButton) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.pelravio.databinding.MapBindingBinding) bindings[11]
            , (com.pelravio.ui.view.widget.VerticalUscrollableViewPager) bindings[7]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (com.pelravio.databinding.ReportPageDataBinding) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (bindings[8] != null) ? com.pelravio.databinding.ChatStubActivityBinding.bind((android.view.View) bindings[8]) : null
            , (com.pelravio.databinding.ToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on views that carry expressions, since the tags only marked them for
        // mapBindings.
        this.collapsingToolbar.setTag(null);
        this.drawer.setTag(null);
        // Registering an included binding as contained lets its changes reach this binding;
        // mboundView0 must be assigned from slot 12 before it can be registered the same way.
        setContainedBinding(this.map);
        this.mboundView0 = (com.pelravio.databinding.NavigationViewBasicBinding) bindings[12];
        setContainedBinding(this.mboundView0);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.pager.setTag(null);
        setContainedBinding(this.reportPageData);
        setContainedBinding(this.toolbarInclude);
        this.tvArchiveReportTime.setTag(null);
        this.tvInTraining.setTag(null);
        this.tvReportTime.setTag(null);
        this.tvStatus.setTag(null);
        // invalidateAll comes last because it calls into the included bindings assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x200, which every mask in executeBindings contains, so the
     * next pass recomputes all expressions; each included binding is invalidated before one rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarInclude.invalidateAll();
        reportPageData.invalidateAll();
        map.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are read under the same lock the setters use; the four included bindings are then
     * asked in turn, and the first with pending work makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (reportPageData.hasPendingBindings()) {
            return true;
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 105 to setTraining, 112 to setUser, 88 to setReport; any other id
     * changes nothing and returns false. For 105 a null value throws NullPointerException when
     * unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            setTraining((boolean) variable);
        }
        else if (112 == variableId) {
            setUser((com.pelravio.model.realm.User) variable);
        }
        else if (88 == variableId) {
            setReport((com.pelravio.model.Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which only the toolbar background mask 0x210 tests.
     */
    public void setTraining(boolean Training) {
        this.mTraining = Training;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20; mask 0x220 then forwards the user to reportPageData.
     */
    public void setUser(@Nullable com.pelravio.model.realm.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the change listener from the previous report to this one under
     * local id 1, so later field changes reach onChangeReport. Bit 0x2 is in every report mask, so
     * a new report refreshes all report-driven views.
     */
    public void setReport(@Nullable com.pelravio.model.Report Report) {
        updateRegistration(1, Report);
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        reportPageData.setLifecycleOwner(lifecycleOwner);
        map.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by local id: 0 report page data, 1 report, 2 toolbar, 3 map. True means
     * a bit was set and a rebind follows; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportPageData((com.pelravio.databinding.ReportPageDataBinding) object, fieldId);
            case 1 :
                return onChangeReport((com.pelravio.model.Report) object, fieldId);
            case 2 :
                return onChangeToolbarInclude((com.pelravio.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeMap((com.pelravio.databinding.MapBindingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object, sets a bit; other ids return false.
     */
    private boolean onChangeReportPageData(com.pelravio.databinding.ReportPageDataBinding ReportPageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Narrows a report change to the views it affects. Field 0 sets 0x2 and refreshes everything
     * report-driven. Field 96 sets 0x40, refreshing the status text. Field 33 sets 0x80,
     * refreshing the report time. Field 52 sets 0x100, reloading the image in mboundView6. Other
     * ids return false.
     */
    private boolean onChangeReport(com.pelravio.model.Report Report, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the other included bindings, only field id 0 marks this binding dirty.
     */
    private boolean onChangeToolbarInclude(com.pelravio.databinding.ToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMap(com.pelravio.databinding.MapBindingBinding Map, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits in one locked step, so a setter that runs during the pass sets
     * fresh bits for the next pass instead of being lost. Variables are copied to locals, and
     * every read and view write below is guarded by a mask on that snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean training = mTraining;
        com.pelravio.model.realm.User user = mUser;
        com.pelravio.model.Report report = mReport;

        int trainingCollapsingToolbarColor = 0;
        java.lang.String reportReportStatusIDGetValue = null;
        long reportManualAddedTime = 0;
        boolean reportTraining = false;
        java.util.Date reportAddedTime = null;
        java.lang.String reportEmergencyCatID = null;
        java.lang.String tvArchiveReportTimeResourcesGetStringR0ArchivedReportTime = null;
        int tvArchiveReportTimeVisibility = 0;
        java.lang.String reportTrainingTvInTrainingText = null;
        java.lang.String reportAddedTimeTvReportTimeAndroidStringDATE = null;
        int valueInt = 0;
        java.lang.String reportManualAddedTimeString = null;

        // Example: setTraining(true) alone leaves 0x10; 0x10 & 0x210 is nonzero, so the color is
        // read, while 0x10 & 0x3c2 is 0, so every report read is skipped.
        long dirtyFlagsAndExprTraining = dirtyFlags & 0x210L;
        if (dirtyFlagsAndExprTraining != 0) {
            if (dirtyFlagsAndExprTraining != 0) {
                if (training) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // When training is false the color stays 0, so the background set below is a drawable
            // of color value 0.
            if (training) {
                // read @color/value
                trainingCollapsingToolbarColor = getColorFromResource(collapsingToolbar, R.color.value);
            }
        }

        // 0x3c2 combines the report bit 0x2, the field bits 0x40, 0x80 and 0x100, and the
        // full-refresh bit 0x200, so this block runs whenever any report-driven view needs work.
        long dirtyFlagsAndExpr0 = dirtyFlags & 0x3c2L;
        if (dirtyFlagsAndExpr0 != 0) {
            if ((dirtyFlags & 0x242L) != 0) {
                if (report != null) {
                    // read report.reportStatusID
                    reportReportStatusIDGetValue = report.getReportStatusID();
                }
            }

            // With a null report the defaults stand: manual time 0 and training false, so the
            // drill label is empty and valueInt becomes 1.
            long dirtyFlagsAndExpr1 = dirtyFlags & 0x202L;
            if (dirtyFlagsAndExpr1 != 0) {
                if (report != null) {
                    // read report.manualAddedTime
                    reportManualAddedTime = report.getManualAddedTime();
                    // read report.training
                    reportTraining = report.getTraining();
                }
                if (dirtyFlagsAndExpr1 != 0) {
                    if (reportTraining) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read report.manualAddedTime == 0
                valueInt = (reportManualAddedTime) == (0 ) ? 1 : 0;
                // read com.pelravio.util.Converter.dateFromMilliSeconds(long)
                reportManualAddedTimeString = com.pelravio.util.Converter.dateFromMilliSeconds(reportManualAddedTime);
                // The archive text is built as the archived-time string, a newline and the
                // converted manual time, even when that text is hidden.
                if (reportTraining) {
                    reportTrainingTvInTrainingText = "***Drill***";
                }
                else {
                    reportTrainingTvInTrainingText = "";
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (valueInt != 0) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the archive time is hidden while no manual time is set
                if (valueInt != 0) {
                    tvArchiveReportTimeVisibility = android.view.View.GONE;
                }
                else {
                    tvArchiveReportTimeVisibility = android.view.View.VISIBLE;
                }

                // read tvArchiveReportTime.getResources().getString(com.pelravio.R.string.archived_report_time) + "\n" + report.manualAddedTime
                tvArchiveReportTimeResourcesGetStringR0ArchivedReportTime = tvArchiveReportTime.getResources().getString(com.pelravio.R.string.archived_report_time) + ("\n") + (reportManualAddedTimeString);
            }

            // Reached when the report or field 52 changed; a null report leaves the id null when
            // it is passed to loadCatPicByID.
            long dirtyFlagsAndExpr2 = dirtyFlags & 0x302L;
            if (dirtyFlagsAndExpr2 != 0) {
                if (report != null) {
                    // read report.emergencyCatID
                    reportEmergencyCatID = report.getEmergencyCatID();
                }
            }

            // Example: a change to field 33 leaves 0x80, which passes 0x3c2 and 0x282 but not
            // 0x242, 0x202 or 0x302, so only the report time is recomputed and written.
            long dirtyFlagsAndExpr3 = dirtyFlags & 0x282L;
            if (dirtyFlagsAndExpr3 != 0) {
                if (report != null) {
                    // read report.addedTime
                    reportAddedTime = report.getAddedTime();
                }

                // A missing added time is converted as 0 milliseconds rather than skipped.
                long reportAddedTimeTime = 0L;
                if (reportAddedTime != null) {
                    // read report.addedTime.getTime()
                    reportAddedTimeTime = reportAddedTime.getTime();
                }
                // read com.pelravio.util.Converter.dateFromMilliSeconds(long)
                reportAddedTimeTvReportTimeAndroidStringDATE = com.pelravio.util.Converter.dateFromMilliSeconds(reportAddedTimeTime);
            }
        }
        // Writes use the same masks as the reads above, so a view is touched only when its inputs
        // were recomputed in this pass.
        if ((dirtyFlags & 0x210L) != 0) {
            ViewBindingAdapter.setBackground(this.collapsingToolbar, Converters.convertColorToDrawable(trainingCollapsingToolbarColor));
        }
        // The report goes into reportPageData as a whole; that binding applies it in its own pass
        // below.
        if ((dirtyFlags & 0x202L) != 0) {
            this.reportPageData.setReport(report);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArchiveReportTime, tvArchiveReportTimeResourcesGetStringR0ArchivedReportTime);
            this.tvArchiveReportTime.setVisibility(tvArchiveReportTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInTraining, reportTrainingTvInTrainingText);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.reportPageData.setUser(user);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.pelravio.ui.view.binding.BindingAdapterMethods.loadCatPicByID(this.mboundView6, reportEmergencyCatID);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            com.pelravio.ui.view.binding.BindingAdapterMethods.setReportStatusValue(this.tvStatus, reportReportStatusIDGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, reportAddedTimeTvReportTimeAndroidStringDATE);
        }
        // Included bindings run after this binding's own writes, so the report and user passed to
        // reportPageData above take effect in this same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(reportPageData);
        executeBindingsOn(map);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
