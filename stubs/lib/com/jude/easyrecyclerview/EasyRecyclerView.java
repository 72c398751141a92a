// EasyRecyclerView (com.jude.easyrecyclerview): a working replacement, written from its callers.
// A RecyclerView inside a SwipeRefreshLayout, with a progress view, an empty view and an error view
// (made in code): the adapter's data decide between the list and the empty view.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recycler;
    private final View progressView, emptyView, errorView;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private RecyclerView.AdapterDataObserver observer;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attributes reach only the superclass, and the progress, empty and error views are
        // fixed views built in code. The library instead reads layouts for those views, among
        // other settings, from the XML attributes.
        recycler = new RecyclerView(context);
        refresh = new SwipeRefreshLayout(context);
        refresh.setEnabled(false);
        refresh.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = message(context, "暂无数据");
        errorView = message(context, "加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    showProgress();
                    refreshListener.onRefresh();
                }
            }
        });
        show(refresh);
    }

    private TextView message(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recycler.setItemAnimator(animator);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        showRecycler();
    }

    /** 先显示进度，等适配器有了数据（或空数据）再显示列表或空视图 */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        showProgress();
    }

    private void attach(final RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recycler.getAdapter();
        if (old != null && observer != null) old.unregisterAdapterDataObserver(observer);
        observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update(adapter);
            }
        };
        adapter.registerAdapterDataObserver(observer);
        recycler.setAdapter(adapter);
    }

    private void update(RecyclerView.Adapter adapter) {
        refresh.setRefreshing(false);
        // getItemCount() also counts headers, footers and the more row of a RecyclerArrayAdapter.
        // So an adapter with a header but no data rows shows the list rather than the empty view.
        // For a RecyclerArrayAdapter the library checks getCount(), which counts only data rows.
        if (adapter.getItemCount() == 0) showEmpty();
        else showRecycler();
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        refresh.setEnabled(true);
        refresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        refresh.setRefreshing(false);
        show(emptyView);
    }

    public void showError() {
        refresh.setRefreshing(false);
        show(errorView);
    }

    public void showRecycler() {
        show(refresh);
    }

    private void show(View which) {
        for (View v : new View[]{refresh, progressView, emptyView, errorView}) {
            v.setVisibility(v == which ? VISIBLE : GONE);
        }
    }
}
