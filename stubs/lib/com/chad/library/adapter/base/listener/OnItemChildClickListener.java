// BaseRecyclerViewAdapterHelper (com.chad.library): a working replacement, written from its callers.
// Added to a RecyclerView with addOnItemTouchListener: reports taps on the child views that the holder
// registered with addOnClickListener(id).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        if (child != null) onSimpleItemChildClick(adapter, child, position);
    }
}
