/*
 * Bundles an inventory title number, a parent position, a position and an entered price. All four
 * are fixed at construction and read through getters. The price is a double, so it keeps binary
 * floating-point rounding.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class UpPriceMessage {
    /**
     * 存储当前操作所属的库存Title编号
     */
    private int inventory;

    /**
     * 所属parent
     */
    private int parentPosition;

    /**
     * 所属编号
     */
    private int position;

    /**
     * 输入价格
     */
    private double price;

    /**
     * Takes its arguments in field order: inventory, parentPosition, position, then price. The
     * three int arguments are easy to swap by mistake.
     */
    public UpPriceMessage(int inventory, int parentPosition, int position, double price) {
        this.inventory = inventory;
        this.parentPosition = parentPosition;
        this.position = position;
        this.price = price;
    }

    public int getPosition() {
        return position;
    }

    public int getInventory() {
        return inventory;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public double getPrice() {
        return price;
    }
}
