/*
 * Describes the member orders of one group for the shipping screen. A result code and a message
 * wrap the group's product name, its size and one entry per member order. Each entry carries the
 * buyer's contact and delivery details, the order code, the amounts and a status code, so a screen
 * can list who to ship to and what.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase;

import java.util.List;

/**
 * 一个组团的成员订单（发货页）
 */
public class FaHuoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Unlike the list beans in this package, this one exposes message, so a caller can show the
     * server's text when code is not the one it expects.
     */
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String commodityName;
        private int numberPeople;
        private List<PeoplesBean> peoples;

        public String getCommodityName() {
            return commodityName;
        }

        public int getNumberPeople() {
            return numberPeople;
        }

        public List<PeoplesBean> getPeoples() {
            return peoples;
        }

        /**
         * One member's order. status: 0 待发货, 1 待收货, 2 已完成, 3 待付款, 4 申请退款, 5 已退款, 6 组团中.
         */
        public static class PeoplesBean {

            /**
             * Identifies this member's own order record, as distinct from the group as a whole.
             */
            private int groupPurchaseRecordId;
            private int status;
            private String name;
            private String userImg;
            private String phone;
            private String address;
            private String orderCode;
            private String commodityName;
            private String commodityImg;
            private double money;
            private int count;
            /**
             * total arrives from the server as its own field; nothing here derives it from money
             * and count.
             */
            private double total;
            /**
             * time is kept as text, so any date parsing or sorting is left to the caller.
             */
            private String time;

            public int getGroupPurchaseRecordId() {
                return groupPurchaseRecordId;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public double getMoney() {
                return money;
            }

            public int getCount() {
                return count;
            }

            public double getTotal() {
                return total;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
