package sizu.mingteng.com.yimeixuan.main.mine.message;

/**
 * Sent by a shop's goods adapter after a goods tick changed that shop's tick: the cart redraws its shops.
 */
public class ShoppAdapterChangedMessage {
    private int groupPosition;

    public ShoppAdapterChangedMessage(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
