/*
 * Immutable value carrying one row index, fixed at construction with no setter.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

/**
 * 晒单详情里点了赞：往期晒单列表把 position 行的点赞数加一并显示为已赞
 */
public class TheSunEvent {
    private int position;

    public TheSunEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
