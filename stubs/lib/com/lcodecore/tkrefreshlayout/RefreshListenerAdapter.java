// TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a working replacement, written from its callers.
// The listener of a TwinklingRefreshLayout: override what the screen needs.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /** 下拉刷新开始；刷新完调用 refreshLayout.finishRefreshing() */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** 加载更多开始；加载完调用 refreshLayout.finishLoadmore() */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** 加载更多被取消时调用 */
    public void onLoadmoreCanceled() {
    }
}
