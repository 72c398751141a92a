package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

/**
 * 所选颜色和规格的库存
 */
public class GroupPurchaseInventory {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * inventoryID is the stock entry that the order requests send; inventory is its count.
     */
    public static class Data {

        private int inventory;
        private int inventoryID;

        public int getInventory() {
            return inventory;
        }

        public int getInventoryID() {
            return inventoryID;
        }
    }
}
