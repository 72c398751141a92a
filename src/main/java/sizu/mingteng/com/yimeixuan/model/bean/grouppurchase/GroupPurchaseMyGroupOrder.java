/*
 * Holds one page of group orders: code, message and a Data block with the paging counters and a
 * list of DataList rows. Each row has number, price, orderId, oId, title, remarks and
 * detailImgUrl. Nothing has a setter, so values come only from reflection-based filling.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseMyGroupOrder {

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
         * list is null, not empty, when no rows were supplied.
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

            private int number;
            private int price;
            private int orderId;
            private String title;
            private String remarks;
            private String detailImgUrl;
            /**
             * oId is separate from orderId. Its getter is spelled getoId with a lowercase o, so
             * callers and any name-based mapping must use that exact spelling.
             */
            private int oId;

            public int getoId() {
                return oId;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getNumber() {
                return number;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getDetailImgUrl() {
                return detailImgUrl;
            }
        }
    }
}
