/*
 * Carries one page of records: an int status, a message and a DataBean list whose items hold three
 * text values each.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 美椒币充值记录一页。
 */
public class PayRecordInfo {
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
             * time, paymentMethod and rechargeAmount are all text; nothing here parses or checks
             * them, so a null reaches the caller unchanged.
             */
            private String time;
            private String paymentMethod;
            private String rechargeAmount;

            public String getTime() {
                return time;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }
        }
    }
}
