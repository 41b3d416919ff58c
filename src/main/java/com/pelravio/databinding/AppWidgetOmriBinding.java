/*
 * Binds the second app widget layout, a LinearLayout root holding two LinearLayout groups, a
 * RelativeLayout control, two image views and four text views, into final fields. Both inflate
 * overloads produce the view tree without attaching through the inflater and pass it to bind,
 * which looks up nine required children one at a time. The first lookup that returns null ends the
 * search and raises an exception naming that id. Only when all nine succeed does the private
 * constructor store them.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

/**
 * Instances exist only through bind, so every public field is non-null once a binding is returned.
 */
public final class AppWidgetOmriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout crmcButton;

  @NonNull
  public final LinearLayout followMe;

  @NonNull
  public final LinearLayout general;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newMunicipalReport;

  /**
   * Holds an ImageView, the type bind looks it up as.
   */
  @NonNull
  public final ImageView relativeLayout3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  private AppWidgetOmriBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout crmcButton, @NonNull LinearLayout followMe,
      @NonNull LinearLayout general, @NonNull ImageView imageView,
      @NonNull TextView newMunicipalReport, @NonNull ImageView relativeLayout3,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.crmcButton = crmcButton;
    this.followMe = followMe;
    this.general = general;
    this.imageView = imageView;
    this.newMunicipalReport = newMunicipalReport;
    this.relativeLayout3 = relativeLayout3;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetOmriBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetOmriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns this layout's root; addView below then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_omri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetOmriBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so a break carries the failing one; if both
      // crmc_button and textView15 are missing, crmc_button is reported because it is checked
      // first.
      id = R.id.crmc_button;
      RelativeLayout crmcButton = ViewBindings.findChildViewById(rootView, id);
      if (crmcButton == null) {
        break missingId;
      }

      id = R.id.follow_me;
      LinearLayout followMe = ViewBindings.findChildViewById(rootView, id);
      if (followMe == null) {
        break missingId;
      }

      id = R.id.general;
      LinearLayout general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.new_municipal_report;
      TextView newMunicipalReport = ViewBindings.findChildViewById(rootView, id);
      if (newMunicipalReport == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      ImageView relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all nine lookups, so a root of another type fails
      // with ClassCastException only when every child is present.
      return new AppWidgetOmriBinding((LinearLayout) rootView, crmcButton, followMe, general,
          imageView, newMunicipalReport, relativeLayout3, textView10, textView12, textView15);
    }
    // The message carries the resource name of the missing id, e.g. "Missing required view with
    // ID: com.pelravio:id/crmc_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a binding with null fields; this exception, with its
    // message, marks a required child absent from the layout rather than a fault in the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
