/*
 * Implements ReportDetailsBinding by copying a Report's fields into the report_details views.
 * Setting a report, or a change event from it or from its last ReportLocation, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. Bit 0x1 means the report changed, 0x2 that its
 * location changed, 0x8 to 0x80 single report properties, and 0x100 a full refresh from
 * invalidateAll. Higher bits are added during a pass to steer later branches. mDirtyFlags is read
 * and written only inside synchronized(this).
 */
package com.pelravio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public class ReportDetailsBindingImpl extends ReportDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 11 to 21 of the bindings array for views found by ID. Slots 0 to
        // 10 are filled from views located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_status_time, 11);
        sViewsWithIds.put(R.id.ib_status, 12);
        sViewsWithIds.put(R.id.layout_address, 13);
        sViewsWithIds.put(R.id.ib_navigate, 14);
        sViewsWithIds.put(R.id.layout_reporter_info, 15);
        sViewsWithIds.put(R.id.ib_call, 16);
        sViewsWithIds.put(R.id.tv_reporter_name, 17);
        sViewsWithIds.put(R.id.tv_reporter_phone, 18);
        sViewsWithIds.put(R.id.layout_status, 19);
        sViewsWithIds.put(R.id.layout_category, 20);
        sViewsWithIds.put(R.id.layout_subcategory, 21);
    }

    public ReportDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 22-slot array, one slot per view, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ReportDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects: local field 0 is the report and 1 is its last
        // ReportLocation, matching the cases in onFieldChange. Each cast relies on the slot index
        // matching the view type in the layout.
        super(bindingComponent, root, 2
            , (com.pelravio.ui.view.widget.DropDownEditText) bindings[9]
            , (com.pelravio.ui.view.widget.DropDownEditText) bindings[8]
            , (com.pelravio.ui.view.widget.DropDownEditText) bindings[10]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each view found by tag (slots 0 to 10) now that it is mapped to a
        // field.
        this.ddCategory.setTag(null);
        this.ddStatus.setTag(null);
        this.ddSubCategory.setTag(null);
        this.locationSignalStrength.setTag(null);
        this.reportDetails.setTag(null);
        this.reportPlaceDesc.setTag(null);
        this.reportPlaceName.setTag(null);
        this.tvDistance.setTag(null);
        this.tvReportLocation.setTag(null);
        this.tvReportTime.setTag(null);
        this.tvStatus.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass also runs the step guarded by 0x100 alone:
        // loading the category dropdown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 falls inside every guard that triggers
                // view updates in executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable ID. It returns false for any other ID, so the caller
        // can tell the variable was not taken.
        if (112 == variableId) {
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
     * Only stores the user: it sets no dirty bit and requests no rebind, and executeBindings never
     * reads mUser.
     */
    public void setUser(@Nullable com.pelravio.model.realm.User User) {
        this.mUser = User;
    }
    public void setReport(@Nullable com.pelravio.model.Report Report) {
        // Moves the listener at local field 0 to the new report, so onChangeReport receives events
        // from the current report only.
        updateRegistration(0, Report);
        this.mReport = Report;
        synchronized(this) {
            // 0x1 is in every report-driven mask, so replacing the report refreshes every view
            // derived from it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its report variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the report, 1 for its last
        // location.
        switch (localFieldId) {
            case 0 :
                return onChangeReport((com.pelravio.model.Report) object, fieldId);
            case 1 :
                return onChangeReportGetLastReportLocation((com.pelravio.model.ReportLocation) object, fieldId);
        }
        return false;
    }
    // Each observed report field marks the dirty flag of the bindings that depend on it.
    private boolean onChangeReport(com.pelravio.model.Report Report, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x1, the same bit as replacing
        // the report.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            // Each property ID maps to one bit. For example, 96 sets 0x8, which only the status
            // text's 0x109 guard tests.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property IDs not listed return false, so the base class schedules no rebind.
        return false;
    }
    private boolean onChangeReportGetLastReportLocation(com.pelravio.model.ReportLocation ReportGetLastReportLocation, int fieldId) {
        // A whole-object change on the location sets 0x2, which only the signal-strength icon's
        // 0x103 guard tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reportPlaceNameVisibility = 0;
        java.lang.String reportGetEmergencyCatID = null;
        int reportPlaceDescVisibility = 0;
        boolean reportIsNotGeneralCategory = false;
        java.lang.String reportGetReportStatusID = null;
        boolean reportGetActive = false;
        java.lang.String reportGetPlaceName = null;
        double reportGetLocationY = 0.0;
        java.lang.String reportGetDescription = null;
        java.lang.String reportGetAddress = null;
        boolean reportIsGeneralCategory = false;
        // Read once into a local so the whole pass works on one report, even if setReport runs
        // meanwhile.
        com.pelravio.model.Report report = mReport;
        java.util.Date reportGetAddedTime = null;
        com.pelravio.model.ReportLocation reportGetLastReportLocation = null;
        java.lang.String reportGetEmergencySubCatID = null;
        double reportGetLocationX = 0.0;
        java.lang.String tvDistanceAndroidStringKmFormatted = null;
        java.lang.String reportAddedTimeFormatted = null;
        android.graphics.drawable.Drawable reportLastReportLocationDrawablePerAccuracy = null;
        boolean ddCategoryEnabled = false;
        boolean ddSubCategoryEnabled = false;

        // 0x1fb covers every bit set by setters, listeners or invalidateAll; when none is set, the
        // report is not read at all.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                // A null report leaves the defaults: inactive, coordinates 0.0 and null strings.
                if (report != null) {
                    reportGetActive = report.getActive();
                }
                // the general category check is only needed for active reports
                if (reportGetActive) {
                    // 0x400 and 0x1000 both fall in the 0x1400 mask tested below; 0x200 and 0x800
                    // do not.
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (report != null) {
                    reportGetLocationX = report.getLocationX();
                    reportGetAddress = report.getAddress();
                    reportGetDescription = report.getDescription();
                    reportGetPlaceName = report.getPlaceName();
                    reportGetLocationY = report.getLocationY();
                }
                boolean reportDescriptionEqualsNull = reportGetDescription == null;
                boolean reportPlaceNameEqualsNull = reportGetPlaceName == null;
                // Measures from the report coordinates to LocationManager.getCurrentLocation();
                // with a null report both coordinates are 0.0.
                java.lang.String reportDistance = com.pelravio.util.Converter.distance(reportGetLocationX, reportGetLocationY, com.pelravio.managers.geo.LocationManager.getCurrentLocation());
                dirtyFlags |= reportDescriptionEqualsNull ? 0x4000L : 0x2000L;
                dirtyFlags |= reportPlaceNameEqualsNull ? 0x10000L : 0x8000L;
                // A null description or place name hides its TextView with GONE instead of showing
                // an empty line.
                reportPlaceDescVisibility = reportDescriptionEqualsNull ? View.GONE : View.VISIBLE;
                reportPlaceNameVisibility = reportPlaceNameEqualsNull ? View.GONE : View.VISIBLE;
                // For example, if distance returns "3.2", the text becomes "3.2", a space, then
                // the R.string.km text.
                tvDistanceAndroidStringKmFormatted = reportDistance + " " + tvDistance.getResources().getString(R.string.km);
            }
            if ((dirtyFlags & 0x109L) != 0 && report != null) {
                reportGetReportStatusID = report.getReportStatusID();
            }
            if ((dirtyFlags & 0x181L) != 0 && report != null) {
                reportGetEmergencyCatID = report.getEmergencyCatID();
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (report != null) {
                    reportGetLastReportLocation = report.getLastReportLocation();
                }
                // Re-registers local field 1 on every pass, so events come from the location
                // object the report holds now rather than an earlier one.
                updateRegistration(1, reportGetLastReportLocation);
                reportLastReportLocationDrawablePerAccuracy = com.pelravio.util.Converter.drawablePerAccuracy(reportGetLastReportLocation);
            }
            if ((dirtyFlags & 0x141L) != 0 && report != null) {
                reportGetEmergencySubCatID = report.getEmergencySubCatID();
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (report != null) {
                    reportGetAddedTime = report.getAddedTime();
                }
                // A null added time is formatted as 0 milliseconds.
                reportAddedTimeFormatted = com.pelravio.util.Converter.dateFromMilliSeconds(reportGetAddedTime != null ? reportGetAddedTime.getTime() : 0L);
            }
        }
        // Only the active branch sets these bits, so an inactive report never has
        // isGeneralCategory called.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (report != null) {
                reportIsGeneralCategory = report.isGeneralCategory();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                reportIsNotGeneralCategory = !reportIsGeneralCategory;
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Example: an active report in the general category enables the category dropdown and
            // disables the subcategory one; active and not general gives the reverse; an inactive
            // report disables both.
            ddSubCategoryEnabled = reportGetActive ? reportIsNotGeneralCategory : false;
            ddCategoryEnabled = reportGetActive ? reportIsGeneralCategory : false;
        }

        if ((dirtyFlags & 0x121L) != 0) {
            this.ddCategory.setEnabled(ddCategoryEnabled);
            this.ddSubCategory.setEnabled(ddSubCategoryEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full refresh (0x100), not when the report changes, and always with
            // the same empty-string argument.
            com.pelravio.ui.view.binding.BindingAdapterMethods.loadEmergencyCategoriesDropDown(this.ddCategory, "");
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The status dropdown receives the whole report and is reloaded only on 0x101. A
            // single status change (0x8) updates tvStatus alone.
            com.pelravio.ui.view.binding.BindingAdapterMethods.loadStatusAttendanceDropDown(this.ddStatus, report);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportPlaceDesc, reportGetDescription);
            this.reportPlaceDesc.setVisibility(reportPlaceDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportPlaceName, reportGetPlaceName);
            this.reportPlaceName.setVisibility(reportPlaceNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, tvDistanceAndroidStringKmFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportLocation, reportGetAddress);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // When 0x40 and 0x80 are both set, the subcategory value is applied before the
            // subcategory list is loaded for the category ID.
            com.pelravio.ui.view.binding.BindingAdapterMethods.setSubCategoryValue(this.ddSubCategory, reportGetEmergencySubCatID);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.pelravio.ui.view.binding.BindingAdapterMethods.loadSubCatsDropDownByID(this.ddSubCategory, reportGetEmergencyCatID);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.locationSignalStrength, reportLastReportLocationDrawablePerAccuracy);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, reportAddedTimeFormatted);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            com.pelravio.ui.view.binding.BindingAdapterMethods.setReportStatusValue(this.tvStatus, reportGetReportStatusID);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
