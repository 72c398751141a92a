package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

/**
 * Sent after a lucky-bean (吉祥豆) payment or gift: position is the page the lucky-bean screen turns to.
 */
public class PayCallBackEvent {
    private int position;

    public PayCallBackEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
