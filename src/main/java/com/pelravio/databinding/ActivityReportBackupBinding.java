/*
 * Gives typed access to the backup report activity layout. It holds a drawer with a tabbed app
 * bar, a chat drawer, a view pager, a map, and report details and report media includes. It also
 * holds a floating action menu with audio, gallery, finish, reload and share buttons, and a
 * trial-mode label. Two bindable variables, a Report and a User, are stored in mReport and mUser
 * and read back through their getters, while setting them is left to the concrete subclass. All
 * inflate and bind overloads end in the Data Binding library with R.layout.activity_report_backup.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelravio.R;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;

public abstract class ActivityReportBackupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarTabbedBinding appBarInclude;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final DrawerChatBinding drawerChat;

  @NonNull
  public final FloatingActionButton fabAddAudio;

  @NonNull
  public final FloatingActionButton fabAddPhotoGallery;

  @NonNull
  public final FloatingActionButton fabFinish;

  /**
   * The menu groups the floating action buttons declared around it.
   */
  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabReloadReport;

  @NonNull
  public final FloatingActionButton fabShareReport;

  @NonNull
  public final MapBindingBinding map;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ReportDetailsBinding reportDetails;

  @NonNull
  public final ReportMediaBinding reportMedia;

  @NonNull
  public final TextView tvTrialMode;

  /**
   * Both variables start null and remain so until their setters run.
   */
  @Bindable
  protected Report mReport;

  @Bindable
  protected User mUser;

  protected ActivityReportBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarTabbedBinding appBarInclude, DrawerLayout drawer, DrawerChatBinding drawerChat,
      FloatingActionButton fabAddAudio, FloatingActionButton fabAddPhotoGallery,
      FloatingActionButton fabFinish, FloatingActionMenu fabMenu,
      FloatingActionButton fabReloadReport, FloatingActionButton fabShareReport,
      MapBindingBinding map, ViewPager pager, ReportDetailsBinding reportDetails,
      ReportMediaBinding reportMedia, TextView tvTrialMode) {
    // _localFieldCount is forwarded unchanged and sizes the base class's tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.drawer = drawer;
    this.drawerChat = drawerChat;
    this.fabAddAudio = fabAddAudio;
    this.fabAddPhotoGallery = fabAddPhotoGallery;
    this.fabFinish = fabFinish;
    this.fabMenu = fabMenu;
    this.fabReloadReport = fabReloadReport;
    this.fabShareReport = fabShareReport;
    this.map = map;
    this.pager = pager;
    this.reportDetails = reportDetails;
    this.reportMedia = reportMedia;
    this.tvTrialMode = tvTrialMode;
  }

  /**
   * Each abstract setter is paired with a getter that only reads the stored field.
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

  @NonNull
  public static ActivityReportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBackupBinding>inflateInternal(inflater, R.layout.activity_report_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attach false: the caller attaches the returned view.
    return ViewDataBinding.<ActivityReportBackupBinding>inflateInternal(inflater, R.layout.activity_report_backup, null, false, component);
  }

  @NonNull
  public static ActivityReportBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated variant that accepts an explicit binding component and casts the result to this
    // type.
    return (ActivityReportBackupBinding)bind(component, view, R.layout.activity_report_backup);
  }
}
