/*
 * Carries one boolean flag, Zan, set when built and readable or changeable afterwards.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

public class PlRlEvent {

    private boolean Zan;

    public PlRlEvent(boolean Zan) {
        this.Zan = Zan;
    }

    public boolean isZan() {
        return Zan;
    }

    public void setZan(boolean zan) {
        Zan = zan;
    }
}
