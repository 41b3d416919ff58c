/*
 * Connects a LoginActivity's views to its fields and handler methods, and later removes those
 * connections. The constructor finds each required view by resource id under the given root view.
 * It stores two of these views in the activity's fields and attaches listeners that forward events
 * to activity methods: debounced click listeners, editor-action listeners and text watchers. Each
 * view that gets a listener is kept in a field here so that unbind can detach exactly those
 * listeners. The text watchers are kept as well. unbind may run only once; afterwards the
 * activity's bound fields and every view reference here are null.
 */
package com.pelravio.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelravio.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives all callbacks. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private LoginActivity target;

    private View view7f090103;
    private View view7f090104;
    private View view7f090308;
    private View view7f090309;
    private View view7f09041d;
    private View view7f090108;
    private View view7f0902c9;
    private View view7f090105;
    private View view7f090205;
    /**
     * The watcher instance is kept because removeTextChangedListener must be given this same
     * object; a new watcher would not match the registered one.
     */
    private TextWatcher view7f090205TextWatcher;
    private View view7f090206;
    private TextWatcher view7f090206TextWatcher;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // hierarchy can be bound.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the id is not found under source.
        // A layout missing any of these ids therefore fails here at bind time, not later on a
        // click.
        view = Utils.findRequiredView(source, R.id.btn_phone_send, "field 'sendCodeBtn' and method 'sendSmsButton'");
        target.sendCodeBtn = Utils.castView(view, R.id.btn_phone_send, "field 'sendCodeBtn'", TextView.class);
        view7f090103 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current click
        // has been handled, so a quick double tap calls sendSmsButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsButton();
            }
        });
        // progressBar is only assigned to a field and gets no listener, so unbind only has to null
        // it.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_phone_send_whatsapp, "method 'sendWhatsappButton'");
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendWhatsappButton();
            }
        });
        // Both support labels call openSupport. Each label has its own listener and field so that
        // unbind can clear each one separately.
        view = Utils.findRequiredView(source, R.id.login_support_tv_1, "method 'openSupport'");
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSupport();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_support_tv_2, "method 'openSupport'");
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSupport();
            }
        });
        // Unlike the handlers above, resendCode, confirmRegisration, addUserPhoto and
        // clickNextProfileRegistration are passed the clicked view.
        view = Utils.findRequiredView(source, R.id.resend_tv, "method 'resendCode'");
        view7f09041d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendCode(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_code, "method 'confirmRegisration'");
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmRegisration(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_profile_image, "method 'addUserPhoto'");
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUserPhoto(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_profile_must_next, "method 'clickNextProfileRegistration'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNextProfileRegistration(p0);
            }
        });
        // et_phone gets both an editor-action listener and a text watcher. The casts below require
        // this view to be a TextView or a subclass such as EditText; otherwise a
        // ClassCastException is thrown.
        view = Utils.findRequiredView(source, R.id.et_phone, "method 'handlePhoneImeOptionGo' and method 'phoneNumberChanged'");
        view7f090205 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on. The handler's boolean result tells the
                // framework whether the editor action was consumed.
                return target.handlePhoneImeOptionGo(p1);
            }
        });
        view7f090205TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Runs on every text change, including programmatic setText. No text is passed, so
                // the activity must read the field's current contents itself.
                target.phoneNumberChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090205TextWatcher);
        // The SMS code field is wired the same way as the phone field, with its own handler pair
        // and its own watcher field.
        view = Utils.findRequiredView(source, R.id.et_sms_code, "method 'handleCodeImeOptionGo' and method 'passwordNumberChanged'");
        view7f090206 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.handleCodeImeOptionGo(p1);
            }
        });
        view7f090206TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.passwordNumberChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090206TextWatcher);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the activity's fields can still
        // be nulled below.
        LoginActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clear field bindings
        target.sendCodeBtn = null;
        target.progressBar = null;

        // Clear unbindables
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        ((TextView) view7f090205).setOnEditorActionListener(null);
        ((TextView) view7f090205).removeTextChangedListener(view7f090205TextWatcher);
        // The watcher was removed on the line above while this field still referenced it; only
        // after that is the reference nulled.
        view7f090205TextWatcher = null;
        view7f090205 = null;
        ((TextView) view7f090206).setOnEditorActionListener(null);
        ((TextView) view7f090206).removeTextChangedListener(view7f090206TextWatcher);
        view7f090206TextWatcher = null;
        view7f090206 = null;
    }
}
