/*
 * Lists coupons directly under data, with no page wrapper, inside the code, message and data
 * envelope.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Platform coupons.
 */
public class WandianCouponListBean {
    private int code;
    private String message;
    /**
     * Null when never set, so check it before looping.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double money;
        private double conditionsMoney;
        /**
         * time is kept as the raw string, and nothing here parses or validates it.
         */
        private String time;

        public double getMoney() {
            return money;
        }

        public double getConditionsMoney() {
            return conditionsMoney;
        }

        public String getTime() {
            return time;
        }
    }
}
