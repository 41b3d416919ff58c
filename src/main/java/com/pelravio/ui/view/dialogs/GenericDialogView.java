/*
 * Shows a confirmation dialog with two choices, or one. Its texts and click listeners come from
 * setContent, which has to run before the dialog creates its view. onCreateView picks one of two
 * layouts by a string resource, and both go through bind, so texts, visibility and listeners are
 * set the same way whichever layout is used.
 */
package com.pelravio.ui.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelravio.R;
import com.pelravio.databinding.FragmentGenericDialogViewBinding;
import com.pelravio.databinding.FragmentGenericDialogViewHebrewBinding;

/**
 * A dialog with a title, a message and an accept and a cancel button (or the accept button alone),
 * each running its listener and closing the dialog. Built by Tools.generateGenericDialogue.
 */
public class GenericDialogView extends DialogFragment {

    /**
     * When true the cancel button is hidden, so cancelText and cancelListener are not used.
     */
    private boolean singleButton;
    private String title;
    private String message;
    private String acceptText;
    private String cancelText;
    private View.OnClickListener acceptListener;
    private View.OnClickListener cancelListener;

    public void setContent(boolean singleButton, String title, String message, String acceptText, String cancelText,
                           View.OnClickListener acceptListener, View.OnClickListener cancelListener) {
        this.singleButton = singleButton;
        this.title = title;
        this.message = message;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
        this.acceptListener = acceptListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Hebrew layout is picked when the is_hebrew string is that letter.
        if ("ה".equals(getString(R.string.is_hebrew))) {
            FragmentGenericDialogViewHebrewBinding binding = FragmentGenericDialogViewHebrewBinding.inflate(inflater, container, false);
            bind(binding.titleViewHebrew, binding.descriptionViewHebrew, binding.yesBtnHebrew, binding.noBtnHebrew);
            return binding.getRoot();
        }
        FragmentGenericDialogViewBinding binding = FragmentGenericDialogViewBinding.inflate(inflater, container, false);
        bind(binding.titleView, binding.descriptionView, binding.yesBtn, binding.noBtn);
        return binding.getRoot();
    }

    /**
     * Takes the four views from whichever layout was inflated, so both layouts behave the same.
     */
    private void bind(TextView titleView, TextView descriptionView, TextView yesBtn, TextView noBtn) {
        titleView.setText(title);
        descriptionView.setText(message);
        yesBtn.setText(acceptText);
        // Each button closes the dialog before running its listener. Listeners are called with no
        // null check, so setContent needs an accept listener, and also a cancel listener whenever
        // the cancel button shows.
        yesBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            acceptListener.onClick(v);
        });
        noBtn.setText(cancelText);
        // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        noBtn.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        noBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            cancelListener.onClick(v);
        });
    }
}
