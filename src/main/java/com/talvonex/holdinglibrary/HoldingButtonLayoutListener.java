package com.talvonex.holdinglibrary;

/**
 * The stages of a hold on a HoldingButtonLayout: the button expands when held, follows the finger
 * (offset 0..1 towards cancel) and collapses on release (isCancel when slid away).
 */
public interface HoldingButtonLayoutListener {
    void onBeforeExpand();

    void onExpand();

    void onBeforeCollapse();

    void onCollapse(boolean isCancel);

    void onOffsetChanged(float offset, boolean isCancel);
}
