// TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a working replacement, written from its callers.
// What the layout tells its header view while it is pulled and refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction：下拉距离 / 触发刷新的距离，到 1 时松手即刷新 */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
