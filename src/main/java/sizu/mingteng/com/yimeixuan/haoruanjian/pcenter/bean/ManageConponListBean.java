/*
 * Models the shop owner's list of vouchers: a wrapper with code, message and data, where data
 * holds a list. Each entry gives the voucher id, face value and threshold as strings, a gift
 * threshold and a count as ints, the dates and a status. All access is through getters, and the
 * classes offer no way to change a field.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

import java.util.List;

/**
 * 店铺优惠券列表 /api/commodityVoucher/shopList 的返回（店主管理优惠券）
 */
public class ManageConponListBean {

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
         * Stays null when never assigned, so callers should check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int commodityVoucherShopId;
            private String money;//面额
            private String conditionsMoney;//满多少可用
            /**
             * This threshold is an int while conditionsMoney is a string, so comparing the two
             * needs the string parsed first.
             */
            private int consumptionGift;//满多少可领取，0 为免费领取
            private int couponCount;//数量
            private String beginDate;
            private String endDate;
            private int status;//1 可用，2 已使用，3 已失效

            public int getCommodityVoucherShopId() {
                return commodityVoucherShopId;
            }

            public String getMoney() {
                return money;
            }

            public String getConditionsMoney() {
                return conditionsMoney;
            }

            public int getConsumptionGift() {
                return consumptionGift;
            }

            public int getCouponCount() {
                return couponCount;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
