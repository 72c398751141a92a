/*
 * Reads what an offline shop offers for exchange. DataBean holds the service fee ratio, the shop's
 * details and a list of goods. Each goods entry carries its stock, sales and bean price as
 * received, plus commodityNum, a quantity kept only on the client and the one settable field.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

import java.util.List;

/**
 * 线下店可兑换的商品 /api/coordinateRecord/toStoreCommodity 的返回：店铺、商品和服务费比例
 */
public class ULineBean {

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
        /**
         * A double, so it can hold a fractional ratio such as 0.05. Its getter keeps the
         * upper-case name: getPROPORTION.
         */
        private double PROPORTION;//服务费比例
        private ShopBean shop;
        private List<CommoditysBean> commoditys;

        public double getPROPORTION() {
            return PROPORTION;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<CommoditysBean> getCommoditys() {
            return commoditys;
        }

        /**
         * The shop's image, two names and address, all read as given.
         */
        public static class ShopBean {
            private String shopImg;
            private String officialName;
            private String shopName;
            private String address;

            public String getShopImg() {
                return shopImg;
            }

            public String getOfficialName() {
                return officialName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class CommoditysBean {
            private int commodityToStoreStockId;
            private String commodityImg;
            private String commodityName;
            private String commodityWebUrl;
            private int commodityPrice;//所需吉祥豆
            /**
             * commodityNum is not checked against commodityStock here. A caller that limits the
             * selection must compare the two itself.
             */
            private int commodityStock;
            private int commoditySales;
            /**
             * This is not part of the received data. It starts at 0 and changes only through
             * setCommodityNum, so a freshly loaded list has nothing selected.
             */
            private int commodityNum;//选中的数量，本地记录

            public int getCommodityToStoreStockId() {
                return commodityToStoreStockId;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityWebUrl() {
                return commodityWebUrl;
            }

            public int getCommodityPrice() {
                return commodityPrice;
            }

            public int getCommodityStock() {
                return commodityStock;
            }

            public int getCommoditySales() {
                return commoditySales;
            }

            public int getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(int commodityNum) {
                this.commodityNum = commodityNum;
            }
        }
    }
}
