/*
 * Holds a response with an int status and a DataBean carrying a balance and a list of tiers, each
 * tier pairing two text values.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 美椒币充值档位和当前余额。
 */
public class PayMoneyInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, not a number, so no rounding is applied here.
         */
        private String myCurrency;
        private List<ArrayCurrencyBean> arrayCurrency;

        public String getMyCurrency() {
            return myCurrency;
        }

        public List<ArrayCurrencyBean> getArrayCurrency() {
            return arrayCurrency;
        }

        /**
         * Both values of a tier are text; a caller that needs money as a number must parse it.
         */
        public static class ArrayCurrencyBean {
            private String currency;
            private String money;

            public String getCurrency() {
                return currency;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
