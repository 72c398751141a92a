package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载的 ListView：滑到底部停下时，底部显示“正在加载...”并回调 scrollBottomState()，
 * 没有更多数据时调用者用 changeText(false) 改成“没有更多了”。
 */
public class MyPullUpListView extends ListView implements AbsListView.OnScrollListener {

    private TextView bottomView;
    private MyPullUpListViewCallBack callBack;

    public MyPullUpListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public MyPullUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    /** 加上底部的提示，要在 setAdapter 之前调用 */
    public void initBottomView() {
        if (bottomView == null) {
            bottomView = new TextView(getContext());
            bottomView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            bottomView.setPadding(0, padding, 0, padding);
            bottomView.setText("上拉加载更多");
            addFooterView(bottomView, null, false);
        }
    }

    /** true：正在加载；false：没有更多了 */
    public void changeText(boolean loading) {
        if (bottomView != null) {
            bottomView.setText(loading ? "正在加载..." : "没有更多了");
        }
    }

    public void setMyPullUpListViewCallBack(MyPullUpListViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1 && callBack != null) {
            changeText(true);
            callBack.scrollBottomState();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface MyPullUpListViewCallBack {
        /** 滑到了底部，加载下一页 */
        void scrollBottomState();
    }
}
