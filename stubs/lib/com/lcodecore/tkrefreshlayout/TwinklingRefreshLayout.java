// TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a working replacement, written from its callers.
// A layout around one content view: pulling the content down past the header's height (or startRefresh())
// calls the listener's onRefresh, pulling it up at its end (or startLoadMore(), or reaching the end of a
// RecyclerView with auto load more) calls onLoadMore; finishRefreshing()/finishLoadmore() end them.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout headerBox, bottomBox;
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private View content;

    private boolean enableLoadmore = true, autoLoadMore, overScrollBottomShow = true, pureScroll;
    private boolean refreshing, loading;

    private final int touchSlop;
    private final float headHeight, bottomHeight, maxPull;
    private float downY, offset;
    private int dragDir; // 1 向下拉，-1 向上拉，0 没有拖动

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Header height, footer height and the greatest pull are fixed here at 60, 60 and 120 dp, and
     * attributes such as enable load more, auto load more and pure scroll are not read, while the
     * library lets layout XML set them.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 60 * density;
        bottomHeight = 60 * density;
        maxPull = 120 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new FrameLayout(context);
        bottomBox = new FrameLayout(context);
        setHeaderView(new SinaRefreshView(context));
        setBottomView(new LoadingView(context));
    }

    // ---------------- 设置 ----------------

    public void setHeaderView(IHeaderView headerView) {
        header = headerView;
        headerBox.removeAllViews();
        headerBox.addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottomView) {
        bottom = bottomView;
        bottomBox.removeAllViews();
        bottomBox.addView(bottomView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** 列表滑到底时自动加载更多（内容为 RecyclerView 时） */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** 不能加载更多时，上拉是否还露出底部（松手回弹） */
    public void setOverScrollBottomShow(boolean show) {
        overScrollBottomShow = show;
    }

    /** 纯回弹：上下都能拉动，但不刷新也不加载 */
    public void setPureScrollModeOn(boolean on) {
        pureScroll = on;
    }

    // ---------------- 刷新、加载 ----------------

    public void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        setOffset(headHeight);
        header.startAnim();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && listener != null) listener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        if (!loading) setOffset(0);
        header.reset();
    }

    public void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        setOffset(-bottomHeight);
        bottom.startAnim();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (loading && listener != null) listener.onLoadMore(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishLoadmore() {
        loading = false;
        if (!refreshing) setOffset(0);
        bottom.reset();
    }

    // ---------------- 布局 ----------------

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureBoxes();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureBoxes();
    }

    private void ensureBoxes() {
        if (headerBox.getParent() == null) {
            addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
            addView(bottomBox, new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM));
        }
        View first = null;
        for (int i = 0; i < getChildCount() && first == null; i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != bottomBox) first = child;
        }
        if (first != null && first != content) {
            content = first;
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && autoLoadMore && enableLoadmore && !pureScroll && recyclerView == content
                                && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        setOffset(offset);
    }

    /** 内容下移 offset（负数为上移），头部或底部露在空出来的地方 */
    private void setOffset(float value) {
        // The content, header and footer jump to the new offset at once, while the library
        // animates these moves, such as the spring back after a release or after finishRefreshing.
        offset = value;
        if (content != null) content.setTranslationY(value);
        headerBox.setTranslationY(value - headHeight);
        bottomBox.setTranslationY(bottomHeight + value);
        headerBox.setVisibility(value > 0 && !pureScroll ? VISIBLE : INVISIBLE);
        bottomBox.setVisibility(value < 0 && !pureScroll && enableLoadmore ? VISIBLE : INVISIBLE);
    }

    // ---------------- 手势 ----------------

    private boolean canPullDown() {
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return content != null && !content.canScrollVertically(1) && (enableLoadmore || overScrollBottomShow || pureScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) dragDir = 1;
                else if (dy < -touchSlop && canPullUp()) dragDir = -1;
                if (dragDir != 0) {
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDir == 0) {
                    if (dy > touchSlop && canPullDown()) dragDir = 1;
                    else if (dy < -touchSlop && canPullUp()) dragDir = -1;
                    if (dragDir != 0) downY = ev.getY();
                    return true;
                }
                float pulled = Math.max(0, Math.min(maxPull, dy * dragDir / 2));
                setOffset(pulled * dragDir);
                if (dragDir > 0) header.onPullingDown(pulled / headHeight);
                else bottom.onPullingUp(pulled / bottomHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int dir = dragDir;
                dragDir = 0;
                if (released && !pureScroll && dir > 0 && offset >= headHeight) {
                    startRefresh();
                } else if (released && !pureScroll && dir < 0 && enableLoadmore && -offset >= bottomHeight) {
                    startLoadMore();
                } else {
                    setOffset(0);
                    header.reset();
                    bottom.reset();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
