/*
 * Stacks its children vertically, each as tall as the layout, and shows the one at index page.
 * Touch handling moves between page 0 and page 1 when the finger is released. The field page is
 * the state shared by onLayout and the touch methods. Interception decides when a drag is taken
 * from the children, and onTouchEvent decides on the release whether to switch. The listener hears
 * only about moves to page 1.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this layout. Dragging up on the first page shows
 * the second one (and tells the listener); dragging down on the second page shows the first again.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    private ShowNextPageNotifier nextPageListener;
    /**
     * The system's minimum drag distance, so small finger jitter does not count as a page drag.
     */
    private final int touchSlop;
    /**
     * Set on ACTION_DOWN by whichever touch method sees it. Intercept and touch handling both
     * measure the drag from it.
     */
    private float downY;
    /**
     * 0 or 1, and 0 at start. It is changed only through showPage.
     */
    private int page;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gives every child exactly this layout's height, so each page fills the layout.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, with a height of 1000 and page 1, child 0 sits at -1000 (off screen
            // above) and child 1 sits at 0.
            int top = (i - page) * height;
            child.layout(0, top, r - l, top + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // An upward drag is stolen only on page 0, and only once the first page cannot scroll
            // further down, that is, once it is at its bottom.
            boolean up = dy < -touchSlop && page == 0 && !getChildAt(0).canScrollVertically(1);
            // A downward drag is stolen only on page 1, and only once the second page is scrolled
            // to its top.
            boolean down = dy > touchSlop && page == 1 && !getChildAt(1).canScrollVertically(-1);
            // Returning true takes over the gesture, and onTouchEvent then receives the rest of
            // it, including ACTION_UP.
            return up || down;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // The child count check stops a switch to a second page that does not exist. The way
            // back needs no such check, since page 1 is reached only after this one.
            if (dy < -touchSlop && page == 0 && getChildCount() > 1) {
                showPage(1);
            } else if (dy > touchSlop && page == 1) {
                showPage(0);
            }
        }
        // Always true, so this view keeps receiving the gesture through to ACTION_UP.
        return true;
    }

    private void showPage(int page) {
        this.page = page;
        // The relayout moves the children to their new offsets at once, with no animation.
        requestLayout();
        // Fires only when moving to page 1, so the listener is not told about the return to page
        // 0.
        if (page == 1 && nextPageListener != null) {
            nextPageListener.onDragNext();
        }
    }
}
