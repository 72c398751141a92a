/*
 * Item decoration giving every grid cell the same space on all four sides, converted once from dp
 * to pixels.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 图片格子之间的空隙：每个格子四周各留 space dp。
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridDecoration(Context context, int spaceDp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5, giving 5; neighbouring
        // cells end up 2 × space apart.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
