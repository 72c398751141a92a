// XRefreshView (com.andview.refreshview): a working replacement, written from its callers.
// A layout around one content view: pulling the content down past the header's height calls the
// listener's onRefresh(true); stopRefresh() keeps the header for the pinned time, then hides it.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends FrameLayout {

    /**
     * Has only onRefresh(boolean), whereas the library's listener also has onLoadMore and other
     * callbacks, which this stub never calls.
     */
    public static class SimpleXRefreshListener {
        /** isPullDown：由下拉触发 */
        public void onRefresh(boolean isPullDown) {
        }
    }

    private final FrameLayout headerBox;
    private View header;
    private View content;
    private SimpleXRefreshListener listener;
    private boolean pullLoadEnable = true, moveFootWhenDisablePullLoadMore, moveForHorizontal;
    private int pinnedTime;
    private boolean refreshing;

    private final int touchSlop;
    private final float headHeight, maxPull;
    private float downX, downY, offset;
    private int dragDir;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 60 * density;
        maxPull = 150 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("下拉刷新");
        // The default header is plain text that stays on its first words in every state, because
        // it is not an IHeaderCallBack; the library's own header changes its text as the pull
        // passes the refresh distance and while refreshing.
        setCustomHeaderView(text);
    }

    public void setCustomHeaderView(View headerView) {
        header = headerView;
        headerBox.removeAllViews();
        headerBox.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setXRefreshViewListener(SimpleXRefreshListener refreshListener) {
        listener = refreshListener;
    }

    /** false：不能上拉加载 */
    public void setPullLoadEnable(boolean enable) {
        // Used only in direction(), where false together with setMoveFootWhenDisablePullLoadMore
        // lets the content spring back from a push up; true brings no footer or load-more call
        // here, unlike the library.
        pullLoadEnable = enable;
    }

    /** 不能上拉加载时，内容是否仍可上拉（松手回弹） */
    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
        moveFootWhenDisablePullLoadMore = move;
    }

    /** true：横向为主的滑动交给内容（如轮播图），不当作下拉 */
    public void setMoveForHorizontal(boolean move) {
        moveForHorizontal = move;
    }

    /** 刷新结束后头部停留的毫秒数 */
    public void setPinnedTime(int millis) {
        pinnedTime = millis;
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!refreshing) return;
        refreshing = false;
        if (header instanceof IHeaderCallBack) ((IHeaderCallBack) header).onStateFinish(success);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) setOffset(0);
            }
        }, pinnedTime);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(0);
        addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        setOffset(0);
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) content.setTranslationY(value);
        headerBox.setTranslationY(value - headHeight);
        headerBox.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
    }

    private int direction(float dx, float dy) {
        if (content == null || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) return 0;
        if (dy > touchSlop && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && !pullLoadEnable && moveFootWhenDisablePullLoadMore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragDir = direction(ev.getX() - downX, ev.getY() - downY);
            if (dragDir != 0) {
                downY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0) {
                    dragDir = direction(ev.getX() - downX, ev.getY() - downY);
                    if (dragDir != 0) downY = ev.getY();
                    return true;
                }
                float pulled = Math.max(0, Math.min(maxPull, (ev.getY() - downY) * dragDir / 2));
                setOffset(pulled * dragDir);
                if (dragDir > 0 && header instanceof IHeaderCallBack) {
                    if (pulled >= headHeight) ((IHeaderCallBack) header).onStateReady();
                    else ((IHeaderCallBack) header).onStateNormal();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragDir > 0 && offset >= headHeight) {
                    refreshing = true;
                    setOffset(headHeight);
                    if (header instanceof IHeaderCallBack) ((IHeaderCallBack) header).onStateRefreshing();
                    if (listener != null) listener.onRefresh(true);
                } else {
                    setOffset(0);
                }
                dragDir = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
