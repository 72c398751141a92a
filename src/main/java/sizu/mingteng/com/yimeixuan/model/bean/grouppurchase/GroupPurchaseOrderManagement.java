/*
 * Holds one page of group orders: code, message and a Data block with paging counters and a list
 * of DataList rows. Each row carries groupOrderId, orderNum, pId, title, pImg, number, price,
 * createTime, userName, userPhone, userAddress and userImg. Nothing has a setter, so the rows
 * cannot be changed from outside.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseOrderManagement {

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

        private int currentPage;
        private int everyPage;
        private int totalCount;
        private int totalPage;
        /**
         * list defaults to null, so a page with no rows may read as null, not as an empty list.
         */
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

            private String userName;
            private int price;
            private String userPhone;
            private int pId;
            private int groupOrderId;
            private String pImg;
            private int number;
            /**
             * createTime is a long here, unlike the String createTime in
             * GroupPurchaseMyDeliveryOrder, so any conversion for display happens in callers.
             */
            private long createTime;
            /**
             * orderNum is a String while groupOrderId is an int, so one cannot stand in for the
             * other without conversion.
             */
            private String orderNum;
            private String userAddress;
            private String title;
            private String userImg;

            public String getUserAddress() {
                return userAddress;
            }

            public int getNumber() {
                return number;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getGroupOrderId() {
                return groupOrderId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getPrice() {
                return price;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getPImg() {
                return pImg;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getPId() {
                return pId;
            }

            public String getUserName() {
                return userName;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
