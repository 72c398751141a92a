/*
 * Holds the status code and one data block; unlike the sibling answers it has no message field.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * Answer of the withdraw-page request: the balance and the bound Alipay account.
 */
public class ApplyGetMoney {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every value here is a String, including currency and frozen. Any sum or comparison needs
     * parsing first, and an absent value is null.
     */
    public static class DataBean {
        private String name;
        private String currency;
        private String frozen;
        private String alipayName;
        private String alipayCode;

        public String getName() {
            return name;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getAlipayCode() {
            return alipayCode;
        }
    }
}
