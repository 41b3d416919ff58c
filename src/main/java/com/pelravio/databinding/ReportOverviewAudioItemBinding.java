/*
 * Declares the binding type for report_overview_audio_item and exposes its play ImageView and
 * ProgressBar along with a bindable ReportAudio held in mAudio. Subclasses provide the views
 * through the protected constructor and implement setAudio, which is where the recording gets
 * stored. getAudio reads the field back. The static inflate and bind methods create or wrap the
 * layout's binding, and the overloads without a component use DataBindingUtil's default component.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.R;
import com.pelravio.model.ReportAudio;

/**
 * Binding for report_overview_audio_item, one recording of a report.
 */
public abstract class ReportOverviewAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected ReportAudio mAudio;

  /**
   * The ImageView comes first and the ProgressBar second, in the same order as the fields.
   */
  protected ReportOverviewAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioPlay, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioPlay = ivAudioPlay;
    this.progress = progress;
  }

  /**
   * Abstract so the concrete binding decides how storing the recording is tracked, for example by
   * marking it dirty and notifying observers.
   */
  public abstract void setAudio(@Nullable ReportAudio audio);

  @Nullable
  public ReportAudio getAudio() {
    // Returns whatever setAudio last stored, or null if it was never called or was given null.
    return mAudio;
  }

  @NonNull
  public static ReportOverviewAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportOverviewAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.report_overview_audio_item; attachToRoot true adds it to
    // root.
    return ViewDataBinding.<ReportOverviewAudioItemBinding>inflateInternal(inflater, R.layout.report_overview_audio_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportOverviewAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportOverviewAudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits a list item whose parent is
    // chosen later.
    return ViewDataBinding.<ReportOverviewAudioItemBinding>inflateInternal(inflater, R.layout.report_overview_audio_item, null, false, component);
  }

  public static ReportOverviewAudioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportOverviewAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved under report_overview_audio_item, so the view must come from that
    // layout.
    return (ReportOverviewAudioItemBinding)bind(component, view, R.layout.report_overview_audio_item);
  }
}
