/*
 * Describes one page of a merchant's product list as returned by the server. A result code and a
 * message wrap a data object whose list holds one entry per product. Only getters exist, so the
 * rest of the app reads these values but does not change them.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase;

import java.util.List;

/**
 * 商家"我的商品"分页
 */
public class BossCommodityBean {

    private int code;
    /**
     * message has no getter here, so the server's text is carried but not exposed.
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
         * status 0 is 已下架 (the button offers 产品上架); any other value is on sale.
         */
        public static class ListBean {

            private int groupPurchaseId;
            private String commodityName;
            private String commodityImg;
            /**
             * A double, so an amount such as 0.1 is not held exactly; format it before showing it.
             */
            private double price;
            private int status;

            public int getGroupPurchaseId() {
                return groupPurchaseId;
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

            public int getStatus() {
                return status;
            }
        }
    }
}
