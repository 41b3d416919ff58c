/*
 * Holds typed references to the views of the dialog_categories layout: a header TextView and a
 * GridLayout under a RelativeLayout root. Callers either inflate the layout through an inflate
 * overload or pass an existing root view to bind. bind finds each child by ID and throws if any of
 * them is absent.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class DialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridLayoutNewReport;

  @NonNull
  public final TextView tvCategoriesHeader;

  private DialogCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gridLayoutNewReport, @NonNull TextView tvCategoriesHeader) {
    this.rootView = rootView;
    this.gridLayoutNewReport = gridLayoutNewReport;
    this.tvCategoriesHeader = tvCategoriesHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. Attaching happens
    // separately below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.grid_layout_new_report;
      GridLayout gridLayoutNewReport = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutNewReport == null) {
        break missingId;
      }

      id = R.id.tv_categories_header;
      TextView tvCategoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogCategoriesBinding((RelativeLayout) rootView, gridLayoutNewReport,
          tvCategoriesHeader);
    }
    // Reached only through a break, when id still holds the ID whose lookup failed. That ID is
    // turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
