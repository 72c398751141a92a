/*
 * Carries a list position and a flag saying whether it refers to a sun comment, so that a listener
 * can act on that row.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

public class OnTrailEvent {
    /**
     * Index of the row the event refers to.
     */
    private int position;
    private boolean isSunComment;

    public OnTrailEvent(int position, boolean isSunComment) {
        this.position = position;
        this.isSunComment = isSunComment;
    }

    public boolean isSunComment() {
        return isSunComment;
    }

    public void setSunComment(boolean sunComment) {
        isSunComment = sunComment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
