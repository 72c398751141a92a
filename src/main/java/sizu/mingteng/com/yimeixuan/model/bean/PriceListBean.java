/*
 * Holds a product's price table: a list of colours, each with its own list of specification
 * entries that carry an id, a name, a price and a stock count. Every class here implements
 * Serializable, so the whole table can travel as one object through Java serialization. psslist is
 * declared as ArrayList, which is Serializable, unlike the List interface.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/**
 * Colours of a product, each with its specifications and prices.
 */
public class PriceListBean implements Serializable {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int colorId;
        private String colorName;
        private String img;
        private ArrayList<PsslistBean> psslist;

        public int getColorId() {
            return colorId;
        }

        public String getColorName() {
            return colorName;
        }

        public String getImg() {
            return img;
        }

        public ArrayList<PsslistBean> getPsslist() {
            return psslist;
        }

        public static class PsslistBean implements Serializable {
            private int psId;
            private String psName;
            /**
             * price is a double, so sums of prices can pick up binary rounding; for example 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double price;
            private int inventory;

            public int getPsId() {
                return psId;
            }

            public String getPsName() {
                return psName;
            }

            public double getPrice() {
                return price;
            }

            public int getInventory() {
                return inventory;
            }
        }
    }
}
