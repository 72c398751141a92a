/*
 * Holds one order id, set once in the constructor and returned by getOrderId.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class ConfirmReceiptMessage {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public ConfirmReceiptMessage(int orderId) {
        this.orderId = orderId;
    }
}
