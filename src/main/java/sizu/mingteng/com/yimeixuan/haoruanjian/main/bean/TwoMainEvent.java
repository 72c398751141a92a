/*
 * Carries one flag saying whether the receiver should update the head image.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

public class TwoMainEvent {
    private boolean setHeadimg;

    public TwoMainEvent(boolean setHeadimg) {
        this.setHeadimg = setHeadimg;
    }

    public boolean isSetHeadimg() {
        return setHeadimg;
    }

    public void setSetHeadimg(boolean setHeadimg) {
        this.setHeadimg = setHeadimg;
    }
}
