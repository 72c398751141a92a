package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

/**
 * Asks the buyer's order list to recount its tabs and show the page at position.
 */
public class UserOrderEvent {
    private int position;

    public UserOrderEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
