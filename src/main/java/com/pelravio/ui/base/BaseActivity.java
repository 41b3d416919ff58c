package com.pelravio.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.data.UserManager;
import com.pelravio.ui.report.ReportActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import nucleus.view.NucleusAppCompatActivity;

/**
 * A screen of the app: a nucleus view whose layout, named by defineLayoutId(), is set in onCreate,
 * through data binding where the layout is a binding layout.
 */
public abstract class BaseActivity<P extends BasePresenter> extends NucleusAppCompatActivity<P> {

    @Inject
    protected UserManager mUserManager;

    private ViewDataBinding mViewBinding;
    private Unbinder mUnbinder;

    public abstract int defineLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseActivity_MembersInjector.injectMUserManager(this, PelraVioApplication.getAppComponent().userManager());
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, defineLayoutId());
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    /** The binding of the layout, or null when it is not a binding layout. */
    public ViewDataBinding viewBinding() {
        return mViewBinding;
    }

    /** Opens a report; launchAutomaticJoin null leaves the report screen's default. */
    public void startReportWithId(String reportId, boolean autoJoin, Boolean launchAutomaticJoin) {
        launchReportActivity(reportId, null, autoJoin, launchAutomaticJoin, false);
    }

    public void launchReportActivity(String reportId, String categoryId, boolean autoJoin, Boolean launchAutomaticJoin,
                                     boolean openChat) {
        Intent intent = new Intent(this, ReportActivity.class)
                .putExtra(ReportActivity.REPORT_EXTRA, reportId)
                .putExtra(ReportActivity.AUTO_JOIN_EXTRA, autoJoin)
                .putExtra(ReportActivity.OPEN_CHAT, openChat);
        if (categoryId != null) {
            intent.putExtra(ReportActivity.REPORT_EXTRA_CATEGORY_ID, categoryId);
        }
        if (launchAutomaticJoin != null) {
            intent.putExtra(ReportActivity.LAUNCH_AUTOMATIC_REPORT_JOIN_EXTRA, launchAutomaticJoin);
        }
        startActivity(intent);
    }
}
