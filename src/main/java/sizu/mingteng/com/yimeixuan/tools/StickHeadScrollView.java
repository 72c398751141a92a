/*
 * Scroll container that lets the part above a pinned header scroll away before an inner list
 * moves. resetHeight makes header plus content exactly fill this view. onNestedPreScroll then
 * keeps upward nested scroll for itself until its own range is used up.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头部吸顶的滚动布局：内容区的高度设成本布局高度减去吸顶的头部（如 Tab），
 * 向上滑时先把头部以上的部分滚走，头部停在顶端，再由内容区里的列表滚动。
 */
public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param headView    吸顶的头部
     * @param contentView 头部下面的内容区
     */
    public void resetHeight(final View headView, final View contentView) {
        // Posted so both heights are read after the views have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                params.height = getHeight() - headView.getHeight();
                contentView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int range = getChildCount() == 0 ? 0 : getChildAt(0).getHeight() - getHeight();
        if (dy > 0 && getScrollY() < range) {
            // Example: child 1500, view 1000, scrollY 400, dy 300 gives range 500 and takes
            // min(300, 100) = 100, leaving 200 for the nested child.
            int scroll = Math.min(dy, range - getScrollY());
            scrollBy(0, scroll);
            consumed[1] = scroll;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }
}
