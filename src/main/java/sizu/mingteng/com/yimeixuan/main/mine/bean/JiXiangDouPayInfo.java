/*
 * Carries the list of top-up tiers that Gson reads from JSON, plus a status code.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 吉祥豆充值档位：每档的金额和所得豆数。
 */
public class JiXiangDouPayInfo {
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

        public static class CouponListBean {
            /**
             * Both values stay text exactly as sent, so a caller that needs a number must parse it
             * and handle bad input itself.
             */
            private String money;
            private String peas;

            public String getMoney() {
                return money;
            }

            public String getPeas() {
                return peas;
            }
        }
    }
}
