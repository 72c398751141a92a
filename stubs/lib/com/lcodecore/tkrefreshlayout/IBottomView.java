// TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a working replacement, written from its callers.
// What the layout tells its bottom view while it is pulled up and loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** fraction：上拉距离 / 触发加载的距离 */
    void onPullingUp(float fraction);

    void startAnim();

    void reset();
}
