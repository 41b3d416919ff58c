/*
 * Declares the binding type for report_media and exposes two RecyclerViews, for audio and photos,
 * and two count TextViews. A subclass passes the four views through the protected constructor,
 * with parameters in name order rather than layout order. The static inflate methods inflate
 * R.layout.report_media, and bind wraps a view that already exists. Overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;

/**
 * Binding for report_media: the photo and audio lists of a report with their counts.
 */
public abstract class ReportMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAudioCount;

  @NonNull
  public final TextView tvPhotosCount;

  /**
   * Two RecyclerViews and then two TextViews, in the same order as the fields; swapping two
   * arguments of the same type would compile but mix up audio and photos.
   */
  protected ReportMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAudio, RecyclerView rvPhotos, TextView tvAudioCount, TextView tvPhotosCount) {
    // ViewDataBinding receives the component, root and number of observed fields before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudio = rvAudio;
    this.rvPhotos = rvPhotos;
    this.tvAudioCount = tvAudioCount;
    this.tvPhotosCount = tvPhotosCount;
  }

  @NonNull
  public static ReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies DataBindingUtil's default component and passes the root and attach flag through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.report_media; attachToRoot true adds the view to root.
    return ViewDataBinding.<ReportMediaBinding>inflateInternal(inflater, R.layout.report_media, root, attachToRoot, component);
  }

  @NonNull
  public static ReportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and no attachment, the media block comes back detached.
    return ViewDataBinding.<ReportMediaBinding>inflateInternal(inflater, R.layout.report_media, null, false, component);
  }

  public static ReportMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from report_media.
    return (ReportMediaBinding)bind(component, view, R.layout.report_media);
  }
}
