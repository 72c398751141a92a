/*
 * Holds one page of delivery orders: code, message and a Data block with the currentPage,
 * everyPage, totalCount and totalPage counters and a list of DataList rows. Each row carries
 * orderId, number, price, phone, code, title, createTime, imgUrl, expressName and expressCode.
 * There are no setters, so code outside this package cannot change the rows.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseMyDeliveryOrder {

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

    public static class Data {

        /**
         * The four counters are ints that default to 0, so a response without them reads as page 0
         * of 0.
         */
        private int currentPage;
        private int everyPage;
        private int totalCount;
        private int totalPage;
        private List<DataList> list;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEveryPage() {
            return everyPage;
        }

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private int number;
            private int price;
            private int orderId;
            private String phone;
            private String code;
            private String title;
            /**
             * createTime is a String here, while GroupPurchaseOrderManagement keeps its createTime
             * as a long.
             */
            private String createTime;
            private String imgUrl;
            /**
             * These two fields have package access, not private, so other classes in this package
             * can read or write them without the getters.
             */
            String expressName;
            String expressCode;


            public String getExpressName() {
                return expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getNumber() {
                return number;
            }

            public String getCode() {
                return code;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
