package sizu.mingteng.com.yimeixuan.main.mine.message;

/**
 * Sent by the cart adapter after a shop is ticked or unticked: selected tells whether every shop is ticked now.
 */
public class AllSelectMessage {
    private boolean selected;

    public AllSelectMessage(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
