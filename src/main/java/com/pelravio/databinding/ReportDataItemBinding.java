/*
 * View binding for report_data_item, a RelativeLayout root that holds one TextView. inflate
 * creates the view unattached, adds it to the parent when attachToParent is true, and hands the
 * root to bind. bind finds the text view by id and wraps both in a new binding, or throws a
 * NullPointerException with the resource name when the id is absent.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ReportDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reportDataText;

  private ReportDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reportDataText) {
    this.rootView = rootView;
    this.reportDataText = reportDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root for bind; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.report_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can report it.
      id = R.id.report_data_text;
      TextView reportDataText = ViewBindings.findChildViewById(rootView, id);
      if (reportDataText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root throws ClassCastException.
      return new ReportDataItemBinding((RelativeLayout) rootView, reportDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
