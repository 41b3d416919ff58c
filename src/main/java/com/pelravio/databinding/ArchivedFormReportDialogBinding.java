/*
 * Holds typed references to the views of the archived_form_report_dialog layout, so code can read
 * or fill the form's text fields, spinners and titles without finding each view by id. Every field
 * is final and set once by the protected constructor, which subclasses call with the views to
 * store. Callers obtain an instance through the static inflate and bind methods. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one, and those overloads hand the layout id to ViewDataBinding. Because the
 * class is abstract, the object returned is always an instance of a subclass.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;

public abstract class ArchivedFormReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText archivedAssailantAddressEt;

  @NonNull
  public final EditText archivedAssailantBirthdayEt;

  @NonNull
  public final EditText archivedAssailantFullNameEt;

  /**
   * Spinner fields report their choice through the standard Spinner API; getSelectedItemPosition()
   * returns AdapterView.INVALID_POSITION (-1) when nothing is selected, so code reading these
   * fields should handle that value.
   */
  @NonNull
  public final Spinner archivedAssailantHasViolentPastSpinner;

  @NonNull
  public final EditText archivedAssailantIdEt;

  @NonNull
  public final Spinner archivedAssailantIsRelativeSpinner;

  @NonNull
  public final Spinner archivedAssailantIsTreatmentSpinner;

  @NonNull
  public final Spinner archivedAssailantSexSpinner;

  @NonNull
  public final Spinner archivedAssaultBackgroundSpinner;

  @NonNull
  public final Spinner archivedAssaultClassificationSpinner;

  @NonNull
  public final EditText archivedAssaultGeneralDescEt;

  @NonNull
  public final Spinner archivedAssaultIntensitySpinner;

  @NonNull
  public final Spinner archivedAssaultTimeFrameSpinner;

  @NonNull
  public final Spinner archivedChargesPressedInThePastSpinner;

  @NonNull
  public final Spinner archivedChargesPressedSpinner;

  /**
   * archivedChosePoi is declared as a plain EditText, while the similarly named chosePoi further
   * down is an AutoCompleteTextView. Only the latter offers setAdapter for suggestions, so code
   * that needs suggestions must use chosePoi.
   */
  @NonNull
  public final EditText archivedChosePoi;

  @NonNull
  public final Spinner archivedColleaguesAtAssaultSpinner;

  @NonNull
  public final Spinner archivedCountiesRegionSpinner;

  @NonNull
  public final EditText archivedCountyEt;

  @NonNull
  public final Spinner archivedDecisionMonitoringSpinner;

  /**
   * archivedLinLayParent and archivedScrollParent below keep their LinearLayout and ScrollView
   * types, so callers can add children or call scrollTo without a cast.
   */
  @NonNull
  public final LinearLayout archivedLinLayParent;

  @NonNull
  public final EditText archivedMunicipalityEt;

  @NonNull
  public final EditText archivedMunicipalityManagerMailEt;

  @NonNull
  public final EditText archivedMunicipalityManagerNameEt;

  @NonNull
  public final EditText archivedMunicipalityManagerPhoneEt;

  @NonNull
  public final Spinner archivedNoChargesPressedWhySpinner;

  @NonNull
  public final Spinner archivedPlaceSpinner;

  @NonNull
  public final Spinner archivedPoliceResponseSummarySpinner;

  @NonNull
  public final Spinner archivedPoliceResponseTimeSpinner;

  @NonNull
  public final Spinner archivedPoliceSpinner;

  @NonNull
  public final Spinner archivedPriorPreparationSpinner;

  @NonNull
  public final Spinner archivedRequestNonViolenceComitySpinner;

  @NonNull
  public final EditText archivedRetrospecEt;

  @NonNull
  public final Spinner archivedSafetyOfficerSpinner;

  @NonNull
  public final ScrollView archivedScrollParent;

  @NonNull
  public final Spinner archivedSecurityGuardSpinner;

  @NonNull
  public final Spinner archivedSocialPatrollerSpinner;

  @NonNull
  public final Spinner archivedSsResponseSpinner;

  @NonNull
  public final Spinner archivedVictimDealingWithAssaultSpinner;

  @NonNull
  public final EditText archivedVictimFullNameEt;

  @NonNull
  public final EditText archivedVictimIdEt;

  @NonNull
  public final EditText archivedVictimMailEt;

  @NonNull
  public final Spinner archivedVictimOccupationSpinner;

  @NonNull
  public final EditText archivedVictimPhoneEt;

  @NonNull
  public final Spinner archivedWitnessesSpinner;

  /**
   * choseMunicipalityActv and chosePoi are AutoCompleteTextView fields, whose suggestions come
   * from the adapter given through setAdapter. archivedMunicipalityEt above is a plain EditText
   * with no such mechanism.
   */
  @NonNull
  public final AutoCompleteTextView choseMunicipalityActv;

  @NonNull
  public final AutoCompleteTextView chosePoi;

  /**
   * chosenReportTime is an EditText, not a picker widget, so any date or time it holds is plain
   * text that callers must format and parse themselves.
   */
  @NonNull
  public final EditText chosenReportTime;

  /**
   * The remaining seven fields are TextView references, so callers can change headings such as
   * title and subTitle at run time without looking them up by id.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAssailantDetails;

  @NonNull
  public final TextView titleAssaultDetails;

  @NonNull
  public final TextView titleMunicipalityDesc;

  @NonNull
  public final TextView titleUploadImagesNext;

  @NonNull
  public final TextView titleVictimDetails;

  /**
   * The parameters follow the same order as the fields, and many neighbours share a type, such as
   * long runs of Spinner parameters. Swapping two of them would still compile but would store a
   * view under the wrong field, so keep every caller in step when adding or removing a view.
   */
  protected ArchivedFormReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText archivedAssailantAddressEt, EditText archivedAssailantBirthdayEt,
      EditText archivedAssailantFullNameEt, Spinner archivedAssailantHasViolentPastSpinner,
      EditText archivedAssailantIdEt, Spinner archivedAssailantIsRelativeSpinner,
      Spinner archivedAssailantIsTreatmentSpinner, Spinner archivedAssailantSexSpinner,
      Spinner archivedAssaultBackgroundSpinner, Spinner archivedAssaultClassificationSpinner,
      EditText archivedAssaultGeneralDescEt, Spinner archivedAssaultIntensitySpinner,
      Spinner archivedAssaultTimeFrameSpinner, Spinner archivedChargesPressedInThePastSpinner,
      Spinner archivedChargesPressedSpinner, EditText archivedChosePoi,
      Spinner archivedColleaguesAtAssaultSpinner, Spinner archivedCountiesRegionSpinner,
      EditText archivedCountyEt, Spinner archivedDecisionMonitoringSpinner,
      LinearLayout archivedLinLayParent, EditText archivedMunicipalityEt,
      EditText archivedMunicipalityManagerMailEt, EditText archivedMunicipalityManagerNameEt,
      EditText archivedMunicipalityManagerPhoneEt, Spinner archivedNoChargesPressedWhySpinner,
      Spinner archivedPlaceSpinner, Spinner archivedPoliceResponseSummarySpinner,
      Spinner archivedPoliceResponseTimeSpinner, Spinner archivedPoliceSpinner,
      Spinner archivedPriorPreparationSpinner, Spinner archivedRequestNonViolenceComitySpinner,
      EditText archivedRetrospecEt, Spinner archivedSafetyOfficerSpinner,
      ScrollView archivedScrollParent, Spinner archivedSecurityGuardSpinner,
      Spinner archivedSocialPatrollerSpinner, Spinner archivedSsResponseSpinner,
      Spinner archivedVictimDealingWithAssaultSpinner, EditText archivedVictimFullNameEt,
      EditText archivedVictimIdEt, EditText archivedVictimMailEt,
      Spinner archivedVictimOccupationSpinner, EditText archivedVictimPhoneEt,
      Spinner archivedWitnessesSpinner, AutoCompleteTextView choseMunicipalityActv,
      AutoCompleteTextView chosePoi, EditText chosenReportTime, TextView subTitle, TextView title,
      TextView titleAssailantDetails, TextView titleAssaultDetails, TextView titleMunicipalityDesc,
      TextView titleUploadImagesNext, TextView titleVictimDetails) {
    // Java requires super() first. It hands the binding component, the root view and
    // _localFieldCount to ViewDataBinding unchanged, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.archivedAssailantAddressEt = archivedAssailantAddressEt;
    this.archivedAssailantBirthdayEt = archivedAssailantBirthdayEt;
    this.archivedAssailantFullNameEt = archivedAssailantFullNameEt;
    this.archivedAssailantHasViolentPastSpinner = archivedAssailantHasViolentPastSpinner;
    this.archivedAssailantIdEt = archivedAssailantIdEt;
    this.archivedAssailantIsRelativeSpinner = archivedAssailantIsRelativeSpinner;
    this.archivedAssailantIsTreatmentSpinner = archivedAssailantIsTreatmentSpinner;
    this.archivedAssailantSexSpinner = archivedAssailantSexSpinner;
    this.archivedAssaultBackgroundSpinner = archivedAssaultBackgroundSpinner;
    this.archivedAssaultClassificationSpinner = archivedAssaultClassificationSpinner;
    this.archivedAssaultGeneralDescEt = archivedAssaultGeneralDescEt;
    this.archivedAssaultIntensitySpinner = archivedAssaultIntensitySpinner;
    this.archivedAssaultTimeFrameSpinner = archivedAssaultTimeFrameSpinner;
    this.archivedChargesPressedInThePastSpinner = archivedChargesPressedInThePastSpinner;
    this.archivedChargesPressedSpinner = archivedChargesPressedSpinner;
    this.archivedChosePoi = archivedChosePoi;
    this.archivedColleaguesAtAssaultSpinner = archivedColleaguesAtAssaultSpinner;
    this.archivedCountiesRegionSpinner = archivedCountiesRegionSpinner;
    this.archivedCountyEt = archivedCountyEt;
    this.archivedDecisionMonitoringSpinner = archivedDecisionMonitoringSpinner;
    this.archivedLinLayParent = archivedLinLayParent;
    this.archivedMunicipalityEt = archivedMunicipalityEt;
    this.archivedMunicipalityManagerMailEt = archivedMunicipalityManagerMailEt;
    this.archivedMunicipalityManagerNameEt = archivedMunicipalityManagerNameEt;
    this.archivedMunicipalityManagerPhoneEt = archivedMunicipalityManagerPhoneEt;
    this.archivedNoChargesPressedWhySpinner = archivedNoChargesPressedWhySpinner;
    this.archivedPlaceSpinner = archivedPlaceSpinner;
    this.archivedPoliceResponseSummarySpinner = archivedPoliceResponseSummarySpinner;
    this.archivedPoliceResponseTimeSpinner = archivedPoliceResponseTimeSpinner;
    this.archivedPoliceSpinner = archivedPoliceSpinner;
    this.archivedPriorPreparationSpinner = archivedPriorPreparationSpinner;
    this.archivedRequestNonViolenceComitySpinner = archivedRequestNonViolenceComitySpinner;
    this.archivedRetrospecEt = archivedRetrospecEt;
    this.archivedSafetyOfficerSpinner = archivedSafetyOfficerSpinner;
    this.archivedScrollParent = archivedScrollParent;
    this.archivedSecurityGuardSpinner = archivedSecurityGuardSpinner;
    this.archivedSocialPatrollerSpinner = archivedSocialPatrollerSpinner;
    this.archivedSsResponseSpinner = archivedSsResponseSpinner;
    this.archivedVictimDealingWithAssaultSpinner = archivedVictimDealingWithAssaultSpinner;
    this.archivedVictimFullNameEt = archivedVictimFullNameEt;
    this.archivedVictimIdEt = archivedVictimIdEt;
    this.archivedVictimMailEt = archivedVictimMailEt;
    this.archivedVictimOccupationSpinner = archivedVictimOccupationSpinner;
    this.archivedVictimPhoneEt = archivedVictimPhoneEt;
    this.archivedWitnessesSpinner = archivedWitnessesSpinner;
    this.choseMunicipalityActv = choseMunicipalityActv;
    this.chosePoi = chosePoi;
    this.chosenReportTime = chosenReportTime;
    this.subTitle = subTitle;
    this.title = title;
    this.titleAssailantDetails = titleAssailantDetails;
    this.titleAssaultDetails = titleAssaultDetails;
    this.titleMunicipalityDesc = titleMunicipalityDesc;
    this.titleUploadImagesNext = titleUploadImagesNext;
    this.titleVictimDetails = titleVictimDetails;
  }

  /**
   * The component comes from DataBindingUtil.getDefaultComponent(), which is a process-wide static
   * setting. To use a different component, pass it explicitly through the next overload.
   */
  @NonNull
  public static ArchivedFormReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.archived_form_report_dialog,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static ArchivedFormReportDialogBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the root detached. LayoutInflater builds no
    // layout parameters for it in this case, so layout_ attributes on the root are not applied by
    // inflation.
    return ViewDataBinding.<ArchivedFormReportDialogBinding>inflateInternal(inflater, R.layout.archived_form_report_dialog, null, false, component);
  }

  @NonNull
  public static ArchivedFormReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Works like the single-argument overload, but forwards root and attachToRoot unchanged along
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.archived_form_report_dialog,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ArchivedFormReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object component) {
    // A non-null root supplies layout parameters for the inflated view, and with attachToRoot true
    // the view is also added to it. With a null root, attachToRoot has no effect and the view
    // comes back detached.
    return ViewDataBinding.<ArchivedFormReportDialogBinding>inflateInternal(inflater, R.layout.archived_form_report_dialog, root, attachToRoot, component);
  }

  public static ArchivedFormReportDialogBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ArchivedFormReportDialogBinding bind(@NonNull View view, Object component) {
    // The inherited static ViewDataBinding.bind is given this layout's id and returns the general
    // ViewDataBinding type, hence the cast to this class.
    return (ArchivedFormReportDialogBinding)bind(component, view, R.layout.archived_form_report_dialog);
  }
}
