package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class ShoppingCartMessage {
    private int position;
    private int storePosition;
    private double Money;

    /**
     * Money stays 0.0 here. The Money constructor leaves both positions at 0, so the two cases
     * cannot be told apart by field values alone.
     */
    public ShoppingCartMessage(int position, int storePosition) {
        this.position = position;
        this.storePosition = storePosition;
    }

    public ShoppingCartMessage(double Money) {
        this.Money = Money;
    }

    public double getMoney() {
        return Money;
    }

    public int getPosition() {
        return position;
    }

    public int getStorePosition() {
        return storePosition;
    }
}
