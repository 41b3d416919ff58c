// Stands in for Material Dialogs 0.9's GravityEnum (see MaterialDialog.java).
package com.afollestad.materialdialogs;

public enum GravityEnum { START, CENTER, END }
