/*
 * Nests a code over Data, whose list holds DataList items with an image, a title, an integer price
 * and an id. message has no getter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

/**
 * 商家的团购商品分页
 */
public class GroupPurchaseGoodsManagement {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null when absent, so check it before iterating.
         */
        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        /**
         * cId is the product id, sent to delete and passed to the edit screen.
         */
        public static class DataList {

            private String img;
            /**
             * price is an int, unlike the string money fields elsewhere, so it cannot hold a
             * decimal part; its unit is not fixed here.
             */
            private int price;
            private String title;
            private int cId;

            public String getImg() {
                return img;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public int getCId() {
                return cId;
            }
        }
    }
}
