package com.flyco.tablayout.listener;

/** Working replacement of FlycoTabLayout's tab listener, written from its callers. */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
