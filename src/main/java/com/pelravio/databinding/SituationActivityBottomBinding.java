/*
 * Binds the views of the situation_activity_bottom layout to typed fields, so callers can reach
 * them without their own lookups. Each inflate overload produces the root view and hands it to
 * bind. bind looks up eleven required children in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. The instance then holds
 * final references to those views and the RelativeLayout root, and keeps no other state.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelravio.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Instances come only from bind, through the private constructor, so every field refers to a view
 * found in one layout tree.
 */
public final class SituationActivityBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SegmentedGroup bottomRadioNavigation;

  @NonNull
  public final CheckBox btnToggleVp;

  @NonNull
  public final ViewPager reportCardsVp;

  @NonNull
  public final LinearLayout reportsStatusLinLay;

  @NonNull
  public final RadioButton situationBottomExtReports;

  @NonNull
  public final RadioButton situationBottomMap;

  @NonNull
  public final CheckBox situationClosed;

  @NonNull
  public final CheckBox situationProcess;

  @NonNull
  public final SegmentedGroup situationRadioReports;

  @NonNull
  public final CheckBox situationReceived;

  @NonNull
  public final CheckBox situationTraining;

  /**
   * Stores the views as given, since bind has already checked each one for null; the parameter
   * order must match the call in bind.
   */
  private SituationActivityBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull SegmentedGroup bottomRadioNavigation, @NonNull CheckBox btnToggleVp,
      @NonNull ViewPager reportCardsVp, @NonNull LinearLayout reportsStatusLinLay,
      @NonNull RadioButton situationBottomExtReports, @NonNull RadioButton situationBottomMap,
      @NonNull CheckBox situationClosed, @NonNull CheckBox situationProcess,
      @NonNull SegmentedGroup situationRadioReports, @NonNull CheckBox situationReceived,
      @NonNull CheckBox situationTraining) {
    this.rootView = rootView;
    this.bottomRadioNavigation = bottomRadioNavigation;
    this.btnToggleVp = btnToggleVp;
    this.reportCardsVp = reportCardsVp;
    this.reportsStatusLinLay = reportsStatusLinLay;
    this.situationBottomExtReports = situationBottomExtReports;
    this.situationBottomMap = situationBottomMap;
    this.situationClosed = situationClosed;
    this.situationProcess = situationProcess;
    this.situationRadioReports = situationRadioReports;
    this.situationReceived = situationReceived;
    this.situationTraining = situationTraining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SituationActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SituationActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: passing parent lets the inflater build layout params for the root,
    // and attaching is done separately below so bind receives the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.situation_activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SituationActivityBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup breaks out of this block at the first null, skipping the remaining ids and the
    // return, so the code after the block runs only in that case. For example, if btn_toggle_vp is
    // absent, id still holds R.id.btn_toggle_vp, and report_cards_vp and the later ids are never
    // checked.
    missingId: {
      id = R.id.bottom_radio_navigation;
      SegmentedGroup bottomRadioNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomRadioNavigation == null) {
        break missingId;
      }

      id = R.id.btn_toggle_vp;
      CheckBox btnToggleVp = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleVp == null) {
        break missingId;
      }

      id = R.id.report_cards_vp;
      ViewPager reportCardsVp = ViewBindings.findChildViewById(rootView, id);
      if (reportCardsVp == null) {
        break missingId;
      }

      id = R.id.reports_status_lin_lay;
      LinearLayout reportsStatusLinLay = ViewBindings.findChildViewById(rootView, id);
      if (reportsStatusLinLay == null) {
        break missingId;
      }

      id = R.id.situation_bottom_ext_reports;
      RadioButton situationBottomExtReports = ViewBindings.findChildViewById(rootView, id);
      if (situationBottomExtReports == null) {
        break missingId;
      }

      id = R.id.situation_bottom_map;
      RadioButton situationBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (situationBottomMap == null) {
        break missingId;
      }

      id = R.id.situation_closed;
      CheckBox situationClosed = ViewBindings.findChildViewById(rootView, id);
      if (situationClosed == null) {
        break missingId;
      }

      id = R.id.situation_process;
      CheckBox situationProcess = ViewBindings.findChildViewById(rootView, id);
      if (situationProcess == null) {
        break missingId;
      }

      id = R.id.situation_radio_reports;
      SegmentedGroup situationRadioReports = ViewBindings.findChildViewById(rootView, id);
      if (situationRadioReports == null) {
        break missingId;
      }

      id = R.id.situation_received;
      CheckBox situationReceived = ViewBindings.findChildViewById(rootView, id);
      if (situationReceived == null) {
        break missingId;
      }

      id = R.id.situation_training;
      CheckBox situationTraining = ViewBindings.findChildViewById(rootView, id);
      if (situationTraining == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new SituationActivityBottomBinding((RelativeLayout) rootView, bottomRadioNavigation,
          btnToggleVp, reportCardsVp, reportsStatusLinLay, situationBottomExtReports,
          situationBottomMap, situationClosed, situationProcess, situationRadioReports,
          situationReceived, situationTraining);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // Missing required view with ID: com.pelravio:id/btn_toggle_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
