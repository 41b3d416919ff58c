package com.pelravio.util;

import android.view.View;

import com.pelravio.ui.view.dialogs.GenericDialogView;

/**
 * Builders of the app's common views.
 */
public class Tools {

    /**
     * @param singleButton true to show the accept button alone (the cancel text is then unused)
     */
    public static GenericDialogView generateGenericDialogue(boolean singleButton, String title, String message,
                                                            String acceptText, String cancelText,
                                                            View.OnClickListener acceptListener,
                                                            View.OnClickListener cancelListener) {
        GenericDialogView dialog = new GenericDialogView();
        dialog.setContent(singleButton, title, message, acceptText, cancelText, acceptListener, cancelListener);
        return dialog;
    }
}
