// XRefreshView (com.andview.refreshview): a working replacement, written from its callers.
// A custom header view (setCustomHeaderView) may implement this to be told the refresh states.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** 下拉中，还没到刷新的距离 */
    void onStateNormal();

    /** 已到刷新的距离，松手就刷新 */
    void onStateReady();

    void onStateRefreshing();

    /** 刷新结束；success 为 stopRefresh 的参数 */
    void onStateFinish(boolean success);
}
