// EasyRecyclerView (com.jude.easyrecyclerview): a working replacement, written from its callers.
// An adapter over a list with header and footer item views and a "more" footer: when the more view
// comes into view, OnLoadMoreListener.onLoadMore() is called; stopMore() shows the no-more view instead.
// A header's view is made and bound when the header is added, before the list is ever laid out, so that a
// screen's first answer finds the views its header binds; the list then shows that same view.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_BASE = Integer.MIN_VALUE + 1000;
    private static final int FOOTER_BASE = Integer.MIN_VALUE + 2000;
    private static final int STATE_VIEW = Integer.MIN_VALUE + 3000;

    private static final int MORE_NONE = 0, MORE_READY = 1, MORE_LOADING = 2, MORE_NOMORE = 3, MORE_ERROR = 4;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** 列表头部或尾部的一个视图 */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    private final Context context;
    private final List<T> objects;
    private final List<ItemView> headers = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreRes, noMoreRes, errorRes;
    private int moreState = MORE_NONE;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.context = context;
        this.objects = objects;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    // ---------------- 数据 ----------------

    /** 追加一页；空的一页表示没有更多了 */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) objects.addAll(collection);
        if (loadMoreListener != null) {
            moreState = collection == null || collection.isEmpty() ? (noMoreRes != 0 ? MORE_NOMORE : MORE_NONE) : MORE_READY;
        }
        // Every data change in this stub refreshes the whole list with notifyDataSetChanged(),
        // unlike the library, which sends item-range notices for adds and removes, so no insert or
        // remove animation plays here.
        notifyDataSetChanged();
    }

    public void add(T object) {
        objects.add(object);
        if (loadMoreListener != null) moreState = MORE_READY;
        notifyDataSetChanged();
    }

    public void remove(T object) {
        objects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        objects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        if (loadMoreListener != null) moreState = MORE_NONE;
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public int getCount() {
        return objects.size();
    }

    // ---------------- 头、尾 ----------------

    public void addHeader(ItemView view) {
        headers.add(view);
        View made = wrap(view.onCreateView(new FrameLayout(context)));
        view.onBindView(made);
        headerViews.add(made);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    // ---------------- 加载更多 ----------------

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        loadMoreListener = listener;
        // 还没有数据时不显示“加载更多”：第一页到了（addAll）才有下一页可要
        moreState = objects.isEmpty() ? MORE_NONE : MORE_READY;
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        noMoreRes = res;
        notifyDataSetChanged();
    }

    /** 设置加载出错时的尾部视图；正在加载更多时调用，尾部就显示它，点击后重新加载 */
    public void setError(int res) {
        errorRes = res;
        if (moreState == MORE_LOADING) moreState = MORE_ERROR;
        notifyDataSetChanged();
    }

    /** 暂停加载更多：尾部显示出错视图，点击后重新加载 */
    public void pauseMore() {
        moreState = MORE_ERROR;
        notifyDataSetChanged();
    }

    /** 不再加载更多：尾部显示“没有更多”（设置了的话） */
    public void stopMore() {
        moreState = noMoreRes != 0 ? MORE_NOMORE : MORE_NONE;
        notifyDataSetChanged();
    }

    private int stateRes() {
        switch (moreState) {
            case MORE_READY:
            case MORE_LOADING:
                return moreRes;
            case MORE_NOMORE:
                return noMoreRes;
            case MORE_ERROR:
                return errorRes;
            default:
                return 0;
        }
    }

    private int stateCount() {
        return objects.isEmpty() || stateRes() == 0 ? 0 : 1;
    }

    // ---------------- 点击 ----------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    // ---------------- RecyclerView.Adapter ----------------

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + footers.size() + stateCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_BASE + position;
        position -= headers.size();
        if (position < objects.size()) return getViewType(position);
        position -= objects.size();
        if (position < footers.size()) return FOOTER_BASE + position;
        return STATE_VIEW;
    }

    /** 数据行的类型，position 为数据下标 */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_BASE && viewType < FOOTER_BASE + footers.size()) {
            return new FixedHolder(wrap(footers.get(viewType - FOOTER_BASE).onCreateView(parent)));
        }
        if (viewType == STATE_VIEW || viewType >= HEADER_BASE && viewType < HEADER_BASE + headers.size()) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FixedHolder(box);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < objects.size()) itemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    private static View wrap(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type >= HEADER_BASE && type < HEADER_BASE + headers.size()) {
            View made = headerViews.get(type - HEADER_BASE);
            if (made.getParent() != holder.itemView) {
                if (made.getParent() != null) ((ViewGroup) made.getParent()).removeView(made);
                ((FrameLayout) holder.itemView).addView(made);
            }
            headers.get(type - HEADER_BASE).onBindView(made);
        } else if (type >= FOOTER_BASE && type < FOOTER_BASE + footers.size()) {
            footers.get(type - FOOTER_BASE).onBindView(holder.itemView);
        } else if (type == STATE_VIEW) {
            bindState((FrameLayout) holder.itemView);
        } else {
            holder.setData(getItem(position - headers.size()));
        }
    }

    private void bindState(FrameLayout box) {
        box.removeAllViews();
        int res = stateRes();
        if (res != 0) LayoutInflater.from(box.getContext()).inflate(res, box, true);
        box.setOnClickListener(null);
        if (moreState == MORE_ERROR) {
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreState = MORE_READY;
                    notifyDataSetChanged();
                }
            });
        } else if (moreState == MORE_READY) {
            moreState = MORE_LOADING;
            // 不在布局过程中回调：回调里可以直接改数据
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (moreState == MORE_LOADING && loadMoreListener != null) loadMoreListener.onLoadMore();
                }
            });
        }
    }

    private static final class FixedHolder extends BaseViewHolder<Object> {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
