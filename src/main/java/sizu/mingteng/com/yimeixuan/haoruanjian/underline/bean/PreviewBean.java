/*
 * Reads the preview of an offline exchange before the order is placed. DataBean carries the total
 * beans needed, the service fee and the chosen goods, each with an image, name, count and price.
 * Nothing is settable, so the preview shows the figures as received.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

import java.util.List;

/**
 * 线下兑换预览 /api/coordinateRecord/exchangePreview 的返回：所选商品、共需吉祥豆和服务费
 */
public class PreviewBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPeas;
        /**
         * serverMoney is a double while totalPeas is an int, so the fee may have a fraction but
         * the bean total is whole.
         */
        private double serverMoney;
        private List<CommoditysBean> commoditys;

        public int getTotalPeas() {
            return totalPeas;
        }

        public double getServerMoney() {
            return serverMoney;
        }

        public List<CommoditysBean> getCommoditys() {
            return commoditys;
        }

        public static class CommoditysBean {
            private String commodityImg;
            private String commodityName;
            private int commodityCount;
            /**
             * The price is a String here but an int in ULineBean's goods, so the two cannot be
             * compared without parsing.
             */
            private String commodityPrice;

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }
        }
    }
}
