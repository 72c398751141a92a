package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

/**
 * Sent after a seller rates a deal: position is the order tab the seller screen turns to.
 */
public class SellerEvent {
    private int position;

    public SellerEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
