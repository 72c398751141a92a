package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * Answer of the buy-voucher page: the voucher amounts that can be bought.
 */
public class BuyMoneyInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        /**
         * One offer: pay money (元) and get currency of vouchers; both come as text.
         */
        public static class CouponListBean {
            private int currencyId;
            private String currency;
            private String money;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getCurrency() {
                return currency;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
