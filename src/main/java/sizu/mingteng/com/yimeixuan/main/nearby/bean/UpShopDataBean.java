/*
 * Carries the parsed upload-form data: a status code and a DataBean of six lists, one per menu
 * kind. As in the other answer holders, fields have getters only, so the parser fills them and
 * callers read them; a missing list reads as null, not empty.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.bean;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

/**
 * Answer of /api/coordinateRecord/shopUploadData: the shop categories and the tag menus (shop tags, discounts,
 * services, prices, more) of the shop upload form and of the search filter. Each entry is a menu (menuId, name).
 */
public class UpShopDataBean {

    /**
     * Primitive, so a missing code reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopMenuBean> shopMenu;
        private List<ShopTagBean> shopTag;
        private List<DiscountMenuBean> discountMenu;
        private List<ServiceMenuBean> serviceMenu;
        private List<PriceMenuBean> priceMenu;
        private List<MoreMenuBean> moreMenu;

        public List<ShopMenuBean> getShopMenu() {
            return shopMenu;
        }

        public List<ShopTagBean> getShopTag() {
            return shopTag;
        }

        public List<DiscountMenuBean> getDiscountMenu() {
            return discountMenu;
        }

        public List<ServiceMenuBean> getServiceMenu() {
            return serviceMenu;
        }

        public List<PriceMenuBean> getPriceMenu() {
            return priceMenu;
        }

        public List<MoreMenuBean> getMoreMenu() {
            return moreMenu;
        }

        /**
         * Each menu kind is an empty subclass of the same HelpCenterInfo.DataBean, so all six
         * lists hold the same fields and differ only in type; code can handle any of them through
         * the parent type.
         */
        public static class ShopMenuBean extends HelpCenterInfo.DataBean {
        }

        public static class ShopTagBean extends HelpCenterInfo.DataBean {
        }

        public static class DiscountMenuBean extends HelpCenterInfo.DataBean {
        }

        public static class ServiceMenuBean extends HelpCenterInfo.DataBean {
        }

        public static class PriceMenuBean extends HelpCenterInfo.DataBean {
        }

        public static class MoreMenuBean extends HelpCenterInfo.DataBean {
        }
    }
}
