/*
 * Binds the app widget layout, a LinearLayout root with a RelativeLayout, a text view and an image
 * view, into final fields. The inflate overloads create the tree and call bind, which finds the
 * three required children by id, stops at the first missing one with an exception naming it, and
 * otherwise builds the holder.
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

public final class AppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alphaBlackView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView widgetImage;

  private AppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alphaBlackView, @NonNull TextView textView,
      @NonNull ImageView widgetImage) {
    this.rootView = rootView;
    this.alphaBlackView = alphaBlackView;
    this.textView = textView;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated standalone without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns this layout's root; addView below attaches it and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both textView and widget_image are absent, id holds textView's id when the break
      // happens, so only that one is reported.
      id = R.id.alphaBlackView;
      RelativeLayout alphaBlackView = ViewBindings.findChildViewById(rootView, id);
      if (alphaBlackView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups, so missing children are reported
      // before a wrong root type.
      return new AppWidgetBinding((LinearLayout) rootView, alphaBlackView, textView, widgetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without widget_image yields "Missing required view with ID:
    // com.pelravio:id/widget_image".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
