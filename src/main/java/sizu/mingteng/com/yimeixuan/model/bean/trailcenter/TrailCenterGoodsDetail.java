/*
 * Wraps one trial product detail: message, code and a single Data object, not a list, with product
 * fields, shop fields and htmlContent.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

/**
 * 试用中心：试用商品详情
 */
public class TrailCenterGoodsDetail {

    private String message;
    private Data data;
    private int code;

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

        private String img;
        private String name;
        private String tag;
        /**
         * money is an int, so it has no fractional part, and an absent value reads 0.
         */
        private int money;
        private String shopName;
        private String shopImg;
        /**
         * shop_mId is an int read through getShop_mId, and it reads 0 when absent, the same as an
         * id of 0.
         */
        private int shop_mId;
        private String htmlContent;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public int getMoney() {
            return money;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public int getShop_mId() {
            return shop_mId;
        }

        public String getHtmlContent() {
            return htmlContent;
        }
    }
}
