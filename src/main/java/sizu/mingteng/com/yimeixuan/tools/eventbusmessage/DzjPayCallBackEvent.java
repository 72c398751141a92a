package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

/**
 * Sent after an electronic-voucher (电子卷) payment: position is the page the voucher screen turns to.
 */
public class DzjPayCallBackEvent {
    private int position;

    public DzjPayCallBackEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
