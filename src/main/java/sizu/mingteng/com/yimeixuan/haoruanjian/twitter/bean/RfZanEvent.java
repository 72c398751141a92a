/*
 * Wraps one boolean flag, set at construction and read or replaced through isZan and setZan.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

public class RfZanEvent {
    private boolean Zan;

    public RfZanEvent(boolean zan){

        this.Zan=zan;
    }

    public boolean isZan() {
        return Zan;
    }

    public void setZan(boolean zan) {
        this.Zan = zan;
    }
}
