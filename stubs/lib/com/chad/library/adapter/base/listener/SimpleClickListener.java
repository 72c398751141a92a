// BaseRecyclerViewAdapterHelper (com.chad.library): a working replacement, written from its callers.
// Watches taps on a RecyclerView (added with addOnItemTouchListener) and reports which item of a
// BaseQuickAdapter, and which of its registered child views (BaseViewHolder.addOnClickListener), was tapped.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    /** 点在某个条目上；child 为点中的已登记子控件，没有则为 null */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                // Only single taps are handled, so this stub never reports long presses on items
                // or child views. The library's SimpleClickListener also reports them.
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(rv, ev);
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private void tap(RecyclerView rv, MotionEvent e) {
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(itemView);
        if (!(vh instanceof BaseViewHolder)) return;
        int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return;
        BaseViewHolder holder = (BaseViewHolder) vh;
        int[] rvAt = new int[2];
        rv.getLocationOnScreen(rvAt);
        float x = rvAt[0] + e.getX(), y = rvAt[1] + e.getY();
        View hit = null;
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) continue;
            int[] at = new int[2];
            child.getLocationOnScreen(at);
            if (x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                hit = child;
                break;
            }
        }
        onTap(adapter, itemView, hit, position);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
