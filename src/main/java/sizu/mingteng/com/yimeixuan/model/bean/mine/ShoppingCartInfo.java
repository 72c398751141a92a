/*
 * Holds the cart response grouped by shop: each DataBean has a shop's id, its name and its list of
 * ShopsBean items. ShopsBean.count is the only value that can change after the bean is filled.
 * Every other value is read through getters that return the stored field.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * The shopping cart: one entry a shop, with its products.
 */
public class ShoppingCartInfo {

    private String message;
    private int code;
    /**
     * A list at the top level, with no DataBean wrapper around it as in the paged responses.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int shopId;
        private String shopName;
        private List<ShopsBean> shops;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        /**
         * One product in the cart; count changes on the phone before the server is told.
         */
        public static class ShopsBean {
            /**
             * chartId and commodityId are separate int ids, each 0 if absent.
             */
            private int chartId;
            private int commodityId;
            private String cName;
            private String img;
            /**
             * A double, so a line total of price times count carries binary rounding: 0.1 times 3
             * gives 0.30000000000000004.
             */
            private double price;
            private int count;

            public int getChartId() {
                return chartId;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public String getCName() {
                return cName;
            }

            public String getImg() {
                return img;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            /**
             * Stores any int with no check, so a zero or negative count is kept as given.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
