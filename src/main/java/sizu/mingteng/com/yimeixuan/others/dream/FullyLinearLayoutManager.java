/*
 * Turning on auto-measure lets a wrap_content RecyclerView size itself from its laid-out children
 * instead of from the space it is given.
 */
package sizu.mingteng.com.yimeixuan.others.dream;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直列表，高度按全部条目量出（放在可滚动的页面里时整列展开）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
