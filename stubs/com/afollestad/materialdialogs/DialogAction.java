// Stands in for Material Dialogs 0.9's DialogAction (see MaterialDialog.java).
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
