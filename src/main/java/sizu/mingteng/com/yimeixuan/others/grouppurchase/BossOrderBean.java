/*
 * Describes one page of a merchant's group orders. A result code wraps a data list in which each
 * entry is one group, with its product, price and size and the avatars of the members who have
 * joined.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase;

import java.util.List;

/**
 * 商家的团购订单分页：每个组团一行，带已参团的成员
 */
public class BossOrderBean {

    private int code;
    /**
     * message has no getter, so callers see only code and data.
     */
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int groupOrderId;
            private String commodityName;
            private String commodityImg;
            private double price;
            /**
             * numberPeople is the group size, remainingNumber how many are still missing.
             */
            private int numberPeople;
            /**
             * Subtracting this from numberPeople gives the members already in: a group of 5 with 2
             * remaining has 3 joined.
             */
            private int remainingNumber;
            /**
             * Holds only avatar paths; these can be mapped to the string list that
             * GroupPurchaseAlreadyInGroupAdapter shows, where position 0 gets the label.
             */
            private List<PeoplesBean> peoples;

            public int getGroupOrderId() {
                return groupOrderId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public double getPrice() {
                return price;
            }

            public int getNumberPeople() {
                return numberPeople;
            }

            public int getRemainingNumber() {
                return remainingNumber;
            }

            public List<PeoplesBean> getPeoples() {
                return peoples;
            }

            /**
             * The first member is the one who opened the group.
             */
            public static class PeoplesBean {

                private String userImg;

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
