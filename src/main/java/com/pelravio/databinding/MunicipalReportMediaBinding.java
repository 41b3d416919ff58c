/*
 * Holds typed references to four views of the report media layout: a card, a recycler list and two
 * text views. The constructor stores each one once. The static inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or bind with the media layout resource, passing
 * DataBindingUtil's default component when the caller gives none.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;

public abstract class MunicipalReportMediaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final TextView tvPhotosTitle;

  /**
   * The two TextView parameters are adjacent, so their order must stay tvPhotosCount then
   * tvPhotosTitle; swapping them would still compile.
   */
  protected MunicipalReportMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPhotos, RecyclerView rvPhotos, TextView tvPhotosCount, TextView tvPhotosTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPhotos = cvPhotos;
    this.rvPhotos = rvPhotos;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPhotosTitle = tvPhotosTitle;
  }

  @NonNull
  public static MunicipalReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot have no effect and returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MunicipalReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MunicipalReportMediaBinding>inflateInternal(inflater, R.layout.municipal_report_media, root, attachToRoot, component);
  }

  @NonNull
  public static MunicipalReportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MunicipalReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<MunicipalReportMediaBinding>inflateInternal(inflater, R.layout.municipal_report_media, null, false, component);
  }

  public static MunicipalReportMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MunicipalReportMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result to this binding type.
    return (MunicipalReportMediaBinding)bind(component, view, R.layout.municipal_report_media);
  }
}
