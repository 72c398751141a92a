/*
 * Holds an order info response: code, message and a Data block. Data has Add, phone, userName,
 * addressID, pId, title, imgs, count, price, totalPrice, oId, inventoryId and numberId. Each Data
 * field is read through a getter, and there are no setters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.io.Serializable;

public class GroupPurchaseOrderInfo {

    private int code;
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only Data implements Serializable, so it alone can go through Java serialization. With no
     * serialVersionUID declared, the ID is computed from the class shape, so adding or renaming a
     * field stops copies written before the change from being read back.
     */
    public static class Data implements Serializable{

        private String Add;
        private int count;
        private String phone;
        private String imgs;
        private int inventoryId;
        private int numberId;
        /**
         * totalPrice is stored as given and is not computed here from price and count.
         */
        private int totalPrice;
        private int price;
        private int pId;
        private String title;
        private int oId;
        private String userName;
        private int addressID;

        public int getOId() {
            return oId;
        }

        public int getInventoryId() {
            return inventoryId;
        }

        public int getNumberId() {
            return numberId;
        }

        public int getCount() {
            return count;
        }

        public String getAdd() {
            return Add;
        }

        public String getImgs() {
            return imgs;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public String getPhone() {
            return phone;
        }

        public int getPrice() {
            return price;
        }

        public int getPId() {
            return pId;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public int getAddressID() {
            return addressID;
        }
    }
}
