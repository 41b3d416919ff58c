// Stands in for Material Dialogs 0.9 (com.afollestad.material-dialogs:core), whose AAR needs the old
// support libraries (appcompat-v7, recyclerview-v7 27.x) that no registry here serves: the Builder calls the app makes, on AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The library's MaterialDialog is itself a Dialog. This stub wraps an AndroidX AlertDialog and
 * exposes only show, dismiss, isShowing and getCustomView, so other Dialog methods callers may use
 * on the real class are absent.
 */
public class MaterialDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private final AlertDialog dialog;
    private final View customView;

    private MaterialDialog(Builder builder) {
        customView = builder.customView;
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setCancelable(builder.cancelable);
        if (builder.title != null) b.setTitle(builder.title);
        if (builder.content != null) b.setMessage(builder.content);
        if (customView != null) b.setView(customView);
        if (builder.positiveText != null)
            b.setPositiveButton(builder.positiveText, (d, w) -> { if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE); });
        if (builder.negativeText != null)
            b.setNegativeButton(builder.negativeText, (d, w) -> { if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE); });
        dialog = b.create();
    }

    public View getCustomView() {
        return customView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private View customView;
        private boolean cancelable = true;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) { title = context.getText(titleRes); return this; }

        public Builder content(int contentRes) { content = context.getText(contentRes); return this; }

        /** Buttons and content keep the dialog's own layout here. */
        public Builder buttonsGravity(GravityEnum gravity) { return this; }

        public Builder contentGravity(GravityEnum gravity) { return this; }

        /** Button colours come from the theme here. */
        public Builder positiveColorRes(int colorRes) { return this; }

        public Builder negativeColorRes(int colorRes) { return this; }

        public Builder neutralColorRes(int colorRes) { return this; }

        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder positiveText(int textRes) { return positiveText(context.getText(textRes)); }

        public Builder positiveText(CharSequence text) { positiveText = text; return this; }

        public Builder negativeText(int textRes) { negativeText = context.getText(textRes); return this; }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }

        /** The layout inflated as the dialog's body (wrapInScrollView is left to the layout). */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
