// BaseRecyclerViewAdapterHelper (com.chad.library): a working replacement, written from its callers.
// Added to a RecyclerView with addOnItemTouchListener: reports taps on the items of its BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        onSimpleItemClick(adapter, itemView, position);
    }
}
