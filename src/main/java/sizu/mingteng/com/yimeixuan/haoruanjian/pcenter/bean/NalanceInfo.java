/*
 * Carries a balance response whose data holds two commission amounts as doubles and a payout
 * account name and code as strings, all read-only through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

/**
 * 钱包余额 /api/user/getBalance 的返回：佣金、小程序佣金和提现用的支付宝账号
 */
public class NalanceInfo {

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
         * Doubles are binary floating point, so an amount such as 0.1 may not print exactly unless
         * it is formatted.
         */
        private double couponBalance;//佣金
        private double miniCommission;//小程序佣金
        private String alipayName;
        private String alipayCode;

        public double getCouponBalance() {
            return couponBalance;
        }

        public double getMiniCommission() {
            return miniCommission;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getAlipayCode() {
            return alipayCode;
        }
    }
}
