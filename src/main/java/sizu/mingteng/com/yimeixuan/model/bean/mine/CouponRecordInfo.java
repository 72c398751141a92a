/*
 * Nests a code and a message over DataBean, whose list holds ListBean rows of four strings.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 电子券购买记录一页。
 */
public class CouponRecordInfo {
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
             * All four row fields are strings, including money and date, so sorting or totals need
             * parsing first. For example, summing two rows means turning each money text into a
             * number before adding.
             */
            private String coupon;
            private String date;
            private String money;
            /**
             * paymentMethod is free text, and this class maps it to nothing.
             */
            private String paymentMethod;

            public String getCoupon() {
                return coupon;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }
        }
    }
}
