/*
 * Gives typed access to the views of the reports_incoming layout: a refresh ImageView, a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout and a TextView. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id once and fails at once if
 * any is absent. As a result, every public field is non-null once an instance exists.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ReportsIncomingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefreshAssignedReports;

  @NonNull
  public final ProgressBar progressBarLoadRemoteReportsIncoming;

  @NonNull
  public final RecyclerView rvAssignedReports;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAssignedReports;

  @NonNull
  public final TextView tvNoAssignedReports;

  /**
   * Private, so instances only come from bind, which has already checked every view for null.
   */
  private ReportsIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefreshAssignedReports,
      @NonNull ProgressBar progressBarLoadRemoteReportsIncoming,
      @NonNull RecyclerView rvAssignedReports,
      @NonNull SwipeRefreshLayout swipeRefreshAssignedReports,
      @NonNull TextView tvNoAssignedReports) {
    this.rootView = rootView;
    this.btnRefreshAssignedReports = btnRefreshAssignedReports;
    this.progressBarLoadRemoteReportsIncoming = progressBarLoadRemoteReportsIncoming;
    this.rvAssignedReports = rvAssignedReports;
    this.swipeRefreshAssignedReports = swipeRefreshAssignedReports;
    this.tvNoAssignedReports = tvNoAssignedReports;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies matching layout params.
    // Attaching is done by hand below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.reports_incoming, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsIncomingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and the block is left, id still names
    // the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error.
    // The lookups run in a fixed order, so the first missing id is the one reported.
    missingId: {
      id = R.id.btn_refresh_assigned_reports;
      ImageView btnRefreshAssignedReports = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAssignedReports == null) {
        break missingId;
      }

      id = R.id.progress_bar_load_remote_reports_incoming;
      ProgressBar progressBarLoadRemoteReportsIncoming = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadRemoteReportsIncoming == null) {
        break missingId;
      }

      id = R.id.rv_assigned_reports;
      RecyclerView rvAssignedReports = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedReports == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_assigned_reports;
      SwipeRefreshLayout swipeRefreshAssignedReports = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshAssignedReports == null) {
        break missingId;
      }

      id = R.id.tv_no_assigned_reports;
      TextView tvNoAssignedReports = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAssignedReports == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even when every
      // id was found.
      return new ReportsIncomingBinding((RelativeLayout) rootView, btnRefreshAssignedReports,
          progressBarLoadRemoteReportsIncoming, rvAssignedReports, swipeRefreshAssignedReports,
          tvNoAssignedReports);
    }
    // getResourceName gives the full package:id/name form, so the message points to the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
