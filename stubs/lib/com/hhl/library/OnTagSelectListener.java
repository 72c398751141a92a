package com.hhl.library;

import java.util.List;

/** Working replacement of FlowTagLayout's selection listener, written from its callers. */
public interface OnTagSelectListener {
    /** selectedList holds the positions selected now, in ascending order. */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
