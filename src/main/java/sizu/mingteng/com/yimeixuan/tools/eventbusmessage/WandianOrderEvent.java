package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

/**
 * Asks the seller's order management to show the status tab at position.
 */
public class WandianOrderEvent {
    private int position;

    public WandianOrderEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
