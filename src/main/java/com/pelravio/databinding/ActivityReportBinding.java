/*
 * Gives typed access to the main report activity layout. A drawer and coordinator hold a
 * collapsing toolbar app bar and a vertical pager. Around the pager sit a bottom navigation bar, a
 * floating action menu with add-audio, add-photo, gallery, finish, reload and share buttons,
 * status and time labels, a loading view with a progress bar, and four included layouts. Three
 * bindable variables are kept here, a Report, a User and a training flag. Subclasses implement the
 * setters, and the getters only read the stored fields. Every inflate and bind overload ends in
 * the Data Binding library with R.layout.activity_report.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;
import com.pelravio.ui.view.widget.VerticalUscrollableViewPager;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FloatingActionButton fabAddAudio;

  @NonNull
  public final FloatingActionButton fabAddPhoto;

  @NonNull
  public final FloatingActionButton fabAddPhotoGallery;

  @NonNull
  public final FloatingActionButton fabFinish;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabReloadReport;

  @NonNull
  public final FloatingActionButton fabShareReport;

  @NonNull
  public final LinearLayout layoutStatusTime;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final MapBindingBinding map;

  @NonNull
  public final VerticalUscrollableViewPager pager;

  @NonNull
  public final ProgressBar progressBarLoadRemoteReportsIncoming;

  @NonNull
  public final LinearLayout reportContent;

  @NonNull
  public final ReportPageDataBinding reportPageData;

  @NonNull
  public final TextView subCategoryTitle;

  @NonNull
  public final ChatStubActivityBinding testChat;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView tvArchiveReportTime;

  @NonNull
  public final TextView tvInTraining;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected Report mReport;

  @Bindable
  protected User mUser;

  @Bindable
  protected boolean mTraining;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AHBottomNavigation bottomNavigation,
      SubtitleCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      DrawerLayout drawer, FloatingActionButton fabAddAudio, FloatingActionButton fabAddPhoto,
      FloatingActionButton fabAddPhotoGallery, FloatingActionButton fabFinish,
      FloatingActionMenu fabMenu, FloatingActionButton fabReloadReport,
      FloatingActionButton fabShareReport, LinearLayout layoutStatusTime,
      RelativeLayout loadingView, MapBindingBinding map, VerticalUscrollableViewPager pager,
      ProgressBar progressBarLoadRemoteReportsIncoming, LinearLayout reportContent,
      ReportPageDataBinding reportPageData, TextView subCategoryTitle,
      ChatStubActivityBinding testChat, ToolbarBinding toolbarInclude,
      TextView tvArchiveReportTime, TextView tvInTraining, TextView tvReportTime,
      TextView tvStatus) {
    // Forwards the component, root and _localFieldCount to the base class, then stores each of the
    // view arguments once in matching final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.fabAddAudio = fabAddAudio;
    this.fabAddPhoto = fabAddPhoto;
    this.fabAddPhotoGallery = fabAddPhotoGallery;
    this.fabFinish = fabFinish;
    this.fabMenu = fabMenu;
    this.fabReloadReport = fabReloadReport;
    this.fabShareReport = fabShareReport;
    this.layoutStatusTime = layoutStatusTime;
    this.loadingView = loadingView;
    this.map = map;
    this.pager = pager;
    this.progressBarLoadRemoteReportsIncoming = progressBarLoadRemoteReportsIncoming;
    this.reportContent = reportContent;
    this.reportPageData = reportPageData;
    this.subCategoryTitle = subCategoryTitle;
    this.testChat = testChat;
    this.toolbarInclude = toolbarInclude;
    this.tvArchiveReportTime = tvArchiveReportTime;
    this.tvInTraining = tvInTraining;
    this.tvReportTime = tvReportTime;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract: the subclass stores the report and refreshes the views that depend on it.
   */
  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Like the other setters, this is abstract, and getTraining returns the last stored value.
   */
  public abstract void setTraining(boolean training);

  public boolean getTraining() {
    return mTraining;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true, and in that case root must be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated form that accepts an explicit component and casts the library's result to this
    // binding type.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
