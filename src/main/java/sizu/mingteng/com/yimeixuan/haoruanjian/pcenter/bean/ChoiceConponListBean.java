/*
 * Describes the vouchers offered while placing an order. Each entry carries its amounts and dates
 * as strings, a per-order availability flag and a selected flag. The selected flag is the only
 * field with a setter, so the user's choice is stored on the entry objects and lasts as long as
 * the list holding them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

import java.util.List;

/**
 * 下单时可选的优惠券 /api/order/voucherList（购物车）和 /api/order/voucherList2（立即购买）的返回
 */
public class ChoiceConponListBean {

    private int code;
    private String message;
    /**
     * getData returns this list reference directly, so changing an entry's selection through it
     * changes this object.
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
        private int commodityVoucherUserId;
        private String money;
        private String conditionsMoney;
        private String shopName;
        private String beginDate;
        private String endDate;
        private boolean isAvailable;//这一单能否使用
        /**
         * Starts false as a plain boolean field, and setSelected is the only way this class
         * changes it.
         */
        private boolean selected;

        public int getCommodityVoucherUserId() {
            return commodityVoucherUserId;
        }

        public String getMoney() {
            return money;
        }

        public String getConditionsMoney() {
            return conditionsMoney;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean isIsAvailable() {
            return isAvailable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
