package com.pelravio.ui.view.listener;

/**
 * The patrol's answer to an assigned report.
 */
public interface OnDialogPatrollerStatus {
    void onAccept();

    void onDeclined();

    void onObserve();
}
