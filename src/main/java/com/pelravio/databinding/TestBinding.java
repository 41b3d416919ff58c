/*
 * Binds the test layout: a RelativeLayout root with two TextViews, two ImageViews and a
 * ProgressBar as required children. inflate creates the root detached, attaches it only when
 * asked, and passes it to bind. bind looks up the five ids in order and builds the binding only
 * when all are present; otherwise it throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvName;

  private TestBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageFullScreen, @NonNull ProgressBar progressBar,
      @NonNull ImageView share, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.date = date;
    this.imageFullScreen = imageFullScreen;
    this.progressBar = progressBar;
    this.share = share;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // date is checked first and tv_name last. If image_full_screen is missing, id is left at
    // R.id.image_full_screen, and progress_bar, share and tv_name are not looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_full_screen;
      ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new TestBinding((RelativeLayout) rootView, date, imageFullScreen, progressBar, share,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
