package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

/**
 * Sent after a shop owner finishes or rates a deal: position is the order tab the owner screen turns to.
 */
public class StorerEvent {
    private int position;

    public StorerEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
