package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

/**
 * Asks the main screen to switch to the bottom tab at position.
 */
public class TwoMaincheckEvent {
    private int position;

    public TwoMaincheckEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
