package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class DouShoppingCartMessage {
    private int position;
    private int storePosition;
    private double Money;

    /**
     * The two constructors fill separate fields. Here Money stays 0.0, and in the other
     * constructor both positions stay 0.
     */
    public DouShoppingCartMessage(int position, int storePosition) {
        this.position = position;
        this.storePosition = storePosition;
    }

    public DouShoppingCartMessage(double Money) {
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
