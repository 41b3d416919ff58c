/*
 * Base of the app's nucleus screens. onCreate sets the user manager, lets nucleus set up, sets the
 * layout and then binds the views; onDestroy closes the wait dialog before releasing those
 * bindings. The remaining methods are helpers for subclasses: one builds the ReportActivity
 * intent, and the others show snackbars, toasts and the wait dialog or hide the keyboard on this
 * screen's window.
 */
package com.pelravio.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.managers.data.UserManager;
import com.pelravio.ui.report.ReportActivity;
import com.pelravio.util.SnackbarManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import nucleus.view.NucleusAppCompatActivity;

/**
 * A screen of the app: a nucleus view whose layout, named by defineLayoutId(), is set in onCreate,
 * through data binding where the layout is a binding layout. It gives the screens their snackbars,
 * toasts and wait dialog, and opens reports.
 */
public abstract class BaseActivity<P extends BasePresenter> extends NucleusAppCompatActivity<P> {

    @Inject
    protected UserManager mUserManager;

    private ViewDataBinding mViewBinding;
    private Unbinder mUnbinder;
    private AlertDialog mWaitDialog;

    /**
     * Read once in onCreate, after super.onCreate has run, so the subclass must be able to name
     * its layout at that point.
     */
    public abstract int defineLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that mUserManager is ready for everything that runs later
        // in the onCreate chain, such as the navigation header that reads the user's name.
        BaseActivity_MembersInjector.injectMUserManager(this, PelraVioApplication.getAppComponent().userManager());
        super.onCreate(savedInstanceState);
        // The content must be in place before ButterKnife.bind, because bind looks up the views
        // inside it.
        mViewBinding = DataBindingUtil.setContentView(this, defineLayoutId());
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before teardown.
        dismissWaitDialogue();
        // Unbinding clears the fields ButterKnife filled, so the drawer and navigation view fields
        // of subclasses become null after this line.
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
        // The report id, the auto-join flag and the open-chat flag are always sent; the two
        // optional values below are added only when given.
        Intent intent = new Intent(this, ReportActivity.class)
                .putExtra(ReportActivity.REPORT_EXTRA, reportId)
                .putExtra(ReportActivity.AUTO_JOIN_EXTRA, autoJoin)
                .putExtra(ReportActivity.OPEN_CHAT, openChat);
        // A null category sends no extra at all, so the report screen can tell "no category" apart
        // from a value.
        if (categoryId != null) {
            intent.putExtra(ReportActivity.REPORT_EXTRA_CATEGORY_ID, categoryId);
        }
        // The boxed Boolean lets null mean "leave the report screen's own default", which a plain
        // boolean could not express.
        if (launchAutomaticJoin != null) {
            intent.putExtra(ReportActivity.LAUNCH_AUTOMATIC_REPORT_JOIN_EXTRA, launchAutomaticJoin);
        }
        startActivity(intent);
    }

    /**
     * The window's content root serves as the snackbar anchor for all the helpers that take no
     * view.
     */
    private View snackbarView() {
        return findViewById(android.R.id.content);
    }

    public void showSnackbarInfo(String message) {
        showSnackbarInfo(snackbarView(), message);
    }

    /**
     * Short duration. The String and resource overloads of showSnackbar use the long duration
     * instead.
     */
    public void showSnackbarInfo(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbar(String message) {
        Snackbar.make(snackbarView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Resolves the string resource, then shows it with the long duration of the String overload.
     */
    public void showSnackbar(@StringRes int message) {
        showSnackbar(getString(message));
    }

    public void showSnackbarAction(String message, SnackbarManager.Action action, String actionText) {
        SnackbarManager.showSnackbarAction(snackbarView(), message, action, actionText);
    }

    public void postToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void postToast(@StringRes int message) {
        postToast(getString(message));
    }

    public void closeSoftKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so the call does nothing.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Keeps the user waiting, e.g. while a report is being closed. */
    public void showWaitDialogue() {
        // Built lazily once and reused on later calls. Because it is not cancelable, neither back
        // nor an outside touch closes it; only dismissWaitDialogue does.
        if (mWaitDialog == null) {
            mWaitDialog = new AlertDialog.Builder(this).setMessage(R.string.please_wait).setCancelable(false).create();
        }
        mWaitDialog.show();
    }

    public void dismissWaitDialogue() {
        // Does nothing if the dialog was never shown, which lets onDestroy call it
        // unconditionally.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }
}
