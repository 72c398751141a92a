package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class ShoppingCartMessage {
    private int position;
    private int storePosition;
    private double Money;

    /**
     * Money stays 0.0 here. Position 0 means the store at storePosition has no goods left; a money
     * message has position -1, so it removes no store.
     */
    public ShoppingCartMessage(int position, int storePosition) {
        this.position = position;
        this.storePosition = storePosition;
    }

    public ShoppingCartMessage(double Money) {
        this.position = -1;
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
