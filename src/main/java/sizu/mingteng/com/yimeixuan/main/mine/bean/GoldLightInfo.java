/*
 * Wraps code, message and one page under data.list, with one ListBean per order row. A row holds
 * an int supportId and ten String fields, each read through a plain getter.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 用户自己支持的梦想或尝鲜订单一页：店名、回报、订单号、快递和对方电话。
 */
public class GoldLightInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The only int field in a row; it defaults to 0 when absent.
             */
            private int supportId;
            private String img;
            private String shopName;
            private String time;
            private String title;
            /**
             * The amount is text, so parse it before any arithmetic.
             */
            private String money;
            /**
             * orderCode is a String and is separate from the int supportId.
             */
            private String orderCode;
            private String content;
            /**
             * expressName and expressCode are null when the answer omits them, so code that reads
             * them must handle null.
             */
            private String expressName;
            private String expressCode;
            private String phone;

            public int getSupportId() {
                return supportId;
            }

            public String getImg() {
                return img;
            }

            public String getShopName() {
                return shopName;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getContent() {
                return content;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
