/*
 * Holds a reply with one product's stored details: name, pictures, text, prices, a menu,
 * parameters and specifications. Pictures come in three forms: a single index_url and two String
 * lists, banners and imgs. The nested MenuBean, ProductParametersBean and
 * ProductSpecificationsBean each carry an int id beside their values.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * A seller's product as stored, for editing.
 */
public class CommodityEditInfoBean {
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
        private String name;
        /**
         * index_url keeps its snake_case name, so its getter is getIndex_url.
         */
        private String index_url;
        /**
         * banners and imgs are separate lists, and either may be null when the reply omits it.
         */
        private List<String> banners;
        private List<String> imgs;
        private String context;
        private double originalPrice;
        /**
         * postage is a double here but a String in
         * WandianCommodityInfoBean.DataBean.CommodityBean, so values moving between the two need
         * converting.
         */
        private double postage;
        private MenuBean menu;
        /**
         * This nested ProductParametersBean is a different class from the top-level
         * wandian.ProductParametersBean: it adds an id and is not a reply wrapper.
         */
        private List<ProductParametersBean> productParameters;
        /**
         * These have the same shape as WandianColorAndSpec.DataBean.SpecificationsBean, yet the
         * two classes are not interchangeable.
         */
        private List<ProductSpecificationsBean> productSpecifications;

        public String getName() {
            return name;
        }

        public String getIndex_url() {
            return index_url;
        }

        public List<String> getBanners() {
            return banners;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getContext() {
            return context;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPostage() {
            return postage;
        }

        public MenuBean getMenu() {
            return menu;
        }

        public List<ProductParametersBean> getProductParameters() {
            return productParameters;
        }

        public List<ProductSpecificationsBean> getProductSpecifications() {
            return productSpecifications;
        }

        public static class MenuBean {
            /**
             * A null menu and a menu whose id is 0 are different cases for a caller.
             */
            private int id;

            public int getId() {
                return id;
            }
        }

        public static class ProductParametersBean {
            private int id;
            private String name;
            private String vals;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getVals() {
                return vals;
            }
        }

        public static class ProductSpecificationsBean {
            private int id;
            private String theUnit;

            public int getId() {
                return id;
            }

            public String getTheUnit() {
                return theUnit;
            }
        }
    }
}
