/*
 * Holds a stock response: code, message and a list of Data entries, each with a colorName, a cId
 * and its own list of Stock rows. Each Stock row has stockId, uId, theUnit and inventory, so rows
 * are nested under their color entry.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseStepThree {

    private int code;
    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String colorName;
        private int cId;
        private List<Stock> stock;

        public String getColorName() {
            return colorName;
        }

        public int getCId() {
            return cId;
        }

        public List<Stock> getStock() {
            return stock;
        }

        public static class Stock {

            private String theUnit;
            /**
             * uId has the same name and type as the uId in GroupPurchaseSpecifications.Data.
             */
            private int uId;
            private int stockId;
            private int inventory;

            public int getUId() {
                return uId;
            }

            public String getTheUnit() {
                return theUnit;
            }

            public int getStockId() {
                return stockId;
            }

            public int getInventory() {
                return inventory;
            }
        }
    }
}
