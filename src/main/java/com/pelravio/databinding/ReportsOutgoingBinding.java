/*
 * Wraps the root RelativeLayout of the reports_outgoing layout together with its ProgressBar,
 * RecyclerView and SwipeRefreshLayout. Both inflate overloads end in bind. bind resolves the three
 * ids in order, then either builds the binding with all of them or throws an error that names the
 * first id it could not find.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ReportsOutgoingBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, so a root of another type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadRemoteReportsOutgoing;

  @NonNull
  public final RecyclerView reportHistoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshReportHistory;

  private ReportsOutgoingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadRemoteReportsOutgoing,
      @NonNull RecyclerView reportHistoryList,
      @NonNull SwipeRefreshLayout swipeRefreshReportHistory) {
    this.rootView = rootView;
    this.progressBarLoadRemoteReportsOutgoing = progressBarLoadRemoteReportsOutgoing;
    this.reportHistoryList = reportHistoryList;
    this.swipeRefreshReportHistory = swipeRefreshReportHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so the returned view is the layout root. When attachToParent
    // is true the view is added afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.reports_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsOutgoingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to that view's id. For example, if
    // report_history_list is absent, the progress bar has already been found, and the message
    // names report_history_list.
    missingId: {
      id = R.id.progress_bar_load_remote_reports_outgoing;
      ProgressBar progressBarLoadRemoteReportsOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadRemoteReportsOutgoing == null) {
        break missingId;
      }

      id = R.id.report_history_list;
      RecyclerView reportHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_report_history;
      SwipeRefreshLayout swipeRefreshReportHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshReportHistory == null) {
        break missingId;
      }

      return new ReportsOutgoingBinding((RelativeLayout) rootView,
          progressBarLoadRemoteReportsOutgoing, reportHistoryList, swipeRefreshReportHistory);
    }
    // Resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
