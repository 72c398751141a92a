package com.hhl.library;

import android.view.View;

/** Working replacement of FlowTagLayout's tap listener, written from its callers. */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
