/*
 * Pull-to-refresh header for XRecyclerView that caps how far it can be pulled and animates back on
 * release. setVisibleHeight clamps every height to 150dp, including each height set during
 * animation. releaseAction uses the current height to decide whether to enter the refreshing
 * state, then scrolls to zero or to the measured header height.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

/***
 * 为了美观，指定刷新显示范围，
 */
public class CustomArrowHeader extends ArrowRefreshHeader {


    public CustomArrowHeader(Context context) {
        super(context);
    }

    public CustomArrowHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleHeight(int height) {
        //下拉高度最大为150dp
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getContext().getResources().getDisplayMetrics());
        // At density 2.0 the cap is 300px, so a requested 420 becomes 300 while 120 passes
        // unchanged.
        if (height > size) {
            height = size;
        }
        super.setVisibleHeight(height);

    }



    /**
     * 弹性回滚到指定高度
     */

    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height == 0) // not visible.
            isOnRefresh = false;

        // A refresh begins only when the header is pulled past its full measured height while in a
        // state below STATE_REFRESHING, and only then does the method return true.
        if (getVisibleHeight() > mMeasuredHeight && getState() < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // refreshing and header isn't shown fully. do nothing.
        if (getState() == STATE_REFRESHING && height <= mMeasuredHeight) {
        }
        if (getState() != STATE_REFRESHING) {
            //未刷新，回去
            smoothScrollTo(0);
        }
        //刷新中，停在头部高度
        if (getState() == STATE_REFRESHING) {
            smoothScrollTo(mMeasuredHeight);
        }
        return isOnRefresh;
    }

    //动画数值
    private void smoothScrollTo(int destHeight) {
        // Each animated value goes back through setVisibleHeight, so the animation frames are
        // clamped as well.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);

        //可以改动画效果
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }

        });
        animator.start();
    }

}
