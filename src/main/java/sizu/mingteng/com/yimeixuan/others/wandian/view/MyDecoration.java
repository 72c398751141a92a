/*
 * Draws a one-pixel light grey line after each list item. getItemOffsets reserves the pixel below
 * each row, or to the right of each column. onDraw paints into that gap for the items currently
 * laid out.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line between the rows (VERTICAL) or the columns (HORIZONTAL) of a list.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Compared against LinearLayoutManager.VERTICAL. Any other value is drawn as horizontal.
     */
    private final int orientation;

    public MyDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserves 1 px below every row, including the last one.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getChildCount covers only the item views currently attached, so lines are drawn just for
        // those.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills the reserved pixel row directly under the item, from its left edge to its
                // right edge.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            } else {
                // Fills the reserved pixel column to the right of the item, over the item's full
                // height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
