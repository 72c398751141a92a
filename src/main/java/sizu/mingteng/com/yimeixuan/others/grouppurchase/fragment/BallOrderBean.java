/*
 * Describes one page of the user's own group-purchase orders, where a result code wraps a data
 * list with one entry per order. Each entry joins the merchant's contact details, the product and
 * amounts, the delivery details, the shipping company and tracking code, and the texts and picture
 * used for sharing.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import java.util.List;

/**
 * 用户的团购订单分页（我要开团订单）
 */
public class BallOrderBean {

    private int code;
    /**
     * message is kept but has no getter, so callers see only code and data.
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

        /**
         * groupOrderId is the group the order belongs to, groupPurchaseRecordId the order itself.
         * The sharing fields are paths relative to the image host.
         */
        public static class ListBean {

            private int groupOrderId;
            private int groupPurchaseRecordId;
            private String orderCode;
            private String bossName;
            private String bossImg;
            private String bossPhone;
            private String commodityName;
            private String commodityImg;
            private double money;
            private int count;
            /**
             * money, count and total are all taken as sent; none of them is derived from another
             * in this class.
             */
            private double total;
            /**
             * Each order carries this number itself, so orders of the same group repeat it instead
             * of reading it from a shared group object.
             */
            private int groupPurchaseNumber;
            /**
             * name, phone and address are kept apart from the boss fields above, so the two sets
             * of contact details stay distinct.
             */
            private String name;
            private String phone;
            private String address;
            /**
             * time is text, so ordering by date needs parsing by the caller.
             */
            private String time;
            private String expressName;
            private String expressCode;
            /**
             * Read the four as a set: title and info are plain text, while sharingImg and
             * sharingUrl need the image host joined on before use, as the adapters here do with
             * HttpUrl.getImag_Url().
             */
            private String sharingTitle;
            private String sharingInfo;
            private String sharingImg;
            private String sharingUrl;

            public int getGroupOrderId() {
                return groupOrderId;
            }

            public int getGroupPurchaseRecordId() {
                return groupPurchaseRecordId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getBossName() {
                return bossName;
            }

            public String getBossImg() {
                return bossImg;
            }

            public String getBossPhone() {
                return bossPhone;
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

            public int getGroupPurchaseNumber() {
                return groupPurchaseNumber;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getTime() {
                return time;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public String getSharingTitle() {
                return sharingTitle;
            }

            public String getSharingInfo() {
                return sharingInfo;
            }

            public String getSharingImg() {
                return sharingImg;
            }

            public String getSharingUrl() {
                return sharingUrl;
            }
        }
    }
}
