/*
 * Models a paged coupon response: a wrapper with code and message, a data object, and a list of
 * entries. Each entry gives a shop, amounts and dates as strings, and a numeric status. Every
 * field is read through a getter, and nothing in these classes changes a field after the object is
 * built.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

import java.util.List;

/**
 * 我的优惠券 /api/commodityVoucher/userList 的返回（按状态分页）
 */
public class CouponpageBean {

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
         * If this field is never assigned, getList returns null rather than an empty list, so
         * check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int mId;//店铺 id
            private String shopImg;
            private String shopName;
            /**
             * The face value and the threshold are strings, so any comparison or arithmetic on
             * them needs parsing first.
             */
            private String money;
            private String conditionsMoney;
            private String beginDate;
            private String endDate;
            private int status;//1 可使用，2 已使用，3 已过期

            public int getMId() {
                return mId;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopName() {
                return shopName;
            }

            public String getMoney() {
                return money;
            }

            public String getConditionsMoney() {
                return conditionsMoney;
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
