/*
 * Binds the report marker info window, a CardView root with three text views and four image views,
 * without data expressions. inflate creates the view tree and hands its root to bind. bind looks
 * up each required child by id in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class MarkerInfoReportWindowBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so a layout with another root type fails at that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView changeLocationTextview;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleTextviewReport;

  @NonNull
  public final TextView tvAddress;

  private MarkerInfoReportWindowBinding(@NonNull CardView rootView,
      @NonNull TextView changeLocationTextview, @NonNull ImageView iconImage,
      @NonNull ImageView navigationIcon, @NonNull ImageView phoneIcon,
      @NonNull ImageView shareButton, @NonNull TextView titleTextviewReport,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.changeLocationTextview = changeLocationTextview;
    this.iconImage = iconImage;
    this.navigationIcon = navigationIcon;
    this.phoneIcon = phoneIcon;
    this.shareButton = shareButton;
    this.titleTextviewReport = titleTextviewReport;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoReportWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached, and its root layout attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoReportWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still lets parent produce layout
    // parameters; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.marker_info_report_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout that lacks a child fails here rather than later, when
    // the field is used.
    return bind(root);
  }

  @NonNull
  public static MarkerInfoReportWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.changeLocationTextview;
      TextView changeLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationTextview == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_textview_report;
      TextView titleTextviewReport = ViewBindings.findChildViewById(rootView, id);
      if (titleTextviewReport == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new MarkerInfoReportWindowBinding((CardView) rootView, changeLocationTextview,
          iconImage, navigationIcon, phoneIcon, shareButton, titleTextviewReport, tvAddress);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, so the
    // NullPointerException below is never reached in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.pelravio:id/tv_address".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
