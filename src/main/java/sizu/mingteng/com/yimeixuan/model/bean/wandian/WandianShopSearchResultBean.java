/*
 * Groups search hits by shop: each ListBean pairs a ShopBean with a list of that shop's products.
 * The ShopBean carries the shop's id, name, image, sales and commodityCount, while each
 * CommoditysBean row has only cId, name, img and money. Everything sits in the code, message and
 * data envelope and is read only through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Shops found by a search, each with some of its products.
 */
public class WandianShopSearchResultBean {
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
         * Null when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private ShopBean shop;
            /**
             * A list of product rows, separate from commodityCount in ShopBean. Nothing here makes
             * its size match that count.
             */
            private List<CommoditysBean> commoditys;

            public ShopBean getShop() {
                return shop;
            }

            public List<CommoditysBean> getCommoditys() {
                return commoditys;
            }

            public static class ShopBean {
                /**
                 * mId identifies the shop here, where product rows use cId. Both default to 0 when
                 * never set.
                 */
                private int mId;
                private String name;
                private String img;
                private int sales;
                private int commodityCount;

                public int getMId() {
                    return mId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public int getSales() {
                    return sales;
                }

                public int getCommodityCount() {
                    return commodityCount;
                }
            }

            /**
             * These rows have no sales field, unlike the shop-level sales above.
             */
            public static class CommoditysBean {
                private int cId;
                private String name;
                private String img;
                private double money;

                public int getCId() {
                    return cId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public double getMoney() {
                    return money;
                }
            }
        }
    }
}
